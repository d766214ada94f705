/*
 * Describes one group as a serializable bean: ids, membership id, name, kind, ordering values,
 * icon bytes, selection flags, account data, summary count, kana index and an optional list of
 * GroupChild entries. Children are appended through addChild, which creates the list on first use,
 * so getChild returns null until then.
 */
package com.melnedor.common.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Group implements Serializable
{

  private static final long serialVersionUID = 1L;

  private Long id;
  private Long membershipId;
  private String name;
  private int kind;
  private int order;
  private byte[] iconData;
  /**
   * The two selection flags start differently: click begins as false, while checked begins as
   * null, so callers that unbox getChecked must handle null.
   */
  private Boolean click = false;
  private Boolean checked;
  /**
   * Package-private and null until the first addChild call; getChild returns this same list, not a
   * copy.
   */
  List<GroupChild> child = null;

  private int gmOrder = 0;
  
  /**
   * Starts as an empty string, while accountName and accountType start as null.
   */
  private String notes = "";
  
  private String accountName;
  private String accountType;
  private int summaryCount;
  private boolean osFlag;
  private int kanaIndex;
  /**
   * Leaves membershipId null. Contact.setLGroup sets it right after building each group, and its
   * duplicate check relies on that value being present.
   */
  public Group(Long id, String name, int kind)
  {
    super();
    this.id = id;
    this.name = name;
    this.kind = kind;

  }
  
  public Group(Long id, String name, int kind,int kanaIndex)
  {
    super();
    this.id = id;
    this.name = name;
    this.kind = kind;
    this.kanaIndex = kanaIndex;
  }
  

  /**
   * Leaves every field at its declared default, so id, name and membershipId are null until set.
   */
  public Group(){};
  
  public Long getId()
  {
    return id;
  }
  public void setId(Long id)
  {
    this.id = id;
  }
  
  public Long getMembershipId()
  {
    return membershipId;
  }
  public void setMembershipId(Long membershipId)
  {
    this.membershipId = membershipId;
    
  }

  public String getName()
  {
    return name;
  }
  public void setName(String name)
  {
    this.name = name;
  }

  public int getOrder()
  {
    return order;
  }

  public void setOrder(int order)
  {
    this.order = order;
  }

  public int getKind()
  {
    return kind;
  }

  public void setKind(int kind)
  {
    this.kind = kind;
  }

  public Boolean getClick()
  {
    return click;
  }

  public void setClick(Boolean click)
  {
    this.click = click;
  }

  public Boolean getChecked()
  {
    return checked;
  }

  public void setChecked(Boolean checked)
  {
    this.checked = checked;
  }

  public List<GroupChild> getChild()
  {
    return child;
  }
  
  /**
   * Appends without checking for duplicates; adding the same child twice stores it twice.
   */
  public void addChild(GroupChild child)
  {
    if(this.child == null){
      this.child = new ArrayList<GroupChild>();
    }
    this.child.add(child);
  }

  public int getGmOrder()
  {
    return gmOrder;
  }

  public void setGmOrder(int gmOrder)
  {
    this.gmOrder = gmOrder;
  }

  public String getNotes()
  {
    return notes;
  }

  public void setNotes(String notes)
  {
    this.notes = notes;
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

  public void setSummaryCount(int summaryCount)
  {
    this.summaryCount = summaryCount;
  }

  public int getSummaryCount()
  {
    return summaryCount;
  }

  public int getKanaIndex()
  {
    return kanaIndex;
  }

  public void setKanaIndex(int kanaIndex)
  {
    this.kanaIndex = kanaIndex;
  }

  public byte[] getIconData()
  {
    return iconData;
  }

  /**
   * Keeps a reference to the given array rather than a copy, so later writes to it show through
   * getIconData.
   */
  public void setIconData(byte[] iconData)
  {
    this.iconData = iconData;
  }

  public boolean isOsFlag()
  {
    return osFlag;
  }

  public void setOsFlag(boolean osFlag)
  {
    this.osFlag = osFlag;
  }
  
  
}
