/*
 * Holds one contact's data as a serializable bean. Scalar fields cover ids, name parts, phonetic
 * names, the main phone, mail, organization and address, selection flags, search and index data,
 * and display data. Multi-valued details live in lists of inner-class entries (phone numbers,
 * emails, chat addresses, addresses, organizations, events, groups, websites, nicknames). Each
 * setLX method creates its list on first use and appends one entry, in most cases skipping an
 * entry whose id (other than -1) is already listed. The list getters return the live list, or null
 * before the first add.
 */
package com.melnedor.common.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is non-transient, so serialization writes the whole graph: the image bytes and all
 * detail lists. Each inner entry type is itself Serializable, which lets those lists be written.
 */
public class Contact implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final String BIZCAROID_IMAGE_PATH = "bizcaroidimagepath:";
  
  /**
   * Starts at -1 to mark an unsaved or unset contact, unlike rawContactId, contactId,
   * primaryEmailid and nameId, which start at 0.
   */
  private long id = -1;
  private long rawContactId;
  private long contactId;
  private long primaryEmailid;
 
  private long nameId;
 
  private String fullName;
  private String familyName;
  private String prefix;

  private String middleName;
  private String suffix;

  /* メモＩＤ */
  private long notesId = -1;
   
  
  
  private String mainMailAddress;
  private String mainMailLabel;
  private int mainMailType;
  
  private String mainPhoneNumber;
  private int mainPhoneType;
  private String mainPhoneLabel;
  

  
  /**
   * Boxed Boolean flags default to false, but their setters accept null, so a caller that unboxes
   * the getter result must not pass null in first.
   */
  private Boolean check = false;
  
  private Boolean checkCC = false;
  
  private Boolean checkBCC = false;

  private String accountName;
  
  private String accountType;
  
  private boolean searchWordFlag;
  private String searchWord;
  
  private String mainOrganizationCompany;
  private String mainOrganizationTitle;
  private String mainAddress;
  /**
   * Derived by setFullName as the full name with its ASCII spaces removed, and also settable
   * directly through setSearchName; whichever call runs last wins.
   */
  private String searchName;
  
  /**
   * Every detail list stays null until its setLX method adds the first entry. The getters hand out
   * these same list objects, so changes a caller makes to a returned list change this contact.
   */
  private List<PhoneNumber> lPhoneNumber;
  private List<EmailAddress> lEmailAddress;
  private List<ChatAddress> lChatAddress;
  private List<Address> lAddress;
  private List<Organizations> lOrganizations;
  private List<Event> lEvent;
  private List<Group> lGroup;
  private List<Website> lWebsite;
  private List<Nickname> lNickname;
  /**
   * A non-static inner class, so each instance needs an enclosing Contact (contact.new
   * EmailAddress(...)) and keeps a reference to it; serializing an entry also serializes that
   * Contact.
   */
  public class EmailAddress implements Serializable
  {
    private static final long serialVersionUID = 1L;
    
    private Long id;
    private String emailAddress;
    private int type;
    private String sType;
    public EmailAddress(Long id,String emailAddress, int type ,String sType)
    {
      this.id = id;
      this.emailAddress = emailAddress;
      this.type = type;
      this.sType = sType;
    }
    public Long getId()
    {
      return id;
    }
    public void setId(Long id)
    {
      this.id = id;
    }
    public String getEmailAddress()
    {
      return emailAddress;
    }
    public void setEmailAddress(String emailAddress)
    {
      this.emailAddress = emailAddress;
    }
    public int getType()
    {
      return type;
    }
    public void setType(int type)
    {
      this.type = type;
    }
    public String getSType()
    {
      return sType;
    }
    public void setSType(String sType)
    {
      this.sType = sType;
    }       
  }
  public List<EmailAddress> getLEmailAddress()
  {
    return lEmailAddress;
  }
  /**
   * Despite the name, this adds one entry rather than replacing the list. The entry is skipped
   * when id is not -1 and an existing entry has an equal id. Example: with stored ids 5 and 7,
   * passing 7 adds nothing and passing 9 appends a third entry. Passing -1 always appends.
   */
  public void setLEmailAddress(Long id,String emailAddress, int type ,String sType)
  {
    if(lEmailAddress == null){
      lEmailAddress = new ArrayList<Contact.EmailAddress>();
    }
    boolean flag = true;
    // The loop has no early exit, so it scans the whole list; once any match clears the flag, it
    // stays cleared.
    for(int i=0;i < lEmailAddress.size();i++){
        EmailAddress em = lEmailAddress.get(i);
        // The id -1 short-circuits the comparison, so entries without a real id are never treated
        // as duplicates. The comparison unboxes the Long id.
        if(id != -1 && em.getId().equals(id)){
          flag = false;
        }
    }
    if(flag){
      lEmailAddress.add(new EmailAddress(id,emailAddress,type, sType));
    }
  }
  
  /**
   * Unlike the other entry types, type is a String here. The constructor is package-private, so
   * only code in this package can create entries.
   */
  public class ChatAddress implements Serializable
  {
    private static final long serialVersionUID = 1L;
    
    private Long id;
    private String chatAddress;
    private String type;
    private String sType;
    
    ChatAddress(Long id,String chatAddress, String type ,String sType)
    {
      this.id = id;
      this.chatAddress = chatAddress;
      this.type = type;
      this.sType = sType;
    }

    public Long getId()
    {
      return id;
    }

    public void setId(Long id)
    {
      this.id = id;
    }

    public String getChatAddress()
    {
      return chatAddress;
    }

    public void setChatAddress(String chatAddress)
    {
      this.chatAddress = chatAddress;
    }

    public String getType()
    {
      return type;
    }

    public void setType(String type)
    {
      this.type = type;
    }

    public String getSType()
    {
      return sType;
    }

    public void setSType(String sType)
    {
      this.sType = sType;
    }
  }
  public List<ChatAddress> getLChatAddress()
  {
    return lChatAddress;
  }
  /**
   * Follows the same rule as setLEmailAddress: the list is created on first use, and an entry is
   * appended unless a non -1 id already appears.
   */
  public void setLChatAddress(Long id,String chatAddress, String type ,String sType)
  {
    if(lChatAddress == null){
      lChatAddress = new ArrayList<Contact.ChatAddress>();
    }
    boolean flag = true;
    for(int i=0;i < lChatAddress.size();i++){
        ChatAddress chat = lChatAddress.get(i);
        if(id != -1 && chat.getId().equals(id)){
          flag = false;
        }
    }
    if(flag){
      lChatAddress.add(new ChatAddress(id,chatAddress, type ,sType));
    }
  }
  
  /**
   * The three constructors fill progressively more fields, and any field a constructor does not
   * take stays null. For example, the four-argument form leaves postcode through neighborhood
   * null.
   */
  public class Address implements Serializable
  {
    private static final long serialVersionUID = 1L;
    
    private Long id;
    private String address;
    private String postcode;
  
    private String region;
    private String city;
    private String street;
    private int type;
    private String sType;
    private String pobox;
    private String country;
    private String neighborhood;
    
    Address(Long id,String address, int type,String sType)
    {
      this.id = id;
      this.address =address;
      this.type = type;
      this.sType = sType;
    }
    
    Address(Long id,String address, int type,String sType,String postcode,String region,String city,String street)
    {
      this.id = id;
      this.address =address;
      this.type = type;
      this.sType = sType;
      this.postcode =postcode;
      this.region =region;
      this.city =city;
      this.street = street;
    }
    Address(Long id,String address, int type,String sType,String postcode,String region,String city,String street,String pobox,String country,String neighborhood)
    {
      this.id = id;
      this.address =address;
      this.type = type;
      this.sType = sType;
      this.postcode =postcode;
      this.region =region;
      this.city =city;
      this.street = street;
      this.pobox =pobox;
      this.country =country;
      this.neighborhood =neighborhood;
    }

    public Long getId()
    {
      return id;
    }

    public void setId(Long id)
    {
      this.id = id;
    }

    public String getAddress()
    {
      return address;
    }

    public void setAddress(String address)
    {
      this.address = address;
    }

    public String getPostCode()
    {
      return postcode;
    }

    public void setPostCode(String postcode)
    {
      this.postcode = postcode;
    }

    public String getRegion()
    {
      return region;
    }

    public void setRegion(String region)
    {
      this.region = region;
    }

    public String getCity()
    {
      return city;
    }

    public void setCity(String city)
    {
      this.city = city;
    }

    public String getStreet()
    {
      return street;
    }

    public void setStreet(String street)
    {
      this.street = street;
    }

    public int getType()
    {
      return type;
    }

    public void setType(int type)
    {
      this.type = type;
    }

    public String getSType()
    {
      return sType;
    }

    public void setSType(String sType)
    {
      this.sType = sType;
    }

    public void setPobox(String pobox)
    {
      this.pobox = pobox;
    }

    public String getPobox()
    {
      return pobox;
    }

    public void setCountry(String country)
    {
      this.country = country;
    }

    public String getCountry()
    {
      return country;
    }

    public void setNeighborhood(String neighborhood)
    {
      this.neighborhood = neighborhood;
    }

    public String getNeighborhood()
    {
      return neighborhood;
    }
  }
  
  public List<Address> getLAddress()
  {
    return lAddress;
  }
  /**
   * This overload appends with no duplicate check. Calling it twice with id 3 yields two entries.
   */
  public void setLAddress(Long id,String address, int type,String sType)
  {
    if(lAddress == null){
      lAddress = new ArrayList<Contact.Address>();
    }
    lAddress.add(new Address(id,address, type,sType));
  }
  /**
   * Also appends without a duplicate check; pobox, country and neighborhood stay null on the new
   * entry.
   */
  public void setLAddress(Long id,String address, int type,String sType,String postcode,String region,String city,String street)
  {
    if(lAddress == null){
      lAddress = new ArrayList<Contact.Address>();
    }
    lAddress.add(new Address(id,address, type,sType,postcode,region,city,street));
  }
  /**
   * This is the only address overload that skips an entry whose id (not -1) already exists in the
   * list, the same rule setLEmailAddress applies.
   */
  public void setLAddress(Long id,String address, int type,String sType,String postcode,String region,String city,String street
      ,String pobox,String country,String neighborhood)
  {
    if(lAddress == null){
      lAddress = new ArrayList<Contact.Address>();
    }
    boolean flag = true;
    for(int i=0;i < lAddress.size();i++){
        Address addr = lAddress.get(i);
        if(id != -1 && addr.getId().equals(id)){
          flag = false;
        }
    }
    if(flag){
      lAddress.add(new Address(id,address, type,sType,postcode,region,city,street,pobox,country,neighborhood));
    }
  }
  public List<PhoneNumber> getLPhoneNumber()
  {
    return lPhoneNumber;
  }
  /**
   * Adds a phone entry unless a non -1 id is already present. Example: with ids 2 and 4 listed, id
   * 4 is ignored and id -1 is appended.
   */
  public void setLPhoneNumber(Long id,String phoneNumber, int type,String sType)
  {
    if(lPhoneNumber == null){
      lPhoneNumber = new ArrayList<Contact.PhoneNumber>();
    }
    boolean flag = true;
    for(int i=0;i < lPhoneNumber.size();i++){
        PhoneNumber ph = lPhoneNumber.get(i);
        if(id != -1 && ph.getId().equals(id)){
          flag = false;
        }
    }
    if(flag){
      lPhoneNumber.add(new PhoneNumber(id,phoneNumber, type,sType));
    }
  }
  public class PhoneNumber implements Serializable
  {
    private static final long serialVersionUID = 1L;
    
    private Long id;
    private String number;
    private int type;
    private String sType;
    
    PhoneNumber(Long id,String number, int type,String sType)
    {
      this.id = id;
      this.number =number;
      this.type = type;
      this.sType = sType;
    }

    public Long getId()
    {
      return id;
    }

    public void setId(Long id)
    {
      this.id = id;
    }

    public String getNumber()
    {
      return number;
    }

    public void setNumber(String number)
    {
      this.number = number;
    }

    public int getType()
    {
      return type;
    }

    public void setType(int type)
    {
      this.type = type;
    }

    public String getSType()
    {
      return sType;
    }

    public void setSType(String sType)
    {
      this.sType = sType;
    }
  }
 
  public List<Organizations> getLOrganizations()
  {
    return lOrganizations;
  }
  /**
   * Same pattern as the other setters: the list is created on first use, and an existing non -1 id
   * blocks the add.
   */
  public void setLOrganizations(Long id,String company,String title, int type,String sType) 
  {
    if(lOrganizations == null){
      lOrganizations = new ArrayList<Contact.Organizations>();
    }
    boolean flag = true;
    for(int i=0;i < lOrganizations.size();i++){
        Organizations org = lOrganizations.get(i);
        if(id != -1 && org.getId().equals(id)){
          flag = false;
        }
    }
    if(flag){
      lOrganizations.add(new Organizations(id,company,title, type,sType));
    }
  }
  public class Organizations implements Serializable
  {
    private static final long serialVersionUID = 1L;
    
    private Long id;
    private String company;
    private String title;
    private int type;
    private String sType;
    Organizations(Long id,String company,String title, int type,String sType)
    {
      this.id = id;
      this.company = company;
      this.title = title;
      this.type = type;
      this.sType = sType;
    }
    public Long getId()
    {
      return id;
    }
    public void setId(Long id)
    {
      this.id = id;
    }
    public String getCompany()
    {
      return company;
    }
    public void setCompany(String company)
    {
      this.company = company;
    }
    public String getTitle()
    {
      return title;
    }
    public void setTitle(String title)
    {
      this.title = title;
    }
    public int getType()
    {
      return type;
    }
    public void setSType(int type)
    {
      this.type = type;
    }
    public String getSType()
    {
      return sType;
    }
    public void setSType(String sType)
    {
      this.sType = sType;
    }
    
  }
  
  public List<Event> getLEvent()
  {
    return lEvent;
  }
  /**
   * The start date is kept exactly as the string given, with no parsing. Duplicate ids other than
   * -1 are skipped.
   */
  public void setLEvent(Long id,String startDate, int type,String sType)
  {
    if(lEvent == null){
      lEvent = new ArrayList<Contact.Event>();
    }
    boolean flag = true;
    for(int i=0;i < lEvent.size();i++){
        Event ev = lEvent.get(i);
        if(id != -1 && ev.getId().equals(id)){
          flag = false;
        }
    }
    if(flag){
      lEvent.add(new Event(id,startDate, type,sType));
    }
  }
  
  /**
   * Resets the list to null rather than emptying it, so getLEvent returns null until the next
   * setLEvent builds a fresh list. A list reference a caller obtained earlier keeps its old
   * entries.
   */
  public void clearLEvent(){
    lEvent = null;
  }
  
  public class Event implements Serializable
  {
    private static final long serialVersionUID = 1L;
    
    private Long id;
    private String startDate;
    private int type;
    private String sType;
    
    public Event(Long id,String startDate,int type,String sType)
    {
      this.id = id;
      this.startDate = startDate;
      this.type = type;
      this.sType = sType;
    }

    public Long getId()
    {
      return id;
    }

    public void setId(Long id)
    {
      this.id = id;
    }

    public String getStartDate()
    {
      return startDate;
    }

    public void setStartDate(String startDate)
    {
      this.startDate = startDate;
    }

    public int getType()
    {
      return type;
    }

    public void setType(int type)
    {
      this.type = type;
    }

    public void setSType(String sType)
    {
      this.sType = sType;
    }

    public String getSType()
    {
      return sType;
    }
  }
  

  
  /**
   * The constructor is package-private; outside this package, entries are created only through
   * setLWebsite.
   */
  public class Website implements Serializable
  {
    private static final long serialVersionUID = 1L;
    
    private Long id;
    private String url;
    private int type;
    private String sType;
    
    Website(Long id,String url,int type,String sType)
    {
      this.id = id;
      this.url = url;
      this.type = type;
      this.sType = sType;
    }
    
    public Long getId()
    {
      return id;
    }
    public void setId(Long id)
    {
      this.id = id;
    }
    public String getURL()
    {
      return url;
    }
    public void setURL(String url)
    {
      this.url = url;
    }
    public int getType()
    {
      return type;
    }
    public void setType(int type)
    {
      this.type = type;
    }
    public String getSType()
    {
      return sType;
    }
    public void setSType(String sType)
    {
      this.sType = sType;
    }

  }

  public List<Group> getLGroup()
  {
    return lGroup;
  }
  /**
   * Unlike the other setters, duplicates are detected by membership id mId, not by group id. Each
   * new Group is built with kind 0, then given mId. Example: memberships 10 and 11 of the same
   * group id 3 both get added, while repeating mId 10 adds nothing.
   */
  public void setLGroup(Long id,Long mId,String name)
  {
    if(lGroup == null){
      lGroup = new ArrayList<Group>();
    }
    boolean flag = true;
    for(int i=0;i < lGroup.size();i++){
        Group g = lGroup.get(i);
        // Passing -1 for mId bypasses the check, so such memberships are always appended. The
        // comparison calls getMembershipId().equals on each existing Group.
        if(mId != -1 && g.getMembershipId().equals(mId)){
          flag = false;
        }
    }
    if(flag){
      Group group = new Group(id,name,0);
      group.setMembershipId(mId);
      lGroup.add(group);
    }
  }
  
  public List<Website> getLWebsite()
  {
    return lWebsite;
  }
  public void setLWebsite(Long id,String url,int type,String sType)
  {
    if(lWebsite == null){
      lWebsite = new ArrayList<Contact.Website>();
    }
    
    // An entry with a non -1 id already in the list is not added again, so repeated loads of the
    // same row keep a single entry.
    boolean flag = true;
    for(int i=0;i < lWebsite.size();i++){
        Website web = lWebsite.get(i);
        if(id != -1 && web.getId().equals(id)){
          flag = false;
        }
    }
    if(flag){
      lWebsite.add(new Website(id,url, type,sType));
    }

  }
  
  public class Nickname implements Serializable
  {
    private static final long serialVersionUID = 1L;
    /**
     * @return the id
     */
    public Long getId()
    {
      return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id)
    {
      this.id = id;
    }

    /**
     * @return the type
     */
    public int getType()
    {
      return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type)
    {
      this.type = type;
    }

    /**
     * @return the sType
     */
    public String getSType()
    {
      return sType;
    }

    /**
     * @param sType the sType to set
     */
    public void setSType(String sType)
    {
      this.sType = sType;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
      this.name = name;
    }

    /**
     * @return the name
     */
    public String getName()
    {
      return name;
    }

    private Long id;
    private String name;
    private int type;
    private String sType;

    /**
     * The name goes through setName, while the other fields are assigned directly; both paths
     * simply store the value.
     */
    Nickname(Long id, String name, int type, String sType)
    {
      this.id = id;
      setName(name);
      this.type = type;
      this.sType = sType;
    }

  }

  public List<Nickname> getLNickname()
  {
    return lNickname;
  }

  /**
   * Creates the nickname list on first use and appends unless a non -1 id is already present,
   * matching the other detail setters.
   */
  public void setLNickname(Long id,String name, int type,String sType)
  {
    if(lNickname== null){
      lNickname = new ArrayList<Contact.Nickname>();
    }

    boolean flag = true;
      for(int i=0;i < lNickname.size();i++){
          Nickname nn = lNickname.get(i);
          if(id != -1 && nn.getId().equals(id)){
            flag = false;
          }
      }
    if(flag){
      lNickname.add(new Nickname(id,name, type,sType));
    }
  }


