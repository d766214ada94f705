/*
 * Plain data holder for one emoji record, with the database, table and column names kept as string
 * constants. The constructor sets only emojiId, emojiCode and emojiType, so id stays 0 and
 * insertDate stays null until their setters are called.
 */
package com.melnedor.emoji;

public class Emoji{

    public static final String DB_NAME = "mushroom";
    public static final String TABLE_NAME = "emoji";

    /**
     * Column-name constants; there is none for the id field.
     */
    public static final String EMOJI_ID = "emojiId";
    public static final String EMOJI_CODE = "emojiCode";
    public static final String EMOJI_TYPE = "emojiType";
    public static final String INSERT_DATE = "insertDate";

    private int id;
    private int emojiId;
    private String emojiCode;
    private int emojiType;
    private String insertDate;
	
	public Emoji(int emojiId, String emojiCode, int emojiType){
		this.emojiId = emojiId;
		this.emojiCode = emojiCode;
		this.emojiType = emojiType;
	}
	
	public void setEmojiId(int emojiId){
		this.emojiId = emojiId;
	}
	
	public int getEmojiId(){
		return emojiId;
	}
	
	public void setEmojiCode(String emojiCode){
		this.emojiCode = emojiCode;
	}
	
	public String getEmojiCode(){
		return emojiCode;
	}
	
	public void setEmojiType(int emojiType){
		this.emojiType = emojiType;
	}
	
	public int getEmojiType(){
		return emojiType;
	}
	
	public void setInsertDate(String insertDate){
		this.insertDate = insertDate;
	}
	
	public String getInsertDate(){
		return insertDate;
	}
	
	public void setId(int id){
		this.id = id;
	}
	
	public int getId(){
		return id;
	}
}
