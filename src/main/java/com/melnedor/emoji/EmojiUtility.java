/*
 * Supplies three fixed catalogues of emoji entries and keeps a capped history of chosen emoji in
 * an SQLite table named emoji. Each catalogue entry pairs a drawable resource id with a
 * one-character code string in the Unicode private-use range and a group number from 1 to 5. Each
 * catalogue builder works alone and allocates a fresh list on every call. The history side needs
 * createTable to run first. After that, emojiInsert reads the whole table newest first through the
 * list form of getEmoji and then either refreshes a matching row, overwrites the oldest row, or
 * adds a row through update and insert. Every database method catches and discards its exceptions,
 * so a failure shows only as an unchanged table, a null result or a shorter list.
 */
package com.melnedor.emoji;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds only static members and no fields that change, so the SQLiteDatabase handed to each method
 * is the only state the history methods share; the caller owns that handle, and none of these
 * methods opens or closes it.
 */
public class EmojiUtility {
	/**
	 * Row count at which emojiInsert stops adding rows and overwrites the row with the oldest
	 * insertDate instead. With 34 rows, a new emoji is inserted as the 35th row; with 35 rows, the
	 * next new emoji replaces the oldest row and the count stays at 35.
	 */
	public static final int MAX_HISTORY_COUNT = 35;
	/**
	 * Equals the number of entries that getEmojiList adds (25 + 35 + 50 + 64 + 78 = 252), so this
	 * value has to change whenever a line is added to or removed from that list.
	 */
	public static final int DOCOMO_EMOJI_COUNT = 252;
	
	/**
	 * Group number 3, the third constructor argument of 35 entries in getEmojiList, 44 in
	 * getEmojiListAu and 51 in getEmojiListSoftBank; insert stores it unchanged in the emojiType
	 * column.
	 */
	public static final int EMOJI_TYPE_KIMOTI = 3;
	/**
	 * Group number 1, carried by 25 entries in getEmojiList, 76 in getEmojiListAu and 62 in
	 * getEmojiListSoftBank; in all three lists it is the first group added.
	 */
	public static final int EMOJI_TYPE_KAO = 1;
	/**
	 * No entry in any of the three catalogues carries 99, so this value sits outside the group
	 * numbers 1 to 5 and cannot match a real entry's type.
	 */
	public static final int EMOJI_TYPE_HISTORY = 99;
	/**
	 * Also outside the range 1 to 5 used by every catalogue entry, so comparing an entry's type
	 * with -1 never matches.
	 */
	public static final int EMOJI_TYPE_ALL = -1;
	/**
	 * Shares the value 4 with EMOJI_TYPE_TABEMONO, so the two constants select exactly the same
	 * entries: 50 in getEmojiList, 150 in getEmojiListAu and 123 in getEmojiListSoftBank.
	 */
	public static final int EMOJI_TYPE_SIZEN = 4;
	/**
	 * Group number 2, carried by 64 entries in getEmojiList, 121 in getEmojiListAu and 104 in
	 * getEmojiListSoftBank; it is the last group added in the second and third lists.
	 */
	public static final int EMOJI_TYPE_MOJI = 2;
	/**
	 * Same value as EMOJI_TYPE_SIZEN, so no code can tell these two groups apart by number alone;
	 * any change that needs them distinct must also change the matching catalogue entries.
	 */
	public static final int EMOJI_TYPE_TABEMONO = 4;
	/**
	 * Group number 5, carried by 78 entries in getEmojiList, 253 in getEmojiListAu and 131 in
	 * getEmojiListSoftBank.
	 */
	public static final int EMOJI_TYPE_MONO = 5;
	
	/**
	 * Builds a list of 252 entries on every call. Each Emoji gets a drawable resource id, a code
	 * string and a group number that matches one of the EMOJI_TYPE_ constants. Groups follow one
	 * another in the order 1, 3, 4, 2, 5. Within a group, entries keep the order written here, not
	 * the order of their codes, so any consumer that walks the list in sequence sees them in
	 * exactly this order.
	 */
	public static List<Emoji> getEmojiList(){
		// The list is a local variable and is never stored in a field, so changing the returned
		// list has no effect on what a later call returns.
		List<Emoji> emoji = new ArrayList<Emoji>();
		// Start of group 1 (EMOJI_TYPE_KAO), 25 entries; the group continues up to the first entry
		// whose third argument is 3.
		emoji.add(new Emoji(R.drawable.docomo140,"\ue6f0",1));
		emoji.add(new Emoji(R.drawable.docomo141,"\ue6f1",1));
		emoji.add(new Emoji(R.drawable.docomo142,"\ue6f2",1));
		emoji.add(new Emoji(R.drawable.docomo143,"\ue6f3",1));
		emoji.add(new Emoji(R.drawable.docomo144,"\ue6f4",1));
		emoji.add(new Emoji(R.drawable.docomoe21,"\ue720",1));
		emoji.add(new Emoji(R.drawable.docomoe22,"\ue721",1));
		emoji.add(new Emoji(R.drawable.docomoe23,"\ue722",1));
		emoji.add(new Emoji(R.drawable.docomoe24,"\ue723",1));
		emoji.add(new Emoji(R.drawable.docomoe25,"\ue724",1));
		emoji.add(new Emoji(R.drawable.docomoe26,"\ue725",1));
		emoji.add(new Emoji(R.drawable.docomoe27,"\ue726",1));
		emoji.add(new Emoji(R.drawable.docomoe29,"\ue728",1));
		emoji.add(new Emoji(R.drawable.docomoe30,"\ue729",1));
		emoji.add(new Emoji(R.drawable.docomoe31,"\ue72a",1));
		emoji.add(new Emoji(R.drawable.docomoe32,"\ue72b",1));
		emoji.add(new Emoji(R.drawable.docomoe33,"\ue72c",1));
		emoji.add(new Emoji(R.drawable.docomoe34,"\ue72d",1));
		emoji.add(new Emoji(R.drawable.docomoe35,"\ue72e",1));
		emoji.add(new Emoji(R.drawable.docomoe71,"\ue752",1));
		// The entry with resource suffix e74 comes before the one with e72 here; position in this
		// list, not the numeric part of the name or code, decides where an entry appears.
		emoji.add(new Emoji(R.drawable.docomoe74,"\ue755",1));
		emoji.add(new Emoji(R.drawable.docomoe72,"\ue753",1));
		emoji.add(new Emoji(R.drawable.docomoe76,"\ue757",1));
		emoji.add(new Emoji(R.drawable.docomo100,"\ue6a1",1));
		emoji.add(new Emoji(R.drawable.docomo101,"\ue6a2",1));
		// Start of group 3 (EMOJI_TYPE_KIMOTI), 35 entries, placed directly after group 1 even
		// though its number is higher than group 2's.
		emoji.add(new Emoji(R.drawable.docomoe28,"\ue727",3));
		emoji.add(new Emoji(R.drawable.docomo85,"\ue692",3));
		emoji.add(new Emoji(R.drawable.docomo86,"\ue693",3));
		emoji.add(new Emoji(R.drawable.docomo87,"\ue694",3));
		emoji.add(new Emoji(R.drawable.docomo88,"\ue695",3));
		emoji.add(new Emoji(R.drawable.docomo91,"\ue698",3));
		emoji.add(new Emoji(R.drawable.docomo136,"\ue6ec",3));
		emoji.add(new Emoji(R.drawable.docomo137,"\ue6ed",3));
		emoji.add(new Emoji(R.drawable.docomo138,"\ue6ee",3));
		emoji.add(new Emoji(R.drawable.docomo139,"\ue6ef",3));
		emoji.add(new Emoji(R.drawable.docomoe12,"\ue717",3));
		emoji.add(new Emoji(R.drawable.docomo145,"\ue6f5",3));
		emoji.add(new Emoji(R.drawable.docomo156,"\ue700",3));
		emoji.add(new Emoji(R.drawable.docomo146,"\ue6f6",3));
		emoji.add(new Emoji(R.drawable.docomo147,"\ue6f7",3));
		emoji.add(new Emoji(R.drawable.docomo148,"\ue6f8",3));
		emoji.add(new Emoji(R.drawable.docomo149,"\ue6f9",3));
		emoji.add(new Emoji(R.drawable.docomo150,"\ue6fa",3));
		emoji.add(new Emoji(R.drawable.docomo151,"\ue6fb",3));
		emoji.add(new Emoji(R.drawable.docomo152,"\ue6fc",3));
		emoji.add(new Emoji(R.drawable.docomo153,"\ue6fd",3));
		emoji.add(new Emoji(R.drawable.docomo154,"\ue6fe",3));
		emoji.add(new Emoji(R.drawable.docomo155,"\ue6ff",3));
		emoji.add(new Emoji(R.drawable.docomo157,"\ue701",3));
		emoji.add(new Emoji(R.drawable.docomo158,"\ue702",3));
		emoji.add(new Emoji(R.drawable.docomo159,"\ue703",3));
		emoji.add(new Emoji(R.drawable.docomo160,"\ue704",3));
		emoji.add(new Emoji(R.drawable.docomo161,"\ue705",3));
		emoji.add(new Emoji(R.drawable.docomo162,"\ue706",3));
		emoji.add(new Emoji(R.drawable.docomo163,"\ue707",3));
		emoji.add(new Emoji(R.drawable.docomo164,"\ue708",3));
		emoji.add(new Emoji(R.drawable.docomo165,"\ue709",3));
		emoji.add(new Emoji(R.drawable.docomo166,"\ue70a",3));
		emoji.add(new Emoji(R.drawable.docomoe40,"\ue733",3));
		emoji.add(new Emoji(R.drawable.docomoe73,"\ue754",3));
		// Start of group 4, the value shared by EMOJI_TYPE_SIZEN and EMOJI_TYPE_TABEMONO, 50
		// entries.
		emoji.add(new Emoji(R.drawable.docomo1,"\ue63e",4));
		emoji.add(new Emoji(R.drawable.docomo2,"\ue63f",4));
		emoji.add(new Emoji(R.drawable.docomo3,"\ue640",4));
		emoji.add(new Emoji(R.drawable.docomo4,"\ue641",4));
		emoji.add(new Emoji(R.drawable.docomo5,"\ue642",4));
		emoji.add(new Emoji(R.drawable.docomo6,"\ue643",4));
		emoji.add(new Emoji(R.drawable.docomo7,"\ue644",4));
		emoji.add(new Emoji(R.drawable.docomo8,"\ue645",4));
		emoji.add(new Emoji(R.drawable.docomo9,"\ue646",4));
		emoji.add(new Emoji(R.drawable.docomo10,"\ue647",4));
		emoji.add(new Emoji(R.drawable.docomo11,"\ue648",4));
		emoji.add(new Emoji(R.drawable.docomo12,"\ue649",4));
		emoji.add(new Emoji(R.drawable.docomo13,"\ue64a",4));
		emoji.add(new Emoji(R.drawable.docomo14,"\ue64b",4));
		emoji.add(new Emoji(R.drawable.docomo15,"\ue64c",4));
		emoji.add(new Emoji(R.drawable.docomo16,"\ue64d",4));
		emoji.add(new Emoji(R.drawable.docomo17,"\ue64e",4));
		emoji.add(new Emoji(R.drawable.docomo18,"\ue64f",4));
		emoji.add(new Emoji(R.drawable.docomo19,"\ue650",4));
		emoji.add(new Emoji(R.drawable.docomo20,"\ue651",4));
		emoji.add(new Emoji(R.drawable.docomo21,"\ue652",4));
		emoji.add(new Emoji(R.drawable.docomo22,"\ue653",4));
		emoji.add(new Emoji(R.drawable.docomo23,"\ue654",4));
		emoji.add(new Emoji(R.drawable.docomo24,"\ue655",4));
		emoji.add(new Emoji(R.drawable.docomo25,"\ue656",4));
		emoji.add(new Emoji(R.drawable.docomo26,"\ue657",4));
		emoji.add(new Emoji(R.drawable.docomo27,"\ue658",4));
		emoji.add(new Emoji(R.drawable.docomo28,"\ue659",4));
		emoji.add(new Emoji(R.drawable.docomo103,"\ue6a4",4));
		emoji.add(new Emoji(R.drawable.docomoe7,"\ue712",4));
		emoji.add(new Emoji(R.drawable.docomoe52,"\ue73f",4));
		emoji.add(new Emoji(R.drawable.docomoe53,"\ue740",4));
		emoji.add(new Emoji(R.drawable.docomoe54,"\ue741",4));
		emoji.add(new Emoji(R.drawable.docomoe56,"\ue743",4));
		emoji.add(new Emoji(R.drawable.docomoe59,"\ue746",4));
		emoji.add(new Emoji(R.drawable.docomoe60,"\ue747",4));
		emoji.add(new Emoji(R.drawable.docomoe61,"\ue748",4));
		emoji.add(new Emoji(R.drawable.docomoe67,"\ue74e",4));
		emoji.add(new Emoji(R.drawable.docomoe68,"\ue74f",4));
		emoji.add(new Emoji(R.drawable.docomoe69,"\ue750",4));
		emoji.add(new Emoji(R.drawable.docomoe70,"\ue751",4));
		emoji.add(new Emoji(R.drawable.docomoe55,"\ue742",4));
		emoji.add(new Emoji(R.drawable.docomoe57,"\ue744",4));
		emoji.add(new Emoji(R.drawable.docomoe58,"\ue745",4));
		emoji.add(new Emoji(R.drawable.docomoe62,"\ue749",4));
		emoji.add(new Emoji(R.drawable.docomoe63,"\ue74a",4));
		emoji.add(new Emoji(R.drawable.docomoe64,"\ue74b",4));
		emoji.add(new Emoji(R.drawable.docomoe65,"\ue74c",4));
		emoji.add(new Emoji(R.drawable.docomoe66,"\ue74d",4));
		emoji.add(new Emoji(R.drawable.docomoe75,"\ue756",4));
		// Start of group 2 (EMOJI_TYPE_MOJI), 64 entries, the largest group in this list except
		// for group 5.
		emoji.add(new Emoji(R.drawable.docomo135,"\ue70b",2));
		emoji.add(new Emoji(R.drawable.docomo114,"\ue6d7",2));
		emoji.add(new Emoji(R.drawable.docomo120,"\ue6dd",2));
		emoji.add(new Emoji(R.drawable.docomoe36,"\ue72f",2));
		emoji.add(new Emoji(R.drawable.docomoe41,"\ue734",2));
		emoji.add(new Emoji(R.drawable.docomoe45,"\ue738",2));
		emoji.add(new Emoji(R.drawable.docomoe46,"\ue739",2));
		emoji.add(new Emoji(R.drawable.docomoe47,"\ue73a",2));
		emoji.add(new Emoji(R.drawable.docomoe48,"\ue73b",2));
		emoji.add(new Emoji(R.drawable.docomo115,"\ue6d8",2));
		emoji.add(new Emoji(R.drawable.docomo118,"\ue6db",2));
		emoji.add(new Emoji(R.drawable.docomo113,"\ue6d6",2));
		emoji.add(new Emoji(R.drawable.docomo108,"\ue6d1",2));
		emoji.add(new Emoji(R.drawable.docomo109,"\ue6d2",2));
		emoji.add(new Emoji(R.drawable.docomoe44,"\ue737",2));
		emoji.add(new Emoji(R.drawable.docomo111,"\ue6d4",2));
		emoji.add(new Emoji(R.drawable.docomo112,"\ue6d5",2));
		emoji.add(new Emoji(R.drawable.docomo124,"\ue6e1",2));
		emoji.add(new Emoji(R.drawable.docomo122,"\ue6df",2));
		emoji.add(new Emoji(R.drawable.docomo123,"\ue6e0",2));
		emoji.add(new Emoji(R.drawable.docomo125,"\ue6e2",2));
		emoji.add(new Emoji(R.drawable.docomo126,"\ue6e3",2));
		emoji.add(new Emoji(R.drawable.docomo127,"\ue6e4",2));
		emoji.add(new Emoji(R.drawable.docomo128,"\ue6e5",2));
		emoji.add(new Emoji(R.drawable.docomo129,"\ue6e6",2));
		emoji.add(new Emoji(R.drawable.docomo130,"\ue6e7",2));
		emoji.add(new Emoji(R.drawable.docomo131,"\ue6e8",2));
		emoji.add(new Emoji(R.drawable.docomo132,"\ue6e9",2));
		emoji.add(new Emoji(R.drawable.docomo133,"\ue6ea",2));
		emoji.add(new Emoji(R.drawable.docomo134,"\ue6eb",2));
		emoji.add(new Emoji(R.drawable.docomo173,"\ue6b7",2));
		emoji.add(new Emoji(R.drawable.docomo174,"\ue6b8",2));
		emoji.add(new Emoji(R.drawable.docomo175,"\ue6b9",2));
		emoji.add(new Emoji(R.drawable.docomoe1,"\ue70c",2));
		emoji.add(new Emoji(R.drawable.docomoe2,"\ue70d",2));
		emoji.add(new Emoji(R.drawable.docomoe10,"\ue715",2));
		emoji.add(new Emoji(R.drawable.docomoe38,"\ue731",2));
		emoji.add(new Emoji(R.drawable.docomoe39,"\ue732",2));
		emoji.add(new Emoji(R.drawable.docomoe43,"\ue736",2));
		emoji.add(new Emoji(R.drawable.docomo40,"\ue665",2));
		emoji.add(new Emoji(R.drawable.docomo41,"\ue666",2));
		emoji.add(new Emoji(R.drawable.docomo42,"\ue667",2));
		emoji.add(new Emoji(R.drawable.docomo43,"\ue668",2));
		emoji.add(new Emoji(R.drawable.docomo44,"\ue669",2));
		emoji.add(new Emoji(R.drawable.docomo45,"\ue66a",2));
		emoji.add(new Emoji(R.drawable.docomo46,"\ue66b",2));
		emoji.add(new Emoji(R.drawable.docomo47,"\ue66c",2));
		emoji.add(new Emoji(R.drawable.docomo49,"\ue66e",2));
		emoji.add(new Emoji(R.drawable.docomo50,"\ue66f",2));
		emoji.add(new Emoji(R.drawable.docomo104,"\ue6a5",2));
		emoji.add(new Emoji(R.drawable.docomo59,"\ue678",2));
		emoji.add(new Emoji(R.drawable.docomo89,"\ue696",2));
		emoji.add(new Emoji(R.drawable.docomo90,"\ue697",2));
		emoji.add(new Emoji(R.drawable.docomoe49,"\ue73c",2));
		emoji.add(new Emoji(R.drawable.docomoe50,"\ue73d",2));
		emoji.add(new Emoji(R.drawable.docomo116,"\ue6d9",2));
		emoji.add(new Emoji(R.drawable.docomo117,"\ue6da",2));
		emoji.add(new Emoji(R.drawable.docomo80,"\ue68d",2));
		emoji.add(new Emoji(R.drawable.docomo81,"\ue68e",2));
		emoji.add(new Emoji(R.drawable.docomo82,"\ue68f",2));
		emoji.add(new Emoji(R.drawable.docomo83,"\ue690",2));
		emoji.add(new Emoji(R.drawable.docomo105,"\ue6ce",2));
		emoji.add(new Emoji(R.drawable.docomo106,"\ue6cf",2));
		emoji.add(new Emoji(R.drawable.docomo107,"\ue6d0",2));
		// Start of group 5 (EMOJI_TYPE_MONO), 78 entries; it is the last group, so new entries of
		// this type can be appended just above the return without breaking the grouping.
		emoji.add(new Emoji(R.drawable.docomoe8,"\ue713",5));
		emoji.add(new Emoji(R.drawable.docomo29,"\ue65a",5));
		emoji.add(new Emoji(R.drawable.docomo30,"\ue65b",5));
		emoji.add(new Emoji(R.drawable.docomo31,"\ue65c",5));
		emoji.add(new Emoji(R.drawable.docomo32,"\ue65d",5));
		emoji.add(new Emoji(R.drawable.docomo33,"\ue65e",5));
		emoji.add(new Emoji(R.drawable.docomo34,"\ue65f",5));
		emoji.add(new Emoji(R.drawable.docomo35,"\ue660",5));
		emoji.add(new Emoji(R.drawable.docomo36,"\ue661",5));
		emoji.add(new Emoji(R.drawable.docomo37,"\ue662",5));
		emoji.add(new Emoji(R.drawable.docomo38,"\ue663",5));
		emoji.add(new Emoji(R.drawable.docomo39,"\ue664",5));
		emoji.add(new Emoji(R.drawable.docomo48,"\ue66d",5));
		emoji.add(new Emoji(R.drawable.docomo51,"\ue670",5));
		emoji.add(new Emoji(R.drawable.docomo52,"\ue671",5));
		emoji.add(new Emoji(R.drawable.docomo53,"\ue672",5));
		emoji.add(new Emoji(R.drawable.docomo54,"\ue673",5));
		emoji.add(new Emoji(R.drawable.docomo55,"\ue674",5));
		emoji.add(new Emoji(R.drawable.docomo56,"\ue675",5));
		emoji.add(new Emoji(R.drawable.docomo57,"\ue676",5));
		emoji.add(new Emoji(R.drawable.docomo58,"\ue677",5));
		emoji.add(new Emoji(R.drawable.docomo60,"\ue679",5));
		emoji.add(new Emoji(R.drawable.docomo61,"\ue67a",5));
		emoji.add(new Emoji(R.drawable.docomo62,"\ue67b",5));
		emoji.add(new Emoji(R.drawable.docomo63,"\ue67c",5));
		emoji.add(new Emoji(R.drawable.docomo64,"\ue67d",5));
		emoji.add(new Emoji(R.drawable.docomo65,"\ue67e",5));
		emoji.add(new Emoji(R.drawable.docomo66,"\ue67f",5));
		emoji.add(new Emoji(R.drawable.docomo67,"\ue680",5));
		emoji.add(new Emoji(R.drawable.docomo68,"\ue681",5));
		emoji.add(new Emoji(R.drawable.docomo69,"\ue682",5));
		emoji.add(new Emoji(R.drawable.docomo70,"\ue683",5));
		emoji.add(new Emoji(R.drawable.docomo71,"\ue684",5));
		emoji.add(new Emoji(R.drawable.docomo72,"\ue685",5));
		emoji.add(new Emoji(R.drawable.docomo73,"\ue686",5));
		emoji.add(new Emoji(R.drawable.docomo74,"\ue687",5));
		emoji.add(new Emoji(R.drawable.docomo75,"\ue688",5));
		emoji.add(new Emoji(R.drawable.docomo76,"\ue689",5));
		emoji.add(new Emoji(R.drawable.docomo77,"\ue68a",5));
		emoji.add(new Emoji(R.drawable.docomo78,"\ue68b",5));
		emoji.add(new Emoji(R.drawable.docomo79,"\ue68c",5));
		emoji.add(new Emoji(R.drawable.docomo84,"\ue691",5));
		emoji.add(new Emoji(R.drawable.docomo92,"\ue699",5));
		emoji.add(new Emoji(R.drawable.docomo93,"\ue69a",5));
		emoji.add(new Emoji(R.drawable.docomo94,"\ue69b",5));
		emoji.add(new Emoji(R.drawable.docomo95,"\ue69c",5));
		emoji.add(new Emoji(R.drawable.docomo96,"\ue69d",5));
		emoji.add(new Emoji(R.drawable.docomo97,"\ue69e",5));
		emoji.add(new Emoji(R.drawable.docomo98,"\ue69f",5));
		emoji.add(new Emoji(R.drawable.docomo99,"\ue6a0",5));
		emoji.add(new Emoji(R.drawable.docomo102,"\ue6a3",5));
		emoji.add(new Emoji(R.drawable.docomo110,"\ue6d3",5));
		emoji.add(new Emoji(R.drawable.docomo119,"\ue6dc",5));
		emoji.add(new Emoji(R.drawable.docomo121,"\ue6de",5));
		emoji.add(new Emoji(R.drawable.docomoe42,"\ue735",5));
		emoji.add(new Emoji(R.drawable.docomo167,"\ue6ac",5));
		emoji.add(new Emoji(R.drawable.docomo168,"\ue6ad",5));
		emoji.add(new Emoji(R.drawable.docomo169,"\ue6ae",5));
		emoji.add(new Emoji(R.drawable.docomo170,"\ue6b1",5));
		emoji.add(new Emoji(R.drawable.docomo171,"\ue6b2",5));
		emoji.add(new Emoji(R.drawable.docomo172,"\ue6b3",5));
		emoji.add(new Emoji(R.drawable.docomo176,"\ue6ba",5));
		emoji.add(new Emoji(R.drawable.docomoe3,"\ue70e",5));
		emoji.add(new Emoji(R.drawable.docomoe4,"\ue70f",5));
		emoji.add(new Emoji(R.drawable.docomoe5,"\ue710",5));
		emoji.add(new Emoji(R.drawable.docomoe6,"\ue711",5));
		emoji.add(new Emoji(R.drawable.docomoe9,"\ue714",5));
		emoji.add(new Emoji(R.drawable.docomoe11,"\ue716",5));
		emoji.add(new Emoji(R.drawable.docomoe13,"\ue718",5));
		emoji.add(new Emoji(R.drawable.docomoe14,"\ue719",5));
		emoji.add(new Emoji(R.drawable.docomoe15,"\ue71a",5));
		emoji.add(new Emoji(R.drawable.docomoe16,"\ue71b",5));
		emoji.add(new Emoji(R.drawable.docomoe17,"\ue71c",5));
		emoji.add(new Emoji(R.drawable.docomoe18,"\ue71d",5));
		emoji.add(new Emoji(R.drawable.docomoe19,"\ue71e",5));
		emoji.add(new Emoji(R.drawable.docomoe20,"\ue71f",5));
		emoji.add(new Emoji(R.drawable.docomoe37,"\ue730",5));
		emoji.add(new Emoji(R.drawable.docomoe51,"\ue73e",5));
		// Returns 25 + 35 + 50 + 64 + 78 = 252 entries, the value of DOCOMO_EMOJI_COUNT.
		return emoji;
	}
	