public long getId()
{
  return id;
}

public void setId(long id)
{
  this.id = id;
}

  public long getRawContactId()
  {
    return rawContactId;
  }

  public void setRawContactId(long rawContactId)
  {
    this.rawContactId = rawContactId;
  }

  public long getContactId()
{
  return contactId;
}

public void setContactId(long contactId)
{
  this.contactId = contactId;
}

public long getPrimaryEmailid()
{
  return primaryEmailid;
}

public void setPrimaryEmailid(long primaryEmailid)
{
  this.primaryEmailid = primaryEmailid;
}

public long getNameId()
{
  return nameId;
}

public void setNameId(long nameId)
{
  this.nameId = nameId;
}

public String getFullName()
{
  return fullName;
}

/**
 * Also recomputes searchName with every ASCII space removed. Example: "Taro Yamada" gives the
 * searchName "TaroYamada". Only the character U+0020 is removed, so other whitespace stays.
 */
public void setFullName(String fullName)
{
  this.fullName = fullName;
  // A null full name leaves the previous searchName unchanged instead of clearing it.
  if(fullName != null){
    this.searchName = fullName.replace(" ", "");
  }
}

public String getFamilyName()
{
  return familyName;
}

public void setFamilyName(String familyName)
{
  this.familyName = familyName;
}

