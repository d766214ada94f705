/*
 * Builds one row of a selectable list: the contact's name beside a square checkbox, with the
 * checked state kept in the Contact's check flag. Ticking the checkbox calls setChecked, and a
 * click anywhere on the row flips the checkbox so the same listener updates the contact.
 * invalidateListItem rebinds the row to another contact for reuse.
 */
package com.melnedor.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.common.data.Contact;
import com.melnedor.emoji.R;

public class ShelfregistrationView extends LinearLayout {

	public Contact contact;
	public Context context;

	TextView tvName;
	
	CheckBox cb;

	public ShelfregistrationView(Context context, Contact contact, int width){
		super(context);
		this.context = context;
		this.contact = contact;
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(android.R.drawable.list_selector_background);
		
		int imageLayoutSize = context.getResources().getDimensionPixelSize(R.dimen.dip48);
		
		tvName = new TextView(context);
		// The name gets the row width less the checkbox square, so both fit within the given
		// width.
		tvName.setLayoutParams(new LinearLayout.LayoutParams(width - imageLayoutSize,LayoutParams.WRAP_CONTENT));
		tvName.setTextSize(24);
		tvName.setTextColor(Color.BLACK);
		tvName.setText(contact.getName());
		
		cb = new CheckBox(context);
		cb.setLayoutParams(new LinearLayout.LayoutParams(imageLayoutSize,imageLayoutSize));
		cb.setChecked(contact.getCheck());
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ShelfregistrationView.this.setChecked(isChecked);
			}
		});	
		setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				if (cb.isChecked()) {
					cb.setChecked(false);
				}else{
					cb.setChecked(true);
				}
			}
		});
	
		addView(tvName);
		addView(cb);
	}
	
	

	
	public void setChecked(boolean b){
		contact.setCheck(b);
	}
	
	public void invalidateListItem(Contact contact){
		this.contact = contact;		
		tvName.setText(contact.getName());
		// The field is reassigned first so that the listener, which may fire here, writes the flag
		// into the new contact.
		cb.setChecked(this.contact.getCheck());
	}

}