	/**
	 * Has the same shape as getEmojiList but builds 644 entries whose resource names start with
	 * au. Its groups come in the order 1, 3, 5, 4, 2, which differs from both other builders, so a
	 * consumer must not assume one group order across the three lists. As with the other builders,
	 * each call allocates a new list and nothing is cached, so all 644 objects are rebuilt every
	 * time.
	 */
	public static List<Emoji> getEmojiListAu(){
		List<Emoji> emoji = new ArrayList<Emoji>();
		// Start of group 1 (EMOJI_TYPE_KAO), 76 entries; the numeric parts of the resource names
		// are not in ascending order within the group.
		emoji.add(new Emoji(R.drawable.au257,"\ue471", 1));
		emoji.add(new Emoji(R.drawable.au258,"\ue472", 1));
		emoji.add(new Emoji(R.drawable.au327,"\ue5ae", 1));
		emoji.add(new Emoji(R.drawable.au259,"\ue473", 1));
		emoji.add(new Emoji(R.drawable.au260,"\ue474", 1));
		emoji.add(new Emoji(R.drawable.au264,"\ue4e7", 1));
		emoji.add(new Emoji(R.drawable.au348,"\ue5c3", 1));
		emoji.add(new Emoji(R.drawable.au349,"\ue5c4", 1));
		emoji.add(new Emoji(R.drawable.au350,"\ue5c5", 1));
		emoji.add(new Emoji(R.drawable.au351,"\ue5c6", 1));
		emoji.add(new Emoji(R.drawable.au440,"\ueabf", 1));
		emoji.add(new Emoji(R.drawable.au779,"\ueb5d", 1));
		emoji.add(new Emoji(R.drawable.au789,"\ueb67", 1));
		emoji.add(new Emoji(R.drawable.au786,"\ueb64", 1));
		emoji.add(new Emoji(R.drawable.au791,"\ueb69", 1));
		emoji.add(new Emoji(R.drawable.au814,"\ueb80", 1));
		emoji.add(new Emoji(R.drawable.au441,"\ueac0", 1));
		emoji.add(new Emoji(R.drawable.au442,"\ueac1", 1));
		emoji.add(new Emoji(R.drawable.au443,"\ueac2", 1));
		emoji.add(new Emoji(R.drawable.au444,"\ueac3", 1));
		emoji.add(new Emoji(R.drawable.au445,"\ueac4", 1));
		emoji.add(new Emoji(R.drawable.au446,"\ueac5", 1));
		emoji.add(new Emoji(R.drawable.au447,"\ueac6", 1));
		emoji.add(new Emoji(R.drawable.au448,"\ueac7", 1));
		emoji.add(new Emoji(R.drawable.au449,"\ueac8", 1));
		emoji.add(new Emoji(R.drawable.au450,"\ueac9", 1));
		emoji.add(new Emoji(R.drawable.au451,"\ueaca", 1));
		emoji.add(new Emoji(R.drawable.au452,"\ueacb", 1));
		emoji.add(new Emoji(R.drawable.au454,"\ueacd", 1));
		emoji.add(new Emoji(R.drawable.au455,"\ueace", 1));
		emoji.add(new Emoji(R.drawable.au456,"\ueacf", 1));
		emoji.add(new Emoji(R.drawable.au482,"\ueae9", 1));
		emoji.add(new Emoji(R.drawable.au705,"\ueb13", 1));
		emoji.add(new Emoji(R.drawable.au706,"\ueb14", 1));
		emoji.add(new Emoji(R.drawable.au707,"\ueb15", 1));
		emoji.add(new Emoji(R.drawable.au708,"\ueb16", 1));
		emoji.add(new Emoji(R.drawable.au709,"\ueb17", 1));
		emoji.add(new Emoji(R.drawable.au710,"\ueb18", 1));
		emoji.add(new Emoji(R.drawable.au711,"\ueb19", 1));
		emoji.add(new Emoji(R.drawable.au712,"\ueb1a", 1));
		emoji.add(new Emoji(R.drawable.au468,"\ueadb", 1));
		emoji.add(new Emoji(R.drawable.au813,"\ueb7f", 1));
		emoji.add(new Emoji(R.drawable.au251,"\ue4db", 1));
		emoji.add(new Emoji(R.drawable.au464,"\uead7", 1));
		emoji.add(new Emoji(R.drawable.au465,"\uead8", 1));
		emoji.add(new Emoji(R.drawable.au466,"\uead9", 1));
		emoji.add(new Emoji(R.drawable.au780,"\ueb5e", 1));
		emoji.add(new Emoji(R.drawable.au782,"\ueb60", 1));
		emoji.add(new Emoji(R.drawable.au783,"\ueb61", 1));
		emoji.add(new Emoji(R.drawable.au785,"\ueb63", 1));
		emoji.add(new Emoji(R.drawable.au787,"\ueb65", 1));
		emoji.add(new Emoji(R.drawable.au788,"\ueb66", 1));
		emoji.add(new Emoji(R.drawable.au790,"\ueb68", 1));
		emoji.add(new Emoji(R.drawable.au792,"\ueb6a", 1));
		emoji.add(new Emoji(R.drawable.au819,"\ueb85", 1));
		emoji.add(new Emoji(R.drawable.au820,"\ueb86", 1));
		emoji.add(new Emoji(R.drawable.au821,"\ueb87", 1));
		emoji.add(new Emoji(R.drawable.au822,"\ueb88", 1));
		emoji.add(new Emoji(R.drawable.au766,"\ueb50", 1));
		emoji.add(new Emoji(R.drawable.au767,"\ueb51", 1));
		emoji.add(new Emoji(R.drawable.au768,"\ueb52", 1));
		emoji.add(new Emoji(R.drawable.au249,"\ue4d9", 1));
		emoji.add(new Emoji(R.drawable.au194,"\ue491", 1));
		emoji.add(new Emoji(R.drawable.au68,"\ue4fb", 1));
		emoji.add(new Emoji(R.drawable.au47,"\ue489", 1));
		emoji.add(new Emoji(R.drawable.au50,"\ue4fa", 1));
		emoji.add(new Emoji(R.drawable.au80,"\ue4fc", 1));
		emoji.add(new Emoji(R.drawable.au163,"\ue501", 1));
		emoji.add(new Emoji(R.drawable.au197,"\ue494", 1));
		emoji.add(new Emoji(R.drawable.au344,"\ue5bf", 1));
		emoji.add(new Emoji(R.drawable.au297,"\ue50b", 1));
		emoji.add(new Emoji(R.drawable.au369,"\ue5d8", 1));
		emoji.add(new Emoji(R.drawable.au374,"\ue5dd", 1));
		emoji.add(new Emoji(R.drawable.au399,"\uea96", 1));
		emoji.add(new Emoji(R.drawable.au410,"\ueaa1", 1));
		emoji.add(new Emoji(R.drawable.au277,"\ue4ef", 1));
		// Start of group 3 (EMOJI_TYPE_KIMOTI), 44 entries.
		emoji.add(new Emoji(R.drawable.au51,"\ue595", 3));
		emoji.add(new Emoji(R.drawable.au265,"\ue477", 3));
		emoji.add(new Emoji(R.drawable.au266,"\ue478", 3));
		emoji.add(new Emoji(R.drawable.au272,"\ue4ea", 3));
		emoji.add(new Emoji(R.drawable.au770,"\ueb54", 3));
		emoji.add(new Emoji(R.drawable.au803,"\ueb75", 3));
		emoji.add(new Emoji(R.drawable.au328,"\ue5af", 3));
		emoji.add(new Emoji(R.drawable.au414,"\ueaa5", 3));
		emoji.add(new Emoji(R.drawable.au415,"\ueaa6", 3));
		emoji.add(new Emoji(R.drawable.au416,"\ueaa7", 3));
		emoji.add(new Emoji(R.drawable.au417,"\ueaa8", 3));
		emoji.add(new Emoji(R.drawable.au418,"\ueaa9", 3));
		emoji.add(new Emoji(R.drawable.au419,"\ueaaa", 3));
		emoji.add(new Emoji(R.drawable.au291,"\ue505", 3));
		emoji.add(new Emoji(R.drawable.au343,"\ue5be", 3));
		emoji.add(new Emoji(R.drawable.au453,"\ueacc", 3));
		emoji.add(new Emoji(R.drawable.au313,"\ue5a0", 3));
		emoji.add(new Emoji(R.drawable.au263,"\ue4e6", 3));
		emoji.add(new Emoji(R.drawable.au467,"\ueada", 3));
		emoji.add(new Emoji(R.drawable.au800,"\ueb72", 3));
		emoji.add(new Emoji(R.drawable.au230,"\ue46f", 3));
		emoji.add(new Emoji(R.drawable.au261,"\ue475", 3));
		emoji.add(new Emoji(R.drawable.au329,"\ue5b0", 3));
		emoji.add(new Emoji(R.drawable.au355,"\ue5ca", 3));
		emoji.add(new Emoji(R.drawable.au420,"\ueaab", 3));
		emoji.add(new Emoji(R.drawable.au457,"\uead0", 3));
		emoji.add(new Emoji(R.drawable.au458,"\uead1", 3));
		emoji.add(new Emoji(R.drawable.au459,"\uead2", 3));
		emoji.add(new Emoji(R.drawable.au460,"\uead3", 3));
		emoji.add(new Emoji(R.drawable.au271,"\ue4e9", 3));
		emoji.add(new Emoji(R.drawable.au320,"\ue5a7", 3));
		emoji.add(new Emoji(R.drawable.au817,"\ueb83", 3));
		emoji.add(new Emoji(R.drawable.au461,"\uead4", 3));
		emoji.add(new Emoji(R.drawable.au462,"\uead5", 3));
		emoji.add(new Emoji(R.drawable.au463,"\uead6", 3));
		emoji.add(new Emoji(R.drawable.au281,"\ue4f3", 3));
		emoji.add(new Emoji(R.drawable.au287,"\ue4f9", 3));
		emoji.add(new Emoji(R.drawable.au140,"\ue4ff", 3));
		emoji.add(new Emoji(R.drawable.au141,"\ue500", 3));
		emoji.add(new Emoji(R.drawable.au284,"\ue4f6", 3));
		emoji.add(new Emoji(R.drawable.au318,"\ue5a5", 3));
		emoji.add(new Emoji(R.drawable.au319,"\ue5a6", 3));
		emoji.add(new Emoji(R.drawable.au390,"\uea8d", 3));
		emoji.add(new Emoji(R.drawable.au391,"\uea8e", 3));
		// Start of group 5 (EMOJI_TYPE_MONO), 253 entries, the largest group in any of the three
		// lists. The code string of this first entry also appears in getEmojiListSoftBank with a
		// different resource, so a code string alone does not identify an entry across lists;
		// emojiInsert therefore compares emojiId as well.
		emoji.add(new Emoji(R.drawable.au13,"\ue511", 5));
		emoji.add(new Emoji(R.drawable.au16,"\ue487", 5));
		emoji.add(new Emoji(R.drawable.au25,"\ue57a", 5));
		emoji.add(new Emoji(R.drawable.au45,"\ue4ba", 5));
		emoji.add(new Emoji(R.drawable.au46,"\ue594", 5));
		emoji.add(new Emoji(R.drawable.au48,"\ue512", 5));
		emoji.add(new Emoji(R.drawable.au49,"\ue560", 5));
		emoji.add(new Emoji(R.drawable.au56,"\ue561", 5));
		emoji.add(new Emoji(R.drawable.au57,"\ue57b", 5));
		emoji.add(new Emoji(R.drawable.au58,"\ue47c", 5));
		emoji.add(new Emoji(R.drawable.au59,"\ue562", 5));
		emoji.add(new Emoji(R.drawable.au65,"\ue4c3", 5));
		emoji.add(new Emoji(R.drawable.au67,"\ue563", 5));
		emoji.add(new Emoji(R.drawable.au72,"\ue514", 5));
		emoji.add(new Emoji(R.drawable.au74,"\ue4df", 5));
		emoji.add(new Emoji(R.drawable.au76,"\ue46c", 5));
		emoji.add(new Emoji(R.drawable.au77,"\ue476", 5));
		emoji.add(new Emoji(R.drawable.au79,"\ue58f", 5));
		emoji.add(new Emoji(R.drawable.au83,"\ue49c", 5));
		emoji.add(new Emoji(R.drawable.au84,"\ue590", 5));
		emoji.add(new Emoji(R.drawable.au85,"\ue596", 5));
		emoji.add(new Emoji(R.drawable.au86,"\ue4fd", 5));
		emoji.add(new Emoji(R.drawable.au87,"\ue57c", 5));
		emoji.add(new Emoji(R.drawable.au90,"\ue573", 5));
		emoji.add(new Emoji(R.drawable.au91,"\ue49d", 5));
		emoji.add(new Emoji(R.drawable.au92,"\ue564", 5));
		emoji.add(new Emoji(R.drawable.au94,"\ue515", 5));
		emoji.add(new Emoji(R.drawable.au96,"\ue4bb", 5));
		emoji.add(new Emoji(R.drawable.au97,"\ue565", 5));
		emoji.add(new Emoji(R.drawable.au98,"\ue484", 5));
		emoji.add(new Emoji(R.drawable.au99,"\ue46a", 5));
		emoji.add(new Emoji(R.drawable.au100,"\ue566", 5));
		emoji.add(new Emoji(R.drawable.au101,"\ue567", 5));
		emoji.add(new Emoji(R.drawable.au102,"\ue568", 5));
		emoji.add(new Emoji(R.drawable.au103,"\ue569", 5));
		emoji.add(new Emoji(R.drawable.au104,"\ue516", 5));
		emoji.add(new Emoji(R.drawable.au105,"\ue56a", 5));
		emoji.add(new Emoji(R.drawable.au106,"\ue49e", 5));
		emoji.add(new Emoji(R.drawable.au108,"\ue521", 5));
		emoji.add(new Emoji(R.drawable.au109,"\ue57d", 5));
		emoji.add(new Emoji(R.drawable.au110,"\ue517", 5));
		emoji.add(new Emoji(R.drawable.au111,"\ue57e", 5));
		emoji.add(new Emoji(R.drawable.au112,"\ue4ab", 5));
		emoji.add(new Emoji(R.drawable.au114,"\ue57f", 5));
		emoji.add(new Emoji(R.drawable.au115,"\ue580", 5));
		emoji.add(new Emoji(R.drawable.au116,"\ue4fe", 5));
		emoji.add(new Emoji(R.drawable.au119,"\ue518", 5));
		emoji.add(new Emoji(R.drawable.au120,"\ue519", 5));
		emoji.add(new Emoji(R.drawable.au121,"\ue56b", 5));
		emoji.add(new Emoji(R.drawable.au122,"\ue49f", 5));
		emoji.add(new Emoji(R.drawable.au123,"\ue581", 5));
		emoji.add(new Emoji(R.drawable.au124,"\ue51a", 5));
		emoji.add(new Emoji(R.drawable.au125,"\ue4b1", 5));
		emoji.add(new Emoji(R.drawable.au126,"\ue582", 5));
		emoji.add(new Emoji(R.drawable.au127,"\ue574", 5));
		emoji.add(new Emoji(R.drawable.au128,"\ue575", 5));
		emoji.add(new Emoji(R.drawable.au129,"\ue51b", 5));
		emoji.add(new Emoji(R.drawable.au130,"\ue583", 5));
		emoji.add(new Emoji(R.drawable.au131,"\ue56c", 5));
		emoji.add(new Emoji(R.drawable.au132,"\ue55e", 5));
		emoji.add(new Emoji(R.drawable.au135,"\ue584", 5));
		emoji.add(new Emoji(R.drawable.au136,"\ue55f", 5));
		emoji.add(new Emoji(R.drawable.au137,"\ue56d", 5));
		emoji.add(new Emoji(R.drawable.au138,"\ue51c", 5));
		emoji.add(new Emoji(R.drawable.au139,"\ue585", 5));
		emoji.add(new Emoji(R.drawable.au142,"\ue56e", 5));
		emoji.add(new Emoji(R.drawable.au143,"\ue4a0", 5));
		emoji.add(new Emoji(R.drawable.au144,"\ue4cf", 5));
		emoji.add(new Emoji(R.drawable.au145,"\ue51d", 5));
		emoji.add(new Emoji(R.drawable.au146,"\ue4ac", 5));
		emoji.add(new Emoji(R.drawable.au147,"\ue56f", 5));
		emoji.add(new Emoji(R.drawable.au148,"\ue4b2", 5));
		emoji.add(new Emoji(R.drawable.au149,"\ue4a1", 5));
		emoji.add(new Emoji(R.drawable.au150,"\ue586", 5));
		emoji.add(new Emoji(R.drawable.au151,"\ue591", 5));
		emoji.add(new Emoji(R.drawable.au152,"\ue587", 5));
		emoji.add(new Emoji(R.drawable.au153,"\ue592", 5));
		emoji.add(new Emoji(R.drawable.au154,"\ue593", 5));
		emoji.add(new Emoji(R.drawable.au155,"\ue51e", 5));
		emoji.add(new Emoji(R.drawable.au156,"\ue4ad", 5));
		emoji.add(new Emoji(R.drawable.au157,"\ue570", 5));
		emoji.add(new Emoji(R.drawable.au158,"\ue4a2", 5));
		emoji.add(new Emoji(R.drawable.au159,"\ue576", 5));
		emoji.add(new Emoji(R.drawable.au161,"\ue588", 5));
		emoji.add(new Emoji(R.drawable.au162,"\ue589", 5));
		emoji.add(new Emoji(R.drawable.au164,"\ue58a", 5));
		emoji.add(new Emoji(R.drawable.au165,"\ue51f", 5));
		emoji.add(new Emoji(R.drawable.au166,"\ue520", 5));
		emoji.add(new Emoji(R.drawable.au168,"\ue4b3", 5));
		emoji.add(new Emoji(R.drawable.au169,"\ue4b4", 5));
		emoji.add(new Emoji(R.drawable.au170,"\ue4c8", 5));
		emoji.add(new Emoji(R.drawable.au171,"\ue58b", 5));
		emoji.add(new Emoji(R.drawable.au172,"\ue4b5", 5));
		emoji.add(new Emoji(R.drawable.au176,"\ue47d", 5));
		emoji.add(new Emoji(R.drawable.au177,"\ue47e", 5));
		emoji.add(new Emoji(R.drawable.au178,"\ue47f", 5));
		emoji.add(new Emoji(R.drawable.au179,"\ue480", 5));
		emoji.add(new Emoji(R.drawable.au192,"\ue48f", 5));
		emoji.add(new Emoji(R.drawable.au198,"\ue495", 5));
		emoji.add(new Emoji(R.drawable.au200,"\ue497", 5));
		emoji.add(new Emoji(R.drawable.au202,"\ue499", 5));
		emoji.add(new Emoji(R.drawable.au204,"\ue49b", 5));
		emoji.add(new Emoji(R.drawable.au207,"\ue4a5", 5));
		emoji.add(new Emoji(R.drawable.au209,"\ue4a7", 5));
		emoji.add(new Emoji(R.drawable.au210,"\ue4a8", 5));
		emoji.add(new Emoji(R.drawable.au211,"\ue4a9", 5));
		emoji.add(new Emoji(R.drawable.au214,"\ue572", 5));
		emoji.add(new Emoji(R.drawable.au215,"\ue4ae", 5));
		emoji.add(new Emoji(R.drawable.au216,"\ue4af", 5));
		emoji.add(new Emoji(R.drawable.au217,"\ue4b0", 5));
		emoji.add(new Emoji(R.drawable.au222,"\ue4b9", 5));
		emoji.add(new Emoji(R.drawable.au223,"\ue46d", 5));
		emoji.add(new Emoji(R.drawable.au225,"\ue4bd", 5));
		emoji.add(new Emoji(R.drawable.au226,"\ue4be", 5));
		emoji.add(new Emoji(R.drawable.au227,"\ue4bf", 5));
		emoji.add(new Emoji(R.drawable.au228,"\ue4c0", 5));
		emoji.add(new Emoji(R.drawable.au229,"\ue46e", 5));
		emoji.add(new Emoji(R.drawable.au231,"\ue4c5", 5));
		emoji.add(new Emoji(R.drawable.au232,"\ue4c6", 5));
		emoji.add(new Emoji(R.drawable.au237,"\ue4cc", 5));
		emoji.add(new Emoji(R.drawable.au246,"\ue470", 5));
		emoji.add(new Emoji(R.drawable.au262,"\ue4e5", 5));
		emoji.add(new Emoji(R.drawable.au267,"\ue479", 5));
		emoji.add(new Emoji(R.drawable.au268,"\ue47a", 5));
		emoji.add(new Emoji(R.drawable.au269,"\ue47b", 5));
		emoji.add(new Emoji(R.drawable.au273,"\ue4eb", 5));
		emoji.add(new Emoji(R.drawable.au274,"\ue4ec", 5));
		emoji.add(new Emoji(R.drawable.au275,"\ue4ed", 5));
		emoji.add(new Emoji(R.drawable.au276,"\ue4ee", 5));
		emoji.add(new Emoji(R.drawable.au278,"\ue4f0", 5));
		emoji.add(new Emoji(R.drawable.au282,"\ue4f4", 5));
		emoji.add(new Emoji(R.drawable.au283,"\ue4f5", 5));
		emoji.add(new Emoji(R.drawable.au286,"\ue4f8", 5));
		emoji.add(new Emoji(R.drawable.au288,"\ue502", 5));
		emoji.add(new Emoji(R.drawable.au289,"\ue503", 5));
		emoji.add(new Emoji(R.drawable.au290,"\ue504", 5));
		emoji.add(new Emoji(R.drawable.au292,"\ue506", 5));
		emoji.add(new Emoji(R.drawable.au293,"\ue507", 5));
		emoji.add(new Emoji(R.drawable.au294,"\ue508", 5));
		emoji.add(new Emoji(R.drawable.au295,"\ue509", 5));
		emoji.add(new Emoji(R.drawable.au296,"\ue50a", 5));
		emoji.add(new Emoji(R.drawable.au300,"\ue50c", 5));
		emoji.add(new Emoji(R.drawable.au301,"\ue50d", 5));
		emoji.add(new Emoji(R.drawable.au302,"\ue50e", 5));
		emoji.add(new Emoji(R.drawable.au304,"\ue510", 5));
		emoji.add(new Emoji(R.drawable.au305,"\ue598", 5));
		emoji.add(new Emoji(R.drawable.au308,"\ue59b", 5));
		emoji.add(new Emoji(R.drawable.au309,"\ue59c", 5));
		emoji.add(new Emoji(R.drawable.au310,"\ue59d", 5));
		emoji.add(new Emoji(R.drawable.au311,"\ue59e", 5));
		emoji.add(new Emoji(R.drawable.au312,"\ue59f", 5));
		emoji.add(new Emoji(R.drawable.au314,"\ue5a1", 5));
		emoji.add(new Emoji(R.drawable.au315,"\ue5a2", 5));
		emoji.add(new Emoji(R.drawable.au316,"\ue5a3", 5));
		emoji.add(new Emoji(R.drawable.au317,"\ue5a4", 5));
		emoji.add(new Emoji(R.drawable.au321,"\ue5a8", 5));
		emoji.add(new Emoji(R.drawable.au322,"\ue5a9", 5));
		emoji.add(new Emoji(R.drawable.au323,"\ue5aa", 5));
		emoji.add(new Emoji(R.drawable.au330,"\ue5b1", 5));
		emoji.add(new Emoji(R.drawable.au331,"\ue5b2", 5));
		emoji.add(new Emoji(R.drawable.au332,"\ue5b3", 5));
		emoji.add(new Emoji(R.drawable.au335,"\ue5b6", 5));
		emoji.add(new Emoji(R.drawable.au336,"\ue5b7", 5));
		emoji.add(new Emoji(R.drawable.au337,"\ue5b8", 5));
		emoji.add(new Emoji(R.drawable.au338,"\ue5b9", 5));
		emoji.add(new Emoji(R.drawable.au340,"\ue5bb", 5));
		emoji.add(new Emoji(R.drawable.au341,"\ue5bc", 5));
		emoji.add(new Emoji(R.drawable.au353,"\ue5c8", 5));
		emoji.add(new Emoji(R.drawable.au354,"\ue5c9", 5));
		emoji.add(new Emoji(R.drawable.au356,"\ue5cb", 5));
		emoji.add(new Emoji(R.drawable.au357,"\ue5cc", 5));
		emoji.add(new Emoji(R.drawable.au358,"\ue5cd", 5));
		emoji.add(new Emoji(R.drawable.au359,"\ue5ce", 5));
		emoji.add(new Emoji(R.drawable.au360,"\ue5cf", 5));
		emoji.add(new Emoji(R.drawable.au361,"\ue5d0", 5));
		emoji.add(new Emoji(R.drawable.au364,"\ue5d3", 5));
		emoji.add(new Emoji(R.drawable.au366,"\ue5d5", 5));
		emoji.add(new Emoji(R.drawable.au367,"\ue5d6", 5));
		emoji.add(new Emoji(R.drawable.au368,"\ue5d7", 5));
		emoji.add(new Emoji(R.drawable.au370,"\ue5d9", 5));
		emoji.add(new Emoji(R.drawable.au371,"\ue5da", 5));
		emoji.add(new Emoji(R.drawable.au375,"\ue5de", 5));
		emoji.add(new Emoji(R.drawable.au376,"\ue5df", 5));
		emoji.add(new Emoji(R.drawable.au377,"\uea80", 5));
		emoji.add(new Emoji(R.drawable.au378,"\uea81", 5));
		emoji.add(new Emoji(R.drawable.au379,"\uea82", 5));
		emoji.add(new Emoji(R.drawable.au381,"\uea84", 5));
		emoji.add(new Emoji(R.drawable.au392,"\uea8f", 5));
		emoji.add(new Emoji(R.drawable.au393,"\uea90", 5));
		emoji.add(new Emoji(R.drawable.au394,"\uea91", 5));
		emoji.add(new Emoji(R.drawable.au395,"\uea92", 5));
		emoji.add(new Emoji(R.drawable.au396,"\uea93", 5));
		emoji.add(new Emoji(R.drawable.au403,"\uea9a", 5));
		emoji.add(new Emoji(R.drawable.au404,"\uea9b", 5));
		emoji.add(new Emoji(R.drawable.au405,"\uea9c", 5));
		emoji.add(new Emoji(R.drawable.au406,"\uea9d", 5));
		emoji.add(new Emoji(R.drawable.au407,"\uea9e", 5));
		emoji.add(new Emoji(R.drawable.au408,"\uea9f", 5));
		emoji.add(new Emoji(R.drawable.au409,"\ueaa0", 5));
		emoji.add(new Emoji(R.drawable.au411,"\ueaa2", 5));
		emoji.add(new Emoji(R.drawable.au412,"\ueaa3", 5));
		emoji.add(new Emoji(R.drawable.au413,"\ueaa4", 5));
		emoji.add(new Emoji(R.drawable.au421,"\ueaac", 5));
		emoji.add(new Emoji(R.drawable.au422,"\ueaad", 5));
		emoji.add(new Emoji(R.drawable.au469,"\ueadc", 5));
		emoji.add(new Emoji(R.drawable.au470,"\ueadd", 5));
		emoji.add(new Emoji(R.drawable.au471,"\ueade", 5));
		emoji.add(new Emoji(R.drawable.au472,"\ueadf", 5));
		emoji.add(new Emoji(R.drawable.au473,"\ueae0", 5));
		emoji.add(new Emoji(R.drawable.au474,"\ueae1", 5));
		emoji.add(new Emoji(R.drawable.au475,"\ueae2", 5));
		emoji.add(new Emoji(R.drawable.au478,"\ueae5", 5));
		emoji.add(new Emoji(R.drawable.au479,"\ueae6", 5));
		emoji.add(new Emoji(R.drawable.au492,"\ueaf3", 5));
		emoji.add(new Emoji(R.drawable.au493,"\ueaf4", 5));
		emoji.add(new Emoji(R.drawable.au494,"\ueaf5", 5));
		emoji.add(new Emoji(R.drawable.au495,"\ueaf6", 5));
		emoji.add(new Emoji(R.drawable.au496,"\ueaf7", 5));
		emoji.add(new Emoji(R.drawable.au497,"\ueaf8", 5));
		emoji.add(new Emoji(R.drawable.au498,"\ueaf9", 5));
		emoji.add(new Emoji(R.drawable.au499,"\ueafa", 5));
		emoji.add(new Emoji(R.drawable.au500,"\ueafb", 5));
		emoji.add(new Emoji(R.drawable.au501,"\ueafc", 5));
		emoji.add(new Emoji(R.drawable.au507,"\ueb02", 5));
		emoji.add(new Emoji(R.drawable.au508,"\ueb03", 5));
		emoji.add(new Emoji(R.drawable.au509,"\ueb04", 5));
		emoji.add(new Emoji(R.drawable.au510,"\ueb05", 5));
		emoji.add(new Emoji(R.drawable.au512,"\ueb07", 5));
		emoji.add(new Emoji(R.drawable.au513,"\ueb08", 5));
		emoji.add(new Emoji(R.drawable.au514,"\ueb09", 5));
		emoji.add(new Emoji(R.drawable.au515,"\ueb0a", 5));
		emoji.add(new Emoji(R.drawable.au516,"\ueb0b", 5));
		emoji.add(new Emoji(R.drawable.au517,"\ueb0c", 5));
		emoji.add(new Emoji(R.drawable.au518,"\ueb0d", 5));
		emoji.add(new Emoji(R.drawable.au700,"\ueb0e", 5));
		emoji.add(new Emoji(R.drawable.au701,"\ueb0f", 5));
		emoji.add(new Emoji(R.drawable.au702,"\ueb10", 5));
		emoji.add(new Emoji(R.drawable.au703,"\ueb11", 5));
		emoji.add(new Emoji(R.drawable.au704,"\ueb12", 5));
		emoji.add(new Emoji(R.drawable.au728,"\ueb2a", 5));
		emoji.add(new Emoji(R.drawable.au729,"\ueb2b", 5));
		emoji.add(new Emoji(R.drawable.au735,"\ueb31", 5));
		emoji.add(new Emoji(R.drawable.au750,"\ueb40", 5));
		emoji.add(new Emoji(R.drawable.au777,"\ueb5b", 5));
		emoji.add(new Emoji(R.drawable.au784,"\ueb62", 5));
		emoji.add(new Emoji(R.drawable.au793,"\ueb6b", 5));
		emoji.add(new Emoji(R.drawable.au794,"\ueb6c", 5));
		emoji.add(new Emoji(R.drawable.au795,"\ueb6d", 5));
		emoji.add(new Emoji(R.drawable.au797,"\ueb6f", 5));
		emoji.add(new Emoji(R.drawable.au801,"\ueb73", 5));
		emoji.add(new Emoji(R.drawable.au802,"\ueb74", 5));
		emoji.add(new Emoji(R.drawable.au805,"\ueb77", 5));
		emoji.add(new Emoji(R.drawable.au806,"\ueb78", 5));
		// Start of group 4 (EMOJI_TYPE_SIZEN and EMOJI_TYPE_TABEMONO), 150 entries; in this list
		// it comes after group 5, not before it.
		emoji.add(new Emoji(R.drawable.au15,"\ue486", 4));
		emoji.add(new Emoji(R.drawable.au44,"\ue488", 4));
		emoji.add(new Emoji(R.drawable.au69,"\ue48b", 4));
		emoji.add(new Emoji(R.drawable.au75,"\ue468", 4));
		emoji.add(new Emoji(R.drawable.au95,"\ue48c", 4));
		emoji.add(new Emoji(R.drawable.au107,"\ue48d", 4));
		emoji.add(new Emoji(R.drawable.au481,"\ueae8", 4));
		emoji.add(new Emoji(R.drawable.au167,"\ue48e", 4));
		emoji.add(new Emoji(R.drawable.au190,"\ue469", 4));
		emoji.add(new Emoji(R.drawable.au191,"\ue485", 4));
		emoji.add(new Emoji(R.drawable.au220,"\ue4b7", 4));
		emoji.add(new Emoji(R.drawable.au730,"\ueb2c", 4));
		emoji.add(new Emoji(R.drawable.au221,"\ue4b8", 4));
		emoji.add(new Emoji(R.drawable.au219,"\ue4b6", 4));
		emoji.add(new Emoji(R.drawable.au218,"\ue46b", 4));
		emoji.add(new Emoji(R.drawable.au306,"\ue599", 4));
		emoji.add(new Emoji(R.drawable.au224,"\ue4bc", 4));
		emoji.add(new Emoji(R.drawable.au307,"\ue59a", 4));
		emoji.add(new Emoji(R.drawable.au342,"\ue5bd", 4));
		emoji.add(new Emoji(R.drawable.au397,"\uea94", 4));
		emoji.add(new Emoji(R.drawable.au476,"\ueae3", 4));
		emoji.add(new Emoji(R.drawable.au477,"\ueae4", 4));
		emoji.add(new Emoji(R.drawable.au234,"\ue4c9", 4));
		emoji.add(new Emoji(R.drawable.au480,"\ueae7", 4));
		emoji.add(new Emoji(R.drawable.au483,"\ueaea", 4));
		emoji.add(new Emoji(R.drawable.au484,"\ueaeb", 4));
		emoji.add(new Emoji(R.drawable.au485,"\ueaec", 4));
		emoji.add(new Emoji(R.drawable.au486,"\ueaed", 4));
		emoji.add(new Emoji(R.drawable.au487,"\ueaee", 4));
		emoji.add(new Emoji(R.drawable.au488,"\ueaef", 4));
		emoji.add(new Emoji(R.drawable.au489,"\ueaf0", 4));
		emoji.add(new Emoji(R.drawable.au490,"\ueaf1", 4));
		emoji.add(new Emoji(R.drawable.au491,"\ueaf2", 4));
		emoji.add(new Emoji(R.drawable.au746,"\ueb3c", 4));
		emoji.add(new Emoji(R.drawable.au747,"\ueb3d", 4));
		emoji.add(new Emoji(R.drawable.au748,"\ueb3e", 4));
		emoji.add(new Emoji(R.drawable.au751,"\ueb41", 4));
		emoji.add(new Emoji(R.drawable.au752,"\ueb42", 4));
		emoji.add(new Emoji(R.drawable.au753,"\ueb43", 4));
		emoji.add(new Emoji(R.drawable.au754,"\ueb44", 4));
		emoji.add(new Emoji(R.drawable.au755,"\ueb45", 4));
		emoji.add(new Emoji(R.drawable.au757,"\ueb47", 4));
		emoji.add(new Emoji(R.drawable.au758,"\ueb48", 4));
		emoji.add(new Emoji(R.drawable.au759,"\ueb49", 4));
		emoji.add(new Emoji(R.drawable.au778,"\ueb5c", 4));
		emoji.add(new Emoji(R.drawable.au781,"\ueb5f", 4));
		emoji.add(new Emoji(R.drawable.au796,"\ueb6e", 4));
		emoji.add(new Emoji(R.drawable.au810,"\ueb7c", 4));
		emoji.add(new Emoji(R.drawable.au60,"\ue48a", 4));
		emoji.add(new Emoji(R.drawable.au53,"\ue513", 4));
		emoji.add(new Emoji(R.drawable.au113,"\ue4e4", 4));
		emoji.add(new Emoji(R.drawable.au133,"\ue4ce", 4));
		emoji.add(new Emoji(R.drawable.au255,"\ue4e2", 4));
		emoji.add(new Emoji(R.drawable.au256,"\ue4e3", 4));
		emoji.add(new Emoji(R.drawable.au339,"\ue5ba", 4));
		emoji.add(new Emoji(R.drawable.au398,"\uea95", 4));
		emoji.add(new Emoji(R.drawable.au811,"\ueb7d", 4));
		emoji.add(new Emoji(R.drawable.au816,"\ueb82", 4));
		emoji.add(new Emoji(R.drawable.au769,"\ueb53", 4));
		emoji.add(new Emoji(R.drawable.au236,"\ue4cb", 4));
		emoji.add(new Emoji(R.drawable.au346,"\ue5c1", 4));
		emoji.add(new Emoji(R.drawable.au347,"\ue5c2", 4));
		emoji.add(new Emoji(R.drawable.au352,"\ue5c7", 4));
		emoji.add(new Emoji(R.drawable.au247,"\ue4d7", 4));
		emoji.add(new Emoji(R.drawable.au250,"\ue4da", 4));
		emoji.add(new Emoji(R.drawable.au254,"\ue4de", 4));
		emoji.add(new Emoji(R.drawable.au134,"\ue4e1", 4));
		emoji.add(new Emoji(R.drawable.au193,"\ue490", 4));
		emoji.add(new Emoji(R.drawable.au196,"\ue493", 4));
		emoji.add(new Emoji(R.drawable.au201,"\ue498", 4));
		emoji.add(new Emoji(R.drawable.au78,"\ue4e0", 4));
		emoji.add(new Emoji(R.drawable.au195,"\ue492", 4));
		emoji.add(new Emoji(R.drawable.au199,"\ue496", 4));
		emoji.add(new Emoji(R.drawable.au203,"\ue49a", 4));
		emoji.add(new Emoji(R.drawable.au248,"\ue4d8", 4));
		emoji.add(new Emoji(R.drawable.au252,"\ue4dc", 4));
		emoji.add(new Emoji(R.drawable.au253,"\ue4dd", 4));
		emoji.add(new Emoji(R.drawable.au749,"\ueb3f", 4));
		emoji.add(new Emoji(R.drawable.au756,"\ueb46", 4));
		emoji.add(new Emoji(R.drawable.au773,"\ueb57", 4));
		emoji.add(new Emoji(R.drawable.au774,"\ueb58", 4));
		emoji.add(new Emoji(R.drawable.au804,"\ueb76", 4));
		emoji.add(new Emoji(R.drawable.au812,"\ueb7e", 4));
		emoji.add(new Emoji(R.drawable.au242,"\ue4d3", 4));
		emoji.add(new Emoji(R.drawable.au365,"\ue5d4", 4));
		emoji.add(new Emoji(R.drawable.au713,"\ueb1b", 4));
		emoji.add(new Emoji(R.drawable.au714,"\ueb1c", 4));
		emoji.add(new Emoji(R.drawable.au715,"\ueb1d", 4));
		emoji.add(new Emoji(R.drawable.au716,"\ueb1e", 4));
		emoji.add(new Emoji(R.drawable.au717,"\ueb1f", 4));
		emoji.add(new Emoji(R.drawable.au718,"\ueb20", 4));
		emoji.add(new Emoji(R.drawable.au719,"\ueb21", 4));
		emoji.add(new Emoji(R.drawable.au720,"\ueb22", 4));
		emoji.add(new Emoji(R.drawable.au721,"\ueb23", 4));
		emoji.add(new Emoji(R.drawable.au722,"\ueb24", 4));
		emoji.add(new Emoji(R.drawable.au723,"\ueb25", 4));
		emoji.add(new Emoji(R.drawable.au345,"\ue5c0", 4));
		emoji.add(new Emoji(R.drawable.au372,"\ue5db", 4));
		emoji.add(new Emoji(R.drawable.au776,"\ueb5a", 4));
		emoji.add(new Emoji(R.drawable.au243,"\ue4d4", 4));
		emoji.add(new Emoji(R.drawable.au434,"\ueab9", 4));
		emoji.add(new Emoji(R.drawable.au435,"\ueaba", 4));
		emoji.add(new Emoji(R.drawable.au436,"\ueabb", 4));
		emoji.add(new Emoji(R.drawable.au437,"\ueabc", 4));
		emoji.add(new Emoji(R.drawable.au736,"\ueb32", 4));
		emoji.add(new Emoji(R.drawable.au737,"\ueb33", 4));
		emoji.add(new Emoji(R.drawable.au738,"\ueb34", 4));
		emoji.add(new Emoji(R.drawable.au739,"\ueb35", 4));
		emoji.add(new Emoji(R.drawable.au740,"\ueb36", 4));
		emoji.add(new Emoji(R.drawable.au741,"\ueb37", 4));
		emoji.add(new Emoji(R.drawable.au742,"\ueb38", 4));
		emoji.add(new Emoji(R.drawable.au743,"\ueb39", 4));
		emoji.add(new Emoji(R.drawable.au744,"\ueb3a", 4));
		emoji.add(new Emoji(R.drawable.au235,"\ue4ca", 4));
		emoji.add(new Emoji(R.drawable.au238,"\ue4cd", 4));
		emoji.add(new Emoji(R.drawable.au241,"\ue4d2", 4));
		emoji.add(new Emoji(R.drawable.au760,"\ueb4a", 4));
		emoji.add(new Emoji(R.drawable.au775,"\ueb59", 4));
		emoji.add(new Emoji(R.drawable.au52,"\ue4c2", 4));
		emoji.add(new Emoji(R.drawable.au93,"\ue597", 4));
		emoji.add(new Emoji(R.drawable.au239,"\ue4d0", 4));
		emoji.add(new Emoji(R.drawable.au240,"\ue4d1", 4));
		emoji.add(new Emoji(R.drawable.au244,"\ue4d5", 4));
		emoji.add(new Emoji(R.drawable.au245,"\ue4d6", 4));
		emoji.add(new Emoji(R.drawable.au333,"\ue5b4", 4));
		emoji.add(new Emoji(R.drawable.au400,"\uea97", 4));
		emoji.add(new Emoji(R.drawable.au401,"\uea98", 4));
		emoji.add(new Emoji(R.drawable.au423,"\ueaae", 4));
		emoji.add(new Emoji(R.drawable.au424,"\ueaaf", 4));
		emoji.add(new Emoji(R.drawable.au12,"\ue4c1", 4));
		emoji.add(new Emoji(R.drawable.au425,"\ueab0", 4));
		emoji.add(new Emoji(R.drawable.au426,"\ueab1", 4));
		emoji.add(new Emoji(R.drawable.au427,"\ueab2", 4));
		emoji.add(new Emoji(R.drawable.au428,"\ueab3", 4));
		emoji.add(new Emoji(R.drawable.au429,"\ueab4", 4));
		emoji.add(new Emoji(R.drawable.au430,"\ueab5", 4));
		emoji.add(new Emoji(R.drawable.au431,"\ueab6", 4));
		emoji.add(new Emoji(R.drawable.au432,"\ueab7", 4));
		emoji.add(new Emoji(R.drawable.au433,"\ueab8", 4));
		emoji.add(new Emoji(R.drawable.au745,"\ueb3b", 4));
		emoji.add(new Emoji(R.drawable.au761,"\ueb4b", 4));
		emoji.add(new Emoji(R.drawable.au762,"\ueb4c", 4));
		emoji.add(new Emoji(R.drawable.au763,"\ueb4d", 4));
		emoji.add(new Emoji(R.drawable.au764,"\ueb4e", 4));
		emoji.add(new Emoji(R.drawable.au765,"\ueb4f", 4));
		emoji.add(new Emoji(R.drawable.au772,"\ueb56", 4));
		emoji.add(new Emoji(R.drawable.au798,"\ueb70", 4));
		emoji.add(new Emoji(R.drawable.au160,"\ue4c4", 4));
		emoji.add(new Emoji(R.drawable.au438,"\ueabd", 4));
		emoji.add(new Emoji(R.drawable.au439,"\ueabe", 4));
		// Start of group 2 (EMOJI_TYPE_MOJI), 121 entries, the final group of this list.
		emoji.add(new Emoji(R.drawable.au731,"\ueb2d", 2));
		emoji.add(new Emoji(R.drawable.au732,"\ueb2e", 2));
		emoji.add(new Emoji(R.drawable.au807,"\ueb79", 2));
		emoji.add(new Emoji(R.drawable.au808,"\ueb7a", 2));
		emoji.add(new Emoji(R.drawable.au809,"\ueb7b", 2));
		emoji.add(new Emoji(R.drawable.au733,"\ueb2f", 2));
		emoji.add(new Emoji(R.drawable.au734,"\ueb30", 2));
		emoji.add(new Emoji(R.drawable.au1,"\ue481", 2));
		emoji.add(new Emoji(R.drawable.au2,"\ue482", 2));
		emoji.add(new Emoji(R.drawable.au3,"\ue483", 2));
		emoji.add(new Emoji(R.drawable.au4,"\ue52c", 2));
		emoji.add(new Emoji(R.drawable.au11,"\ue533", 2));
		emoji.add(new Emoji(R.drawable.au14,"\ue579", 2));
		emoji.add(new Emoji(R.drawable.au818,"\ueb84", 2));
		emoji.add(new Emoji(R.drawable.au5,"\ue52d", 2));
		emoji.add(new Emoji(R.drawable.au6,"\ue52e", 2));
		emoji.add(new Emoji(R.drawable.au7,"\ue52f", 2));
		emoji.add(new Emoji(R.drawable.au8,"\ue530", 2));
		emoji.add(new Emoji(R.drawable.au9,"\ue531", 2));
		emoji.add(new Emoji(R.drawable.au10,"\ue532", 2));
		emoji.add(new Emoji(R.drawable.au17,"\ue534", 2));
		emoji.add(new Emoji(R.drawable.au18,"\ue535", 2));
		emoji.add(new Emoji(R.drawable.au19,"\ue536", 2));
		emoji.add(new Emoji(R.drawable.au20,"\ue537", 2));
		emoji.add(new Emoji(R.drawable.au21,"\ue538", 2));
		emoji.add(new Emoji(R.drawable.au22,"\ue539", 2));
		emoji.add(new Emoji(R.drawable.au23,"\ue53a", 2));
		emoji.add(new Emoji(R.drawable.au24,"\ue53b", 2));
		emoji.add(new Emoji(R.drawable.au26,"\ue53c", 2));
		emoji.add(new Emoji(R.drawable.au27,"\ue53d", 2));
		emoji.add(new Emoji(R.drawable.au28,"\ue53e", 2));
		emoji.add(new Emoji(R.drawable.au29,"\ue53f", 2));
		emoji.add(new Emoji(R.drawable.au30,"\ue540", 2));
		emoji.add(new Emoji(R.drawable.au31,"\ue541", 2));
		emoji.add(new Emoji(R.drawable.au32,"\ue542", 2));
		emoji.add(new Emoji(R.drawable.au33,"\ue543", 2));
		emoji.add(new Emoji(R.drawable.au34,"\ue544", 2));
		emoji.add(new Emoji(R.drawable.au35,"\ue545", 2));
		emoji.add(new Emoji(R.drawable.au36,"\ue546", 2));
		emoji.add(new Emoji(R.drawable.au37,"\ue547", 2));
		emoji.add(new Emoji(R.drawable.au38,"\ue548", 2));
		emoji.add(new Emoji(R.drawable.au39,"\ue549", 2));
		emoji.add(new Emoji(R.drawable.au40,"\ue54a", 2));
		emoji.add(new Emoji(R.drawable.au41,"\ue54b", 2));
		emoji.add(new Emoji(R.drawable.au42,"\ue54c", 2));
		emoji.add(new Emoji(R.drawable.au43,"\ue54d", 2));
		emoji.add(new Emoji(R.drawable.au55,"\ue54f", 2));
		emoji.add(new Emoji(R.drawable.au61,"\ue550", 2));
		emoji.add(new Emoji(R.drawable.au62,"\ue551", 2));
		emoji.add(new Emoji(R.drawable.au63,"\ue552", 2));
		emoji.add(new Emoji(R.drawable.au64,"\ue553", 2));
		emoji.add(new Emoji(R.drawable.au66,"\ue554", 2));
		emoji.add(new Emoji(R.drawable.au70,"\ue555", 2));
		emoji.add(new Emoji(R.drawable.au71,"\ue556", 2));
		emoji.add(new Emoji(R.drawable.au73,"\ue557", 2));
		emoji.add(new Emoji(R.drawable.au88,"\ue55a", 2));
		emoji.add(new Emoji(R.drawable.au89,"\ue55b", 2));
		emoji.add(new Emoji(R.drawable.au117,"\ue55c", 2));
		emoji.add(new Emoji(R.drawable.au118,"\ue55d", 2));
		emoji.add(new Emoji(R.drawable.au81,"\ue558", 2));
		emoji.add(new Emoji(R.drawable.au82,"\ue559", 2));
		emoji.add(new Emoji(R.drawable.au325,"\ue5ac", 2));
		emoji.add(new Emoji(R.drawable.au180,"\ue522", 2));
		emoji.add(new Emoji(R.drawable.au181,"\ue523", 2));
		emoji.add(new Emoji(R.drawable.au182,"\ue524", 2));
		emoji.add(new Emoji(R.drawable.au183,"\ue525", 2));
		emoji.add(new Emoji(R.drawable.au184,"\ue526", 2));
		emoji.add(new Emoji(R.drawable.au185,"\ue527", 2));
		emoji.add(new Emoji(R.drawable.au186,"\ue528", 2));
		emoji.add(new Emoji(R.drawable.au187,"\ue529", 2));
		emoji.add(new Emoji(R.drawable.au188,"\ue52a", 2));
		emoji.add(new Emoji(R.drawable.au189,"\ue52b", 2));
		emoji.add(new Emoji(R.drawable.au205,"\ue4a3", 2));
		emoji.add(new Emoji(R.drawable.au206,"\ue4a4", 2));
		emoji.add(new Emoji(R.drawable.au208,"\ue4a6", 2));
		emoji.add(new Emoji(R.drawable.au212,"\ue4aa", 2));
		emoji.add(new Emoji(R.drawable.au213,"\ue571", 2));
		emoji.add(new Emoji(R.drawable.au233,"\ue4c7", 2));
		emoji.add(new Emoji(R.drawable.au270,"\ue4e8", 2));
		emoji.add(new Emoji(R.drawable.au279,"\ue4f1", 2));
		emoji.add(new Emoji(R.drawable.au280,"\ue4f2", 2));
		emoji.add(new Emoji(R.drawable.au285,"\ue4f7", 2));
		emoji.add(new Emoji(R.drawable.au298,"\ue577", 2));
		emoji.add(new Emoji(R.drawable.au299,"\ue578", 2));
		emoji.add(new Emoji(R.drawable.au303,"\ue50f", 2));
		emoji.add(new Emoji(R.drawable.au324,"\ue5ab", 2));
		emoji.add(new Emoji(R.drawable.au326,"\ue5ad", 2));
		emoji.add(new Emoji(R.drawable.au334,"\ue5b5", 2));
		emoji.add(new Emoji(R.drawable.au362,"\ue5d1", 2));
		emoji.add(new Emoji(R.drawable.au363,"\ue5d2", 2));
		emoji.add(new Emoji(R.drawable.au373,"\ue5dc", 2));
		emoji.add(new Emoji(R.drawable.au380,"\uea83", 2));
		emoji.add(new Emoji(R.drawable.au382,"\uea85", 2));
		emoji.add(new Emoji(R.drawable.au383,"\uea86", 2));
		emoji.add(new Emoji(R.drawable.au384,"\uea87", 2));
		emoji.add(new Emoji(R.drawable.au385,"\uea88", 2));
		emoji.add(new Emoji(R.drawable.au386,"\uea89", 2));
		emoji.add(new Emoji(R.drawable.au387,"\uea8a", 2));
		emoji.add(new Emoji(R.drawable.au388,"\uea8b", 2));
		emoji.add(new Emoji(R.drawable.au389,"\uea8c", 2));
		emoji.add(new Emoji(R.drawable.au402,"\uea99", 2));
		emoji.add(new Emoji(R.drawable.au502,"\ueafd", 2));
		emoji.add(new Emoji(R.drawable.au503,"\ueafe", 2));
		emoji.add(new Emoji(R.drawable.au504,"\ueaff", 2));
		emoji.add(new Emoji(R.drawable.au505,"\ueb00", 2));
		emoji.add(new Emoji(R.drawable.au506,"\ueb01", 2));
		emoji.add(new Emoji(R.drawable.au511,"\ueb06", 2));
		emoji.add(new Emoji(R.drawable.au724,"\ueb26", 2));
		emoji.add(new Emoji(R.drawable.au725,"\ueb27", 2));
		emoji.add(new Emoji(R.drawable.au726,"\ueb28", 2));
		emoji.add(new Emoji(R.drawable.au727,"\ueb29", 2));
		emoji.add(new Emoji(R.drawable.au771,"\ueb55", 2));
		emoji.add(new Emoji(R.drawable.au799,"\ueb71", 2));
		emoji.add(new Emoji(R.drawable.au815,"\ueb81", 2));
		emoji.add(new Emoji(R.drawable.au54,"\ue54e", 2));
		emoji.add(new Emoji(R.drawable.au823,"\ueb89", 2));
		emoji.add(new Emoji(R.drawable.au824,"\ueb8a", 2));
		emoji.add(new Emoji(R.drawable.au825,"\ueb8b", 2));
		emoji.add(new Emoji(R.drawable.au826,"\ueb8c", 2));
		emoji.add(new Emoji(R.drawable.au827,"\ueb8d", 2));
		emoji.add(new Emoji(R.drawable.au828,"\ueb8e", 2));
		// Returns 76 + 44 + 253 + 150 + 121 = 644 entries; no count constant in this class tracks
		// this total.
		return emoji;
	}
	