private String name;
//ふりがな
private String phoneticFullName;
private String phoneticFamilyName;
private String phoneticName;
public String getName()
{
  return name;
}

public void setName(String name)
{
  this.name = name;
}

public String getPhoneticFullName()
{
  return phoneticFullName;
}

public void setPhoneticFullName(String phoneticFullName)
{
  this.phoneticFullName = phoneticFullName;
}

public String getPhoneticFamilyName()
{
  return phoneticFamilyName;
}

public void setPhoneticFamilyName(String phoneticFamilyName)
{
  this.phoneticFamilyName = phoneticFamilyName;
}

public String getPhoneticName()
{
  return phoneticName;
}

public void setPhoneticName(String phoneticName)
{
  this.phoneticName = phoneticName;
}

public long getNotesId()
{
  return notesId;
}

public void setNotesId(long notesId)
{
  this.notesId = notesId;
}

public String getNotes()
{
  return notes;
}

public void setNotes(String notes)
{
  this.notes = notes;
}

public int getSendToVoiceMail()
{
  return sendToVoiceMail;
}

public void setSendToVoiceMail(int sendToVoicemail)
{
  this.sendToVoiceMail = sendToVoicemail;
}

public String getCustomRingtone()
{
  return customRingtone;
}

public void setCustomRingtone(String customRingtone)
{
  this.customRingtone = customRingtone;
}

