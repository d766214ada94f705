/*
 * Array adapter for Contact rows that picks a custom row view class based on pageId. A new view is
 * built only when no recycled view is given. Otherwise the recycled view is refreshed through
 * invalidateListItem. searchFlag reaches only contact-list rows, and only when they are created.
 */
package com.melnedor.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melnedor.common.data.Contact;
import com.melnedor.common.util.Const;
import com.melnedor.view.MailPickeView;
import com.melnedor.view.MushRoomContactListView;
import com.melnedor.view.ShelfregistrationView;

import java.util.List;

public class ContactAdapter extends ArrayAdapter<Contact>{
    private List<Contact> contacts;
    private Context context;
    private int width;
    private int pageId;
	private boolean searchFlag;

	public void setSearchFlag(boolean b){
		this.searchFlag = b;
	}
	
    /**
     * Passes resource 0 to ArrayAdapter because getView builds every row itself and never inflates
     * a layout.
     */
    public ContactAdapter(Context context,List<Contact> contacts,int width,int pageId) {
        super(context, 0 , contacts);
        this.contacts = contacts;
        this.context = context;
        this.width = width;
        this.pageId = pageId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
        	// An unrecognised pageId matches none of the branches, so view stays null.
        	if(pageId == Const.PAGE_MUSHROOM_CONTACTLIST){
            	view = new MushRoomContactListView(context,contacts.get(position),width,false,searchFlag);
            }else if(pageId == Const.PAGE_SHELF_REGISTRATION){
            	view = new ShelfregistrationView(context,contacts.get(position),width);
            }else if(pageId == Const.PAGE_MAIL_PICKER){
            	view = new MailPickeView(context,contacts.get(position),width);
            }
        }else{
        	// pageId is set only in the constructor, so a recycled view was built by the matching
        	// branch above and the cast fits it.
        	if(pageId == Const.PAGE_MUSHROOM_CONTACTLIST)
        		((MushRoomContactListView)view).invalidateListItem(contacts.get(position));
            else if(pageId == Const.PAGE_SHELF_REGISTRATION)
            	((ShelfregistrationView)view).invalidateListItem(contacts.get(position));
            else if(pageId == Const.PAGE_MAIL_PICKER)
            	((MailPickeView)view).invalidateListItem(contacts.get(position));
        }

        return view;
    }
}