	/**
	 * Third catalogue, 471 entries. In most lines the resource name is sb followed by the last
	 * three hex digits of the entry's code string, which helps when locating an entry by its code.
	 * Groups come in the order 1, 3, 4, 5, 2. Several code strings here also occur in
	 * getEmojiListAu with other resources and types.
	 */
	public static List<Emoji> getEmojiListSoftBank(){
		List<Emoji> emoji = new ArrayList<Emoji>();
		// Start of group 1 (EMOJI_TYPE_KAO), 62 entries.
		emoji.add(new Emoji(R.drawable.sb001,"\ue001", 1));
		emoji.add(new Emoji(R.drawable.sb002,"\ue002", 1));
		emoji.add(new Emoji(R.drawable.sb003,"\ue003", 1));
		emoji.add(new Emoji(R.drawable.sb004,"\ue004", 1));
		emoji.add(new Emoji(R.drawable.sb005,"\ue005", 1));
		emoji.add(new Emoji(R.drawable.sb00d,"\ue00d", 1));
		emoji.add(new Emoji(R.drawable.sb00e,"\ue00e", 1));
		emoji.add(new Emoji(R.drawable.sb00f,"\ue00f", 1));
		emoji.add(new Emoji(R.drawable.sb010,"\ue010", 1));
		emoji.add(new Emoji(R.drawable.sb011,"\ue011", 1));
		emoji.add(new Emoji(R.drawable.sb012,"\ue012", 1));
		emoji.add(new Emoji(R.drawable.sb056,"\ue056", 1));
		emoji.add(new Emoji(R.drawable.sb057,"\ue057", 1));
		emoji.add(new Emoji(R.drawable.sb058,"\ue058", 1));
		emoji.add(new Emoji(R.drawable.sb059,"\ue059", 1));
		emoji.add(new Emoji(R.drawable.sb05a,"\ue05a", 1));
		emoji.add(new Emoji(R.drawable.sb105,"\ue105", 1));
		emoji.add(new Emoji(R.drawable.sb106,"\ue106", 1));
		emoji.add(new Emoji(R.drawable.sb107,"\ue107", 1));
		emoji.add(new Emoji(R.drawable.sb108,"\ue108", 1));
		emoji.add(new Emoji(R.drawable.sb401,"\ue401", 1));
		emoji.add(new Emoji(R.drawable.sb402,"\ue402", 1));
		emoji.add(new Emoji(R.drawable.sb403,"\ue403", 1));
		emoji.add(new Emoji(R.drawable.sb404,"\ue404", 1));
		emoji.add(new Emoji(R.drawable.sb405,"\ue405", 1));
		emoji.add(new Emoji(R.drawable.sb406,"\ue406", 1));
		emoji.add(new Emoji(R.drawable.sb407,"\ue407", 1));
		emoji.add(new Emoji(R.drawable.sb408,"\ue408", 1));
		emoji.add(new Emoji(R.drawable.sb409,"\ue409", 1));
		emoji.add(new Emoji(R.drawable.sb40a,"\ue40a", 1));
		emoji.add(new Emoji(R.drawable.sb40b,"\ue40b", 1));
		emoji.add(new Emoji(R.drawable.sb40c,"\ue40c", 1));
		emoji.add(new Emoji(R.drawable.sb40d,"\ue40d", 1));
		emoji.add(new Emoji(R.drawable.sb40e,"\ue40e", 1));
		emoji.add(new Emoji(R.drawable.sb40f,"\ue40f", 1));
		emoji.add(new Emoji(R.drawable.sb410,"\ue410", 1));
		emoji.add(new Emoji(R.drawable.sb411,"\ue411", 1));
		emoji.add(new Emoji(R.drawable.sb412,"\ue412", 1));
		emoji.add(new Emoji(R.drawable.sb413,"\ue413", 1));
		emoji.add(new Emoji(R.drawable.sb414,"\ue414", 1));
		emoji.add(new Emoji(R.drawable.sb415,"\ue415", 1));
		emoji.add(new Emoji(R.drawable.sb416,"\ue416", 1));
		emoji.add(new Emoji(R.drawable.sb417,"\ue417", 1));
		emoji.add(new Emoji(R.drawable.sb418,"\ue418", 1));
		emoji.add(new Emoji(R.drawable.sb109,"\ue109", 1));
		emoji.add(new Emoji(R.drawable.sb10a,"\ue10a", 1));
		emoji.add(new Emoji(R.drawable.sb10b,"\ue10b", 1));
		emoji.add(new Emoji(R.drawable.sb10c,"\ue10c", 1));
		emoji.add(new Emoji(R.drawable.sb12b,"\ue12b", 1));
		emoji.add(new Emoji(R.drawable.sb152,"\ue152", 1));
		emoji.add(new Emoji(R.drawable.sb253,"\ue253", 1));
		emoji.add(new Emoji(R.drawable.sb515,"\ue515", 1));
		emoji.add(new Emoji(R.drawable.sb516,"\ue516", 1));
		emoji.add(new Emoji(R.drawable.sb517,"\ue517", 1));
		emoji.add(new Emoji(R.drawable.sb518,"\ue518", 1));
		emoji.add(new Emoji(R.drawable.sb519,"\ue519", 1));
		emoji.add(new Emoji(R.drawable.sb51a,"\ue51a", 1));
		emoji.add(new Emoji(R.drawable.sb51b,"\ue51b", 1));
		emoji.add(new Emoji(R.drawable.sb51c,"\ue51c", 1));
		emoji.add(new Emoji(R.drawable.sb51d,"\ue51d", 1));
		emoji.add(new Emoji(R.drawable.sb51e,"\ue51e", 1));
		emoji.add(new Emoji(R.drawable.sb51f,"\ue51f", 1));
		// Start of group 3 (EMOJI_TYPE_KIMOTI), 51 entries.
		emoji.add(new Emoji(R.drawable.sb10f,"\ue10f", 3));
		emoji.add(new Emoji(R.drawable.sb111,"\ue111", 3));
		emoji.add(new Emoji(R.drawable.sb13c,"\ue13c", 3));
		emoji.add(new Emoji(R.drawable.sb204,"\ue204", 3));
		emoji.add(new Emoji(R.drawable.sb20c,"\ue20c", 3));
		emoji.add(new Emoji(R.drawable.sb20d,"\ue20d", 3));
		emoji.add(new Emoji(R.drawable.sb20e,"\ue20e", 3));
		emoji.add(new Emoji(R.drawable.sb20f,"\ue20f", 3));
		emoji.add(new Emoji(R.drawable.sb311,"\ue311", 3));
		emoji.add(new Emoji(R.drawable.sb312,"\ue312", 3));
		emoji.add(new Emoji(R.drawable.sb31a,"\ue31a", 3));
		emoji.add(new Emoji(R.drawable.sb03e,"\ue03e", 3));
		emoji.add(new Emoji(R.drawable.sb326,"\ue326", 3));
		emoji.add(new Emoji(R.drawable.sb022,"\ue022", 3));
		emoji.add(new Emoji(R.drawable.sb023,"\ue023", 3));
		emoji.add(new Emoji(R.drawable.sb327,"\ue327", 3));
		emoji.add(new Emoji(R.drawable.sb328,"\ue328", 3));
		emoji.add(new Emoji(R.drawable.sb329,"\ue329", 3));
		emoji.add(new Emoji(R.drawable.sb32a,"\ue32a", 3));
		emoji.add(new Emoji(R.drawable.sb32b,"\ue32b", 3));
		emoji.add(new Emoji(R.drawable.sb32c,"\ue32c", 3));
		emoji.add(new Emoji(R.drawable.sb32d,"\ue32d", 3));
		emoji.add(new Emoji(R.drawable.sb437,"\ue437", 3));
		emoji.add(new Emoji(R.drawable.sb32e,"\ue32e", 3));
		emoji.add(new Emoji(R.drawable.sb32f,"\ue32f", 3));
		emoji.add(new Emoji(R.drawable.sb330,"\ue330", 3));
		emoji.add(new Emoji(R.drawable.sb331,"\ue331", 3));
		emoji.add(new Emoji(R.drawable.sb332,"\ue332", 3));
		emoji.add(new Emoji(R.drawable.sb333,"\ue333", 3));
		emoji.add(new Emoji(R.drawable.sb334,"\ue334", 3));
		emoji.add(new Emoji(R.drawable.sb335,"\ue335", 3));
		emoji.add(new Emoji(R.drawable.sb336,"\ue336", 3));
		emoji.add(new Emoji(R.drawable.sb337,"\ue337", 3));
		emoji.add(new Emoji(R.drawable.sb34b,"\ue34b", 3));
		emoji.add(new Emoji(R.drawable.sb419,"\ue419", 3));
		emoji.add(new Emoji(R.drawable.sb41a,"\ue41a", 3));
		emoji.add(new Emoji(R.drawable.sb41b,"\ue41b", 3));
		emoji.add(new Emoji(R.drawable.sb41c,"\ue41c", 3));
		emoji.add(new Emoji(R.drawable.sb41d,"\ue41d", 3));
		emoji.add(new Emoji(R.drawable.sb41e,"\ue41e", 3));
		emoji.add(new Emoji(R.drawable.sb41f,"\ue41f", 3));
		emoji.add(new Emoji(R.drawable.sb420,"\ue420", 3));
		emoji.add(new Emoji(R.drawable.sb421,"\ue421", 3));
		emoji.add(new Emoji(R.drawable.sb422,"\ue222", 3));
		emoji.add(new Emoji(R.drawable.sb423,"\ue423", 3));
		emoji.add(new Emoji(R.drawable.sb424,"\ue424", 3));
		emoji.add(new Emoji(R.drawable.sb425,"\ue425", 3));
		emoji.add(new Emoji(R.drawable.sb426,"\ue426", 3));
		emoji.add(new Emoji(R.drawable.sb427,"\ue427", 3));
		emoji.add(new Emoji(R.drawable.sb428,"\ue428", 3));
		emoji.add(new Emoji(R.drawable.sb429,"\ue429", 3));
		// Start of group 4 (EMOJI_TYPE_SIZEN and EMOJI_TYPE_TABEMONO), 123 entries.
		emoji.add(new Emoji(R.drawable.sb013,"\ue013", 4));
		emoji.add(new Emoji(R.drawable.sb014,"\ue014", 4));
		emoji.add(new Emoji(R.drawable.sb015,"\ue015", 4));
		emoji.add(new Emoji(R.drawable.sb016,"\ue016", 4));
		emoji.add(new Emoji(R.drawable.sb017,"\ue017", 4));
		emoji.add(new Emoji(R.drawable.sb018,"\ue018", 4));
		emoji.add(new Emoji(R.drawable.sb134,"\ue134", 4));
		emoji.add(new Emoji(R.drawable.sb135,"\ue135", 4));
		emoji.add(new Emoji(R.drawable.sb136,"\ue136", 4));
		emoji.add(new Emoji(R.drawable.sb123,"\ue123", 4));
		emoji.add(new Emoji(R.drawable.sb030,"\ue030", 4));
		emoji.add(new Emoji(R.drawable.sb031,"\ue031", 4));
		emoji.add(new Emoji(R.drawable.sb032,"\ue032", 4));
		emoji.add(new Emoji(R.drawable.sb033,"\ue033", 4));
		emoji.add(new Emoji(R.drawable.sb03b,"\ue03b", 4));
		emoji.add(new Emoji(R.drawable.sb048,"\ue048", 4));
		emoji.add(new Emoji(R.drawable.sb049,"\ue049", 4));
		emoji.add(new Emoji(R.drawable.sb04a,"\ue04a", 4));
		emoji.add(new Emoji(R.drawable.sb04b,"\ue04b", 4));
		emoji.add(new Emoji(R.drawable.sb04c,"\ue04c", 4));
		emoji.add(new Emoji(R.drawable.sb04d,"\ue04d", 4));
		emoji.add(new Emoji(R.drawable.sb110,"\ue110", 4));
		emoji.add(new Emoji(R.drawable.sb115,"\ue115", 4));
		emoji.add(new Emoji(R.drawable.sb117,"\ue117", 4));
		emoji.add(new Emoji(R.drawable.sb118,"\ue118", 4));
		emoji.add(new Emoji(R.drawable.sb119,"\ue119", 4));
		emoji.add(new Emoji(R.drawable.sb11a,"\ue11a", 4));
		emoji.add(new Emoji(R.drawable.sb11b,"\ue11b", 4));
		emoji.add(new Emoji(R.drawable.sb11c,"\ue11c", 4));
		emoji.add(new Emoji(R.drawable.sb11d,"\ue11d", 4));
		emoji.add(new Emoji(R.drawable.sb11e,"\ue11e", 4));
		emoji.add(new Emoji(R.drawable.sb11f,"\ue11f", 4));
		emoji.add(new Emoji(R.drawable.sb121,"\ue121", 4));
		emoji.add(new Emoji(R.drawable.sb122,"\ue122", 4));
		emoji.add(new Emoji(R.drawable.sb124,"\ue124", 4));
		emoji.add(new Emoji(R.drawable.sb125,"\ue125", 4));
		emoji.add(new Emoji(R.drawable.sb130,"\ue130", 4));
		emoji.add(new Emoji(R.drawable.sb131,"\ue131", 4));
		emoji.add(new Emoji(R.drawable.sb132,"\ue132", 4));
		emoji.add(new Emoji(R.drawable.sb13d,"\ue13d", 4));
		emoji.add(new Emoji(R.drawable.sb201,"\ue201", 4));
		emoji.add(new Emoji(R.drawable.sb303,"\ue303", 4));
		emoji.add(new Emoji(R.drawable.sb304,"\ue304", 4));
		emoji.add(new Emoji(R.drawable.sb305,"\ue305", 4));
		emoji.add(new Emoji(R.drawable.sb306,"\ue306", 4));
		emoji.add(new Emoji(R.drawable.sb307,"\ue307", 4));
		emoji.add(new Emoji(R.drawable.sb308,"\ue308", 4));
		emoji.add(new Emoji(R.drawable.sb345,"\ue345", 4));
		emoji.add(new Emoji(R.drawable.sb346,"\ue346", 4));
		emoji.add(new Emoji(R.drawable.sb347,"\ue347", 4));
		emoji.add(new Emoji(R.drawable.sb348,"\ue348", 4));
		emoji.add(new Emoji(R.drawable.sb349,"\ue349", 4));
		emoji.add(new Emoji(R.drawable.sb34a,"\ue34a", 4));
		emoji.add(new Emoji(R.drawable.sb42a,"\ue42a", 4));
		emoji.add(new Emoji(R.drawable.sb42b,"\ue42b", 4));
		emoji.add(new Emoji(R.drawable.sb42c,"\ue42c", 4));
		emoji.add(new Emoji(R.drawable.sb42d,"\ue42d", 4));
		emoji.add(new Emoji(R.drawable.sb436,"\ue436", 4));
		emoji.add(new Emoji(R.drawable.sb43b,"\ue43b", 4));
		emoji.add(new Emoji(R.drawable.sb43c,"\ue43c", 4));
		emoji.add(new Emoji(R.drawable.sb43e,"\ue43e", 4));
		emoji.add(new Emoji(R.drawable.sb43f,"\ue43f", 4));
		emoji.add(new Emoji(R.drawable.sb440,"\ue440", 4));
		emoji.add(new Emoji(R.drawable.sb441,"\ue441", 4));
		emoji.add(new Emoji(R.drawable.sb442,"\ue442", 4));
		emoji.add(new Emoji(R.drawable.sb443,"\ue443", 4));
		emoji.add(new Emoji(R.drawable.sb444,"\ue444", 4));
		emoji.add(new Emoji(R.drawable.sb445,"\ue445", 4));
		emoji.add(new Emoji(R.drawable.sb446,"\ue446", 4));
		emoji.add(new Emoji(R.drawable.sb447,"\ue447", 4));
		emoji.add(new Emoji(R.drawable.sb448,"\ue448", 4));
		emoji.add(new Emoji(R.drawable.sb449,"\ue449", 4));
		emoji.add(new Emoji(R.drawable.sb44a,"\ue44a", 4));
		emoji.add(new Emoji(R.drawable.sb44b,"\ue44b", 4));
		emoji.add(new Emoji(R.drawable.sb44c,"\ue44c", 4));
		emoji.add(new Emoji(R.drawable.sb04e,"\ue04e", 4));
		emoji.add(new Emoji(R.drawable.sb04f,"\ue04f", 4));
		emoji.add(new Emoji(R.drawable.sb050,"\ue050", 4));
		emoji.add(new Emoji(R.drawable.sb051,"\ue051", 4));
		emoji.add(new Emoji(R.drawable.sb019,"\ue019", 4));
		emoji.add(new Emoji(R.drawable.sb01a,"\ue01a", 4));
		emoji.add(new Emoji(R.drawable.sb052,"\ue052", 4));
		emoji.add(new Emoji(R.drawable.sb053,"\ue053", 4));
		emoji.add(new Emoji(R.drawable.sb054,"\ue054", 4));
		emoji.add(new Emoji(R.drawable.sb055,"\ue055", 4));
		emoji.add(new Emoji(R.drawable.sb520,"\ue520", 4));
		emoji.add(new Emoji(R.drawable.sb521,"\ue521", 4));
		emoji.add(new Emoji(R.drawable.sb522,"\ue522", 4));
		emoji.add(new Emoji(R.drawable.sb523,"\ue523", 4));
		emoji.add(new Emoji(R.drawable.sb524,"\ue524", 4));
		emoji.add(new Emoji(R.drawable.sb525,"\ue525", 4));
		emoji.add(new Emoji(R.drawable.sb526,"\ue526", 4));
		emoji.add(new Emoji(R.drawable.sb527,"\ue527", 4));
		emoji.add(new Emoji(R.drawable.sb528,"\ue528", 4));
		emoji.add(new Emoji(R.drawable.sb529,"\ue529", 4));
		emoji.add(new Emoji(R.drawable.sb52a,"\ue52a", 4));
		emoji.add(new Emoji(R.drawable.sb52b,"\ue52b", 4));
		emoji.add(new Emoji(R.drawable.sb52c,"\ue52c", 4));
		emoji.add(new Emoji(R.drawable.sb52d,"\ue52d", 4));
		emoji.add(new Emoji(R.drawable.sb52e,"\ue52e", 4));
		emoji.add(new Emoji(R.drawable.sb52f,"\ue52f", 4));
		emoji.add(new Emoji(R.drawable.sb530,"\ue530", 4));
		emoji.add(new Emoji(R.drawable.sb531,"\ue531", 4));
		emoji.add(new Emoji(R.drawable.sb043,"\ue043", 4));
		emoji.add(new Emoji(R.drawable.sb044,"\ue044", 4));
		emoji.add(new Emoji(R.drawable.sb045,"\ue045", 4));
		emoji.add(new Emoji(R.drawable.sb046,"\ue046", 4));
		emoji.add(new Emoji(R.drawable.sb047,"\ue047", 4));
		emoji.add(new Emoji(R.drawable.sb120,"\ue120", 4));
		emoji.add(new Emoji(R.drawable.sb338,"\ue338", 4));
		emoji.add(new Emoji(R.drawable.sb339,"\ue339", 4));
		emoji.add(new Emoji(R.drawable.sb33a,"\ue33a", 4));
		emoji.add(new Emoji(R.drawable.sb33b,"\ue33b", 4));
		emoji.add(new Emoji(R.drawable.sb33c,"\ue33c", 4));
		emoji.add(new Emoji(R.drawable.sb33d,"\ue33d", 4));
		emoji.add(new Emoji(R.drawable.sb33e,"\ue33e", 4));
		emoji.add(new Emoji(R.drawable.sb33f,"\ue33f", 4));
		emoji.add(new Emoji(R.drawable.sb340,"\ue340", 4));
		emoji.add(new Emoji(R.drawable.sb341,"\ue341", 4));
		emoji.add(new Emoji(R.drawable.sb342,"\ue342", 4));
		emoji.add(new Emoji(R.drawable.sb343,"\ue343", 4));
		emoji.add(new Emoji(R.drawable.sb344,"\ue344", 4));
		emoji.add(new Emoji(R.drawable.sb34c,"\ue34c", 4));
		// Start of group 5 (EMOJI_TYPE_MONO), 131 entries; here it comes before group 2, the
		// reverse of the order in getEmojiListAu.
		emoji.add(new Emoji(R.drawable.sb006,"\ue006", 5));
		emoji.add(new Emoji(R.drawable.sb007,"\ue007", 5));
		emoji.add(new Emoji(R.drawable.sb008,"\ue008", 5));
		emoji.add(new Emoji(R.drawable.sb009,"\ue009", 5));
		emoji.add(new Emoji(R.drawable.sb00a,"\ue00a", 5));
		emoji.add(new Emoji(R.drawable.sb00b,"\ue00b", 5));
		emoji.add(new Emoji(R.drawable.sb00c,"\ue00c", 5));
		emoji.add(new Emoji(R.drawable.sb01b,"\ue01b", 5));
		emoji.add(new Emoji(R.drawable.sb01c,"\ue01c", 5));
		emoji.add(new Emoji(R.drawable.sb01d,"\ue01d", 5));
		emoji.add(new Emoji(R.drawable.sb01e,"\ue01e", 5));
		emoji.add(new Emoji(R.drawable.sb01f,"\ue01f", 5));
		emoji.add(new Emoji(R.drawable.sb024,"\ue024", 5));
		emoji.add(new Emoji(R.drawable.sb025,"\ue025", 5));
		emoji.add(new Emoji(R.drawable.sb026,"\ue026", 5));
		emoji.add(new Emoji(R.drawable.sb027,"\ue027", 5));
		emoji.add(new Emoji(R.drawable.sb028,"\ue028", 5));
		emoji.add(new Emoji(R.drawable.sb029,"\ue029", 5));
		emoji.add(new Emoji(R.drawable.sb02a,"\ue02a", 5));
		emoji.add(new Emoji(R.drawable.sb02b,"\ue02b", 5));
		emoji.add(new Emoji(R.drawable.sb02c,"\ue02c", 5));
		emoji.add(new Emoji(R.drawable.sb02d,"\ue02d", 5));
		emoji.add(new Emoji(R.drawable.sb02e,"\ue02e", 5));
		emoji.add(new Emoji(R.drawable.sb02f,"\ue02f", 5));
		emoji.add(new Emoji(R.drawable.sb034,"\ue034", 5));
		emoji.add(new Emoji(R.drawable.sb035,"\ue035", 5));
		emoji.add(new Emoji(R.drawable.sb036,"\ue036", 5));
		emoji.add(new Emoji(R.drawable.sb037,"\ue037", 5));
		emoji.add(new Emoji(R.drawable.sb038,"\ue038", 5));
		emoji.add(new Emoji(R.drawable.sb039,"\ue039", 5));
		emoji.add(new Emoji(R.drawable.sb03a,"\ue03a", 5));
		emoji.add(new Emoji(R.drawable.sb03c,"\ue03c", 5));
		emoji.add(new Emoji(R.drawable.sb03d,"\ue03d", 5));
		emoji.add(new Emoji(R.drawable.sb03f,"\ue03f", 5));
		emoji.add(new Emoji(R.drawable.sb040,"\ue040", 5));
		emoji.add(new Emoji(R.drawable.sb041,"\ue041", 5));
		emoji.add(new Emoji(R.drawable.sb042,"\ue042", 5));
		emoji.add(new Emoji(R.drawable.sb101,"\ue101", 5));
		emoji.add(new Emoji(R.drawable.sb102,"\ue102", 5));
		emoji.add(new Emoji(R.drawable.sb103,"\ue103", 5));
		emoji.add(new Emoji(R.drawable.sb104,"\ue104", 5));
		emoji.add(new Emoji(R.drawable.sb10d,"\ue10d", 5));
		emoji.add(new Emoji(R.drawable.sb10e,"\ue10e", 5));
		emoji.add(new Emoji(R.drawable.sb112,"\ue112", 5));
		emoji.add(new Emoji(R.drawable.sb113,"\ue113", 5));
		emoji.add(new Emoji(R.drawable.sb114,"\ue114", 5));
		emoji.add(new Emoji(R.drawable.sb116,"\ue116", 5));
		emoji.add(new Emoji(R.drawable.sb129,"\ue129", 5));
		emoji.add(new Emoji(R.drawable.sb12a,"\ue12a", 5));
		emoji.add(new Emoji(R.drawable.sb13b,"\ue13b", 5));
		emoji.add(new Emoji(R.drawable.sb137,"\ue137", 5));
		emoji.add(new Emoji(R.drawable.sb13e,"\ue13e", 5));
		emoji.add(new Emoji(R.drawable.sb13f,"\ue13f", 5));
		emoji.add(new Emoji(R.drawable.sb140,"\ue140", 5));
		emoji.add(new Emoji(R.drawable.sb141,"\ue141", 5));
		emoji.add(new Emoji(R.drawable.sb142,"\ue142", 5));
		emoji.add(new Emoji(R.drawable.sb143,"\ue143", 5));
		emoji.add(new Emoji(R.drawable.sb144,"\ue144", 5));
		emoji.add(new Emoji(R.drawable.sb145,"\ue145", 5));
		emoji.add(new Emoji(R.drawable.sb146,"\ue146", 5));
		emoji.add(new Emoji(R.drawable.sb147,"\ue147", 5));
		emoji.add(new Emoji(R.drawable.sb148,"\ue148", 5));
		emoji.add(new Emoji(R.drawable.sb14b,"\ue14b", 5));
		emoji.add(new Emoji(R.drawable.sb14c,"\ue14c", 5));
		emoji.add(new Emoji(R.drawable.sb14e,"\ue14e", 5));
		emoji.add(new Emoji(R.drawable.sb155,"\ue155", 5));
		emoji.add(new Emoji(R.drawable.sb157,"\ue157", 5));
		emoji.add(new Emoji(R.drawable.sb158,"\ue158", 5));
		emoji.add(new Emoji(R.drawable.sb159,"\ue159", 5));
		emoji.add(new Emoji(R.drawable.sb15a,"\ue15a", 5));
		emoji.add(new Emoji(R.drawable.sb202,"\ue202", 5));
		emoji.add(new Emoji(R.drawable.sb208,"\ue208", 5));
		emoji.add(new Emoji(R.drawable.sb301,"\ue301", 5));
		emoji.add(new Emoji(R.drawable.sb302,"\ue302", 5));
		emoji.add(new Emoji(R.drawable.sb309,"\ue309", 5));
		emoji.add(new Emoji(R.drawable.sb30a,"\ue30a", 5));
		emoji.add(new Emoji(R.drawable.sb30b,"\ue30b", 5));
		emoji.add(new Emoji(R.drawable.sb30c,"\ue30c", 5));
		emoji.add(new Emoji(R.drawable.sb30e,"\ue30e", 5));
		emoji.add(new Emoji(R.drawable.sb30f,"\ue30f", 5));
		emoji.add(new Emoji(R.drawable.sb310,"\ue310", 5));
		emoji.add(new Emoji(R.drawable.sb313,"\ue313", 5));
		emoji.add(new Emoji(R.drawable.sb314,"\ue314", 5));
		emoji.add(new Emoji(R.drawable.sb316,"\ue316", 5));
		emoji.add(new Emoji(R.drawable.sb317,"\ue317", 5));
		emoji.add(new Emoji(R.drawable.sb318,"\ue318", 5));
		emoji.add(new Emoji(R.drawable.sb319,"\ue319", 5));
		emoji.add(new Emoji(R.drawable.sb31b,"\ue31b", 5));
		emoji.add(new Emoji(R.drawable.sb31c,"\ue31c", 5));
		emoji.add(new Emoji(R.drawable.sb31d,"\ue31d", 5));
		emoji.add(new Emoji(R.drawable.sb31e,"\ue31e", 5));
		emoji.add(new Emoji(R.drawable.sb31f,"\ue31f", 5));
		emoji.add(new Emoji(R.drawable.sb320,"\ue320", 5));
		emoji.add(new Emoji(R.drawable.sb321,"\ue321", 5));
		emoji.add(new Emoji(R.drawable.sb322,"\ue322", 5));
		emoji.add(new Emoji(R.drawable.sb323,"\ue323", 5));
		emoji.add(new Emoji(R.drawable.sb324,"\ue324", 5));
		emoji.add(new Emoji(R.drawable.sb325,"\ue325", 5));
		emoji.add(new Emoji(R.drawable.sb34d,"\ue34d", 5));
		emoji.add(new Emoji(R.drawable.sb42e,"\ue42e", 5));
		emoji.add(new Emoji(R.drawable.sb42f,"\ue42f", 5));
		emoji.add(new Emoji(R.drawable.sb430,"\ue430", 5));
		emoji.add(new Emoji(R.drawable.sb431,"\ue431", 5));
		emoji.add(new Emoji(R.drawable.sb432,"\ue432", 5));
		emoji.add(new Emoji(R.drawable.sb433,"\ue433", 5));
		emoji.add(new Emoji(R.drawable.sb434,"\ue434", 5));
		emoji.add(new Emoji(R.drawable.sb435,"\ue435", 5));
		emoji.add(new Emoji(R.drawable.sb438,"\ue438", 5));
		emoji.add(new Emoji(R.drawable.sb439,"\ue439", 5));
		emoji.add(new Emoji(R.drawable.sb43a,"\ue43a", 5));
		emoji.add(new Emoji(R.drawable.sb43d,"\ue43d", 5));
		emoji.add(new Emoji(R.drawable.sb501,"\ue501", 5));
		emoji.add(new Emoji(R.drawable.sb502,"\ue502", 5));
		emoji.add(new Emoji(R.drawable.sb503,"\ue503", 5));
		emoji.add(new Emoji(R.drawable.sb504,"\ue504", 5));
		emoji.add(new Emoji(R.drawable.sb505,"\ue505", 5));
		emoji.add(new Emoji(R.drawable.sb506,"\ue506", 5));
		emoji.add(new Emoji(R.drawable.sb507,"\ue507", 5));
		emoji.add(new Emoji(R.drawable.sb508,"\ue508", 5));
		emoji.add(new Emoji(R.drawable.sb509,"\ue509", 5));
		emoji.add(new Emoji(R.drawable.sb50a,"\ue50a", 5));
		emoji.add(new Emoji(R.drawable.sb50b,"\ue50b", 5));
		emoji.add(new Emoji(R.drawable.sb50c,"\ue50c", 5));
		emoji.add(new Emoji(R.drawable.sb50d,"\ue50d", 5));
		emoji.add(new Emoji(R.drawable.sb50e,"\ue50e", 5));
		emoji.add(new Emoji(R.drawable.sb50f,"\ue50f", 5));
		emoji.add(new Emoji(R.drawable.sb510,"\ue510", 5));
		emoji.add(new Emoji(R.drawable.sb511,"\ue511", 5));
		emoji.add(new Emoji(R.drawable.sb512,"\ue512", 5));
		emoji.add(new Emoji(R.drawable.sb513,"\ue513", 5));
		emoji.add(new Emoji(R.drawable.sb514,"\ue514", 5));
		// Start of group 2 (EMOJI_TYPE_MOJI), 104 entries, the last group in this list.
		emoji.add(new Emoji(R.drawable.sb020,"\ue020", 2));
		emoji.add(new Emoji(R.drawable.sb021,"\ue021", 2));
		emoji.add(new Emoji(R.drawable.sb126,"\ue126", 2));
		emoji.add(new Emoji(R.drawable.sb127,"\ue127", 2));
		emoji.add(new Emoji(R.drawable.sb128,"\ue128", 2));
		emoji.add(new Emoji(R.drawable.sb12c,"\ue12c", 2));
		emoji.add(new Emoji(R.drawable.sb12d,"\ue12d", 2));
		emoji.add(new Emoji(R.drawable.sb12e,"\ue12e", 2));
		emoji.add(new Emoji(R.drawable.sb12f,"\ue12f", 2));
		emoji.add(new Emoji(R.drawable.sb138,"\ue138", 2));
		emoji.add(new Emoji(R.drawable.sb139,"\ue139", 2));
		emoji.add(new Emoji(R.drawable.sb13a,"\ue13a", 2));
		emoji.add(new Emoji(R.drawable.sb149,"\ue149", 2));
		emoji.add(new Emoji(R.drawable.sb14a,"\ue14a", 2));
		emoji.add(new Emoji(R.drawable.sb14d,"\ue14d", 2));
		emoji.add(new Emoji(R.drawable.sb14f,"\ue14f", 2));
		emoji.add(new Emoji(R.drawable.sb150,"\ue150", 2));
		emoji.add(new Emoji(R.drawable.sb151,"\ue151", 2));
		emoji.add(new Emoji(R.drawable.sb153,"\ue153", 2));
		emoji.add(new Emoji(R.drawable.sb154,"\ue154", 2));
		emoji.add(new Emoji(R.drawable.sb156,"\ue156", 2));
		emoji.add(new Emoji(R.drawable.sb203,"\ue203", 2));
		emoji.add(new Emoji(R.drawable.sb205,"\ue205", 2));
		emoji.add(new Emoji(R.drawable.sb206,"\ue206", 2));
		emoji.add(new Emoji(R.drawable.sb207,"\ue207", 2));
		emoji.add(new Emoji(R.drawable.sb209,"\ue209", 2));
		emoji.add(new Emoji(R.drawable.sb20a,"\ue20a", 2));
		emoji.add(new Emoji(R.drawable.sb20b,"\ue20b", 2));
		emoji.add(new Emoji(R.drawable.sb210,"\ue210", 2));
		emoji.add(new Emoji(R.drawable.sb211,"\ue211", 2));
		emoji.add(new Emoji(R.drawable.sb212,"\ue212", 2));
		emoji.add(new Emoji(R.drawable.sb213,"\ue213", 2));
		emoji.add(new Emoji(R.drawable.sb214,"\ue214", 2));
		emoji.add(new Emoji(R.drawable.sb133,"\ue133", 2));
		emoji.add(new Emoji(R.drawable.sb215,"\ue215", 2));
		emoji.add(new Emoji(R.drawable.sb216,"\ue216", 2));
		emoji.add(new Emoji(R.drawable.sb217,"\ue217", 2));
		emoji.add(new Emoji(R.drawable.sb218,"\ue218", 2));
		emoji.add(new Emoji(R.drawable.sb219,"\ue219", 2));
		emoji.add(new Emoji(R.drawable.sb21a,"\ue21a", 2));
		emoji.add(new Emoji(R.drawable.sb21b,"\ue21b", 2));
		emoji.add(new Emoji(R.drawable.sb21c,"\ue21c", 2));
		emoji.add(new Emoji(R.drawable.sb21d,"\ue21d", 2));
		emoji.add(new Emoji(R.drawable.sb21e,"\ue21e", 2));
		emoji.add(new Emoji(R.drawable.sb21f,"\ue21f", 2));
		emoji.add(new Emoji(R.drawable.sb220,"\ue220", 2));
		emoji.add(new Emoji(R.drawable.sb221,"\ue221", 2));
		emoji.add(new Emoji(R.drawable.sb222,"\ue222", 2));
		emoji.add(new Emoji(R.drawable.sb223,"\ue223", 2));
		emoji.add(new Emoji(R.drawable.sb224,"\ue224", 2));
		emoji.add(new Emoji(R.drawable.sb225,"\ue225", 2));
		emoji.add(new Emoji(R.drawable.sb226,"\ue226", 2));
		emoji.add(new Emoji(R.drawable.sb227,"\ue227", 2));
		emoji.add(new Emoji(R.drawable.sb228,"\ue228", 2));
		emoji.add(new Emoji(R.drawable.sb229,"\ue229", 2));
		emoji.add(new Emoji(R.drawable.sb22a,"\ue22a", 2));
		emoji.add(new Emoji(R.drawable.sb22b,"\ue22b", 2));
		emoji.add(new Emoji(R.drawable.sb22c,"\ue22c", 2));
		emoji.add(new Emoji(R.drawable.sb22d,"\ue22d", 2));
		emoji.add(new Emoji(R.drawable.sb24c,"\ue24c", 2));
		emoji.add(new Emoji(R.drawable.sb24d,"\ue24d", 2));
		emoji.add(new Emoji(R.drawable.sb24e,"\ue24e", 2));
		emoji.add(new Emoji(R.drawable.sb24f,"\ue24f", 2));
		emoji.add(new Emoji(R.drawable.sb250,"\ue250", 2));
		emoji.add(new Emoji(R.drawable.sb251,"\ue251", 2));
		emoji.add(new Emoji(R.drawable.sb30d,"\ue30d", 2));
		emoji.add(new Emoji(R.drawable.sb315,"\ue315", 2));
		emoji.add(new Emoji(R.drawable.sb22e,"\ue22e", 2));
		emoji.add(new Emoji(R.drawable.sb22f,"\ue22f", 2));
		emoji.add(new Emoji(R.drawable.sb230,"\ue230", 2));
		emoji.add(new Emoji(R.drawable.sb231,"\ue231", 2));
		emoji.add(new Emoji(R.drawable.sb232,"\ue232", 2));
		emoji.add(new Emoji(R.drawable.sb233,"\ue233", 2));
		emoji.add(new Emoji(R.drawable.sb234,"\ue234", 2));
		emoji.add(new Emoji(R.drawable.sb235,"\ue235", 2));
		emoji.add(new Emoji(R.drawable.sb236,"\ue236", 2));
		emoji.add(new Emoji(R.drawable.sb237,"\ue237", 2));
		emoji.add(new Emoji(R.drawable.sb238,"\ue238", 2));
		emoji.add(new Emoji(R.drawable.sb239,"\ue239", 2));
		emoji.add(new Emoji(R.drawable.sb23a,"\ue23a", 2));
		emoji.add(new Emoji(R.drawable.sb23b,"\ue23b", 2));
		emoji.add(new Emoji(R.drawable.sb23c,"\ue23c", 2));
		emoji.add(new Emoji(R.drawable.sb23d,"\ue23d", 2));
		emoji.add(new Emoji(R.drawable.sb23e,"\ue23e", 2));
		emoji.add(new Emoji(R.drawable.sb23f,"\ue23f", 2));
		emoji.add(new Emoji(R.drawable.sb240,"\ue240", 2));
		emoji.add(new Emoji(R.drawable.sb241,"\ue241", 2));
		emoji.add(new Emoji(R.drawable.sb242,"\ue242", 2));
		emoji.add(new Emoji(R.drawable.sb243,"\ue243", 2));
		emoji.add(new Emoji(R.drawable.sb244,"\ue244", 2));
		emoji.add(new Emoji(R.drawable.sb245,"\ue245", 2));
		emoji.add(new Emoji(R.drawable.sb246,"\ue246", 2));
		emoji.add(new Emoji(R.drawable.sb247,"\ue247", 2));
		emoji.add(new Emoji(R.drawable.sb248,"\ue248", 2));
		emoji.add(new Emoji(R.drawable.sb249,"\ue249", 2));
		emoji.add(new Emoji(R.drawable.sb24a,"\ue24a", 2));
		emoji.add(new Emoji(R.drawable.sb24b,"\ue24b", 2));
		emoji.add(new Emoji(R.drawable.sb252,"\ue252", 2));
		emoji.add(new Emoji(R.drawable.sb532,"\ue532", 2));
		emoji.add(new Emoji(R.drawable.sb533,"\ue533", 2));
		emoji.add(new Emoji(R.drawable.sb534,"\ue534", 2));
		emoji.add(new Emoji(R.drawable.sb535,"\ue535", 2));
		emoji.add(new Emoji(R.drawable.sb536,"\ue536", 2));
		emoji.add(new Emoji(R.drawable.sb537,"\ue537", 2));
		// Returns 62 + 51 + 123 + 131 + 104 = 471 entries as a new mutable list.
		return emoji;
	}
	