public int getStarred()
{
  return starred;
}

public void setStarred(int starred)
{
  this.starred = starred;
}

public String getMainPhoneNumber()
{
  return mainPhoneNumber;
}

public void setMainPhoneNumber(String mainPhoneNumber)
{
  this.mainPhoneNumber = mainPhoneNumber;
}

public int getMainPhoneType()
{
  return mainPhoneType;
}

public void setMainPhoneType(int mainPhoneType)
{
  this.mainPhoneType = mainPhoneType;
}

public String getMainPhoneLabel()
{
  return mainPhoneLabel;
}

public void setMainPhoneLabel(String mainPhoneLabel)
{
  this.mainPhoneLabel = mainPhoneLabel;
}

public long getImageId()
{
  return imageId;
}

public void setImageId(long imageId)
{
  this.imageId = imageId;
}

public byte[] getImage()
{
  return image;
}

public void setMainNickname(String mainNickname)
{
  this.mainNickname = mainNickname;
}

public String getMainNickname(){
  
  return mainNickname;
}

/**
 * Stores the caller's array itself, not a copy, so later writes to that array show through
 * getImage.
 */
public void setImage(byte[] image)
{
  this.image = image;
}

public String getMainMailAddress()
{
  return mainMailAddress;
}

public void setMainMailAddress(String mainMailAddress)
{
  this.mainMailAddress = mainMailAddress;
}