	/**
	 * Records emoji as the most recent choice in a history of at most MAX_HISTORY_COUNT rows. It
	 * loads the table newest first with getEmoji(db). If a row has the same emojiId and code, that
	 * row keeps its id and gets a fresh insertDate through update. Otherwise, at 35 or more rows
	 * it overwrites the last-listed row, which has the smallest insertDate; below 35 it adds a row
	 * through insert. The argument is changed: its id becomes the id of the row it refreshed or
	 * overwrote, but stays untouched on the insert paths. createTable must have run on db first.
	 */
	public static void emojiInsert(SQLiteDatabase db,Emoji emoji){
		// The helpers called below catch their own failures, so this catch only sees errors raised
		// by the comparisons and list access in this method. In every case the caller gets no
		// signal, and any write that already ran is kept.
		try{
			// Reads every row in one query before deciding anything, so the decision is based on
			// the table as it stood at this point.
			List<Emoji> l = getEmoji(db);
			// getEmoji returns null rather than an empty list when it reads no rows, so this null
			// test, not a size check, is what detects an empty history. A missing table also
			// yields null, and the insert that follows then fails and is swallowed as well.
			if(l != null){
				// Cleared by any match. If it is still true after the loop, the emoji is new to
				// the history and needs a row of its own, either overwritten or inserted.
				boolean flag = true;
				// The loop does not stop at the first match. If two rows hold the same pair, each
				// is refreshed in turn with its own id, so duplicate rows stay separate rather
				// than being merged into one.
				for(int i = 0 ; i < l.size() ; i++){
					//新しい絵文字の絵文字コートと同じでないか
					if(l.get(i).getEmojiId() == emoji.getEmojiId() && l.get(i).getEmojiCode().equals(emoji.getEmojiCode())){
						// Only the flag changes here; the overwrite and insert branches below are
						// skipped for this call once any row has matched.
						flag =false;
						// Copies the stored row's id onto the caller's emoji, so that update
						// targets this existing row instead of a new one being created.
						emoji.setId(l.get(i).getId());
						// Writes the matched emojiId and code back unchanged, takes emojiType from
						// the argument, and sets insertDate to the current time, so this entry
						// comes first on the next newest-first read.
						update(db,emoji);
					}
				}
				// Reached with flag still true only when no stored row had the same emojiId and
				// code.
				if(flag){
					// The >= test also holds a table that already has more than MAX_HISTORY_COUNT
					// rows at its current size instead of letting it grow. For example, 35 rows
					// plus a new emoji lead to an overwrite, which leaves 35 rows.
					if(l.size() >= MAX_HISTORY_COUNT){
						// The list is sorted by insertDate in descending order, so its last
						// element is the row chosen longest ago. insertDate is compared as text,
						// which follows numeric order only while all stored millisecond values
						// have the same number of digits; a value of 9 stored as text would sort
						// above 10.
						emoji.setId(l.get(l.size() -1).getId());
						// Overwriting in place keeps the row count fixed and reuses the oldest
						// row's id, so no new id is taken while the history is full.
						update(db,emoji);
					}else{
						// Below the cap a new row is added. insert picks MAX(id) + 1 as the id, so
						// with ids 1 to 34 present the new row gets 35; the argument's own id is
						// not set.
						insert(db, emoji);
					}
				}	
			}else{
				// With no rows read, the emoji becomes the first row through the same insert used
				// below the cap.
				insert(db, emoji);
			}
		}catch(Exception e){
		}
	}
	