public String getMainMailLabel()
{
  return mainMailLabel;
}

public void setMainMailLabel(String mainMailLabel)
{
  this.mainMailLabel = mainMailLabel;
}

public int getMainMailType()
{
  return mainMailType;
}

public void setMainMailType(int mainMailType)
{
  this.mainMailType = mainMailType;
}

public Boolean getCheck()
{
  return check;
}

public void setCheck(Boolean check)
{
  this.check = check;
}

public Boolean getCheckCC()
{
  return checkCC;
}

public void setCheckCC(Boolean checkCC)
{
  this.checkCC = checkCC;
}

public Boolean getCheckBCC()
{
  return checkBCC;
}

public void setCheckBCC(Boolean checkBCC)
{
  this.checkBCC = checkBCC;
}

public String getAccountName()
{
  return accountName;
}

public void setAccountName(String accountName)
{
  this.accountName = accountName;
}

public String getAccountType()
{
  return accountType;
}

public void setAccountType(String accountType)
{
  this.accountType = accountType;
}



public String getBizcaroidImagePath()
{
  return bizcaroidImagePath;
}

public void setBizcaroidImagePath(String bizcaroidImagePath)
{
  this.bizcaroidImagePath = bizcaroidImagePath;
}


public void setContactStatusIcon(int contactStatusIcon)
{
  this.contactStatusIcon = contactStatusIcon;
}

public int getContactStatusIcon()
{
  return contactStatusIcon;
}

public void setIndexWord(String indexWord)
{
  this.indexWord = indexWord;
}

public String getIndexWord()
{
  return indexWord;
}

public void setMiddleName(String middleName)
{
  this.middleName = middleName;
}

public String getMiddleName()
{
  return middleName;
}

public void setSuffix(String suffix)
{
  this.suffix = suffix;
}

public String getSuffix()
{
  return suffix;
}

public void setPrefix(String prefix)
{
  this.prefix = prefix;
}

public String getPrefix()
{
  return prefix;
}

/**
 * These fields are declared after the methods but belong to the same serialized state. The numeric
 * ones start at 0 and the reference ones at null.
 */
private int starred;
private int sendToVoiceMail;
private String customRingtone;
private String notes;
private byte[] image;
private long imageId;
private String bizcaroidImagePath;
private String mainNickname;
private int contactStatusIcon;
private String indexWord;
/**
 * Defaults to false. It is read and written only through isIndexFlag and setIndexFlag, independent
 * of indexWord.
 */
private boolean indexFlag = false;

public boolean isIndexFlag()
{
  return indexFlag;
}

public void setIndexFlag(boolean indexFlag)
{
  this.indexFlag = indexFlag;
}

public boolean isSearchWordFlag()
{
  return searchWordFlag;
}

public void setSearchWordFlag(boolean searchWordFlag)
{
  this.searchWordFlag = searchWordFlag;
}

public String getSearchWord()
{
  return searchWord;
}

public void setSearchWord(String searchWord)
{
  this.searchWord = searchWord;
}

public String getMainOrganizationCompany()
{
  return mainOrganizationCompany;
}

public void setMainOrganizationCompany(String mainOrganizationCompany)
{
  this.mainOrganizationCompany = mainOrganizationCompany;
}

public String getMainOrganizationTitle()
{
  return mainOrganizationTitle;
}

public void setMainOrganizationTitle(String mainOrganizationTitle)
{
  this.mainOrganizationTitle = mainOrganizationTitle;
}

public String getMainAddress()
{
  return mainAddress;
}

public void setMainAddress(String mainAddress)
{
  this.mainAddress = mainAddress;
}

public String getSearchName()
{
  return searchName;
}

/**
 * Overrides the value setFullName derived. A later setFullName with a non-null name replaces it
 * again.
 */
public void setSearchName(String searchName)
{
  this.searchName = searchName;
}

}