	/**
	 * Creates the history table only if it is absent. Because of IF NOT EXISTS, repeated calls
	 * leave an existing table and its rows untouched, and an existing table with different columns
	 * is also left as it is. Every other database method here assumes this table exists.
	 */
	public static void createTable(SQLiteDatabase db){
		try{
			// emojiId and insertDate are declared TEXT even though both hold numbers. insert
			// writes them through String.valueOf, update binds insertDate as a long that SQLite's
			// text affinity stores as text, and the readers turn emojiId back into an int with
			// getInt. id is INTEGER PRIMARY KEY, so SQLite keeps it unique.
			String confirmSQL = "CREATE TABLE IF NOT EXISTS emoji(id INTEGER PRIMARY KEY," +
					"emojiId TEXT,emojiCode TEXT,emojiType INTEGER, insertDate TEXT);";
			// Runs a single statement that returns no rows; any failure, such as a closed or
			// read-only database, is dropped by the empty catch below.
			db.execSQL(confirmSQL);
		}catch(Exception e){
		}
	}
	
	/**
	 * Adds e as a new row whose id is one more than the current largest id, with insertDate set to
	 * the current time in milliseconds, stored as a decimal string. The id is worked out in a
	 * separate query before the write. e's own id is neither read nor set, so afterwards the
	 * caller's object does not hold the id of its row.
	 */
	public static void insert(SQLiteDatabase db,Emoji e){
		try{
			// An aggregate column, so the query yields exactly one row whatever the table holds;
			// on an empty table that row's value is NULL.
			String[] field = { "MAX(id)"};
			// No selection or ordering is passed, because MAX already covers every row.
			Cursor c = db.query("emoji", field, null, null, null, null, null);
			Long id;
			// For this aggregate query the count is 1 even on an empty table, so the else branch
			// runs only if the cursor reports no rows at all. On an empty table the id is whatever
			// getLong returns for the NULL value, plus one.
			if (c.getCount() > 0) {
				c.moveToFirst();
				// Example: rows with ids 3 and 7 give a MAX of 7 and a new id of 8. Gaps left by
				// delete are not filled while a larger id still exists.
				id = c.getLong(0) + 1;
			}else{
				// The first id when the cursor has no row; the suffix on 1l is a lowercase L,
				// marking a long literal.
				id = 1l;
			}
			// The cursor is closed before the INSERT runs; if the query above throws, the catch is
			// reached before this line.
			c.close();
			// The time is captured once per insert; getTime gives milliseconds since the epoch,
			// which become the insertDate text that getEmoji(db) sorts by.
			Date d = new Date();
			String insert = "INSERT INTO emoji ( " + 
					" id, emojiId, emojiCode, emojiType, insertDate) values ( ?, ?, ?, ?, ?);";
			// The bind arguments fill the five placeholders in the order the columns are named;
			// emojiId is turned into a string to match its TEXT column, and a duplicate id makes
			// the INSERT fail, which is then swallowed.
			db.execSQL(insert, new Object[] {
					id,
					String.valueOf(e.getEmojiId()),
					e.getEmojiCode(),
					e.getEmojiType(),
					String.valueOf(d.getTime()) });
		}catch(Exception ei){
		}
	}
	
	/**
	 * Overwrites every data column of the row whose id equals emo.getId() and stamps insertDate
	 * with the current time; this is how emojiInsert moves an entry to the front of the
	 * newest-first history or reuses the oldest row. If no row has that id, nothing changes and no
	 * error is raised, because an UPDATE that matches zero rows is not a failure in SQLite.
	 */
	public static void update(SQLiteDatabase db,Emoji emo){
		try{
			// Each call takes its own timestamp, so a refreshed row sorts above rows stamped at
			// earlier milliseconds, as long as the stored values have equal digit counts.
			Date d = new Date();

			// The WHERE placeholder comes last, so the id has to be the last bind argument; the
			// earlier four must follow the column order written here.
			String update = "UPDATE emoji SET "+
					"emojiId = ?,emojiCode = ?,emojiType = ?,insertDate = ?" +
					" WHERE id = ?;";
			// insertDate is bound as a long here, while insert binds a string. The column's TEXT
			// affinity stores both as text, so rows written by either path compare the same way
			// when getEmoji sorts them.
			db.execSQL(update, new Object[] {
					String.valueOf(emo.getEmojiId()),
					emo.getEmojiCode(),
					emo.getEmojiType(),
					d.getTime(),
					emo.getId() });
		}catch(Exception e){
		}
	}
	
	/**
	 * Removes the row whose id equals emo.getId(), formatting the id into the statement text with
	 * String.valueOf. Other rows keep their ids, and insert does not reuse the freed id while a
	 * larger one exists. Deleting the row with the largest id lets the next insert take that id
	 * again.
	 */
	public static void delete(SQLiteDatabase db,Emoji emo){
		try{
			String delete = "DELETE FROM emoji WHERE id = "+
					String.valueOf(emo.getId()) +
					";";
			// An id with no row deletes nothing and raises nothing, so a second call with the same
			// emoji has no effect.
			db.execSQL(delete);
		}catch(Exception e){
		}
	}
	/**
	 * Empties the history but keeps the table, so createTable does not need to run again. The next
	 * emojiInsert then reads null and inserts, with the id based on the MAX(id) of an empty table.
	 */
	public static void deleteAll(SQLiteDatabase db){
		try{
			String delete = "DELETE FROM emoji;";
			// A statement with no WHERE clause removes every row in one step; as in the other
			// methods, a failure leaves the rows in place with no signal.
			db.execSQL(delete);
		}catch(Exception e){
		}
	}
	/**
	 * Reads one history row by primary key into a new Emoji, then sets its id and insertDate
	 * through setters after construction. Returns null when no row has that id or when the query
	 * throws. Because id is the primary key, at most one row can match.
	 */
	public static Emoji getEmoji(SQLiteDatabase db,int id){
		Emoji emo = null;
		try{
			// All five columns are fetched by name, and the reads below look up each index by
			// name, so the order of this array does not matter.
			String[] columns = {"id", "emojiId","emojiCode","emojiType","insertDate"};
			// The int id is formatted into the selection text without quotes, which matches the
			// INTEGER PRIMARY KEY column directly.
			Cursor c = db.query("emoji", columns, "id = "+String.valueOf(id), null, null, null,null);
			// A count of zero means no such id, and emo stays null.
			if(c != null && c.getCount() > 0){
				// A new cursor sits before the first row, so a single moveToNext reaches the only
				// matching row.
				c.moveToNext();
				// emojiId is stored as TEXT and read with getInt, which relies on SQLite
				// converting the stored decimal text back to a number; the constructor takes the
				// same three values as the catalogue entries.
				emo = new Emoji(c.getInt(c.getColumnIndex("emojiId")),
						c.getString(c.getColumnIndex("emojiCode")),
						c.getInt(c.getColumnIndex("emojiType")));
				// id and insertDate are not constructor arguments, so they are set afterwards;
				// update and delete rely on this id to target the row.
				emo.setId(c.getInt(c.getColumnIndex("id")));
				// insertDate stays the raw milliseconds text, not a parsed date, so callers
				// compare or convert it themselves.
				emo.setInsertDate(c.getString(c.getColumnIndex("insertDate")));
			}
			c.close();
		}catch(Exception e){
			
		}
		// Null on the not-found path and on every exception, so callers must check before use.
		return emo;
	}
	
	/**
	 * Loads the whole history, newest insertDate first, as a list of Emoji with id and insertDate
	 * filled in. The list is created only when the first row is read, so an empty table gives null
	 * rather than an empty list; emojiInsert depends on that null to choose its insert path. If an
	 * exception occurs partway, the rows gathered so far are returned.
	 */
	public static List<Emoji> getEmoji(SQLiteDatabase db){
		List<Emoji> emo = null;
		try{
			String[] columns = {"id", "emojiId","emojiCode","emojiType","insertDate"};
			// The order is on a TEXT column and so is lexicographic. With the equal-length
			// millisecond strings that insert and update write, this matches time order, which is
			// why emojiInsert can treat the last element as the oldest.
			Cursor c = db.query("emoji", columns, null, null, null, null,"insertDate DESC");
			// moveToNext returns false at once on an empty cursor, so the loop body never runs and
			// emo stays null.
			while(c.moveToNext()){
				// Creating the list lazily is what turns an empty result into null instead of an
				// empty list.
				if(emo == null){
					emo = new ArrayList<Emoji>();
				}
				// Each row builds a fresh Emoji from emojiId, code and type, converting emojiId
				// from TEXT with getInt as the single-row reader does.
				Emoji temp = new Emoji(c.getInt(c.getColumnIndex("emojiId")),
						c.getString(c.getColumnIndex("emojiCode")),
						c.getInt(c.getColumnIndex("emojiType")));
				// The id is copied so that emojiInsert can pass it on to update for a refresh or
				// an overwrite.
				temp.setId(c.getInt(c.getColumnIndex("id")));
				temp.setInsertDate(c.getString(c.getColumnIndex("insertDate")));
				// Rows are appended in cursor order, so index 0 is the newest and the last index
				// the oldest.
				emo.add(temp);
			}
			c.close();
		}catch(Exception e){
			
		}
		// Returns either null, the complete history, or the first part of it if reading stopped on
		// an exception.
		return emo;
	}
}
