/*
 * Builds one row of a contact picker: a vertical column with the contact's full name over its main
 * mail address or phone number, next to a square checkbox. The checked state lives in the Contact
 * itself. The checkbox listener calls setChecked, which writes the contact's check flag. A click
 * anywhere on the row flips the checkbox, so it goes through that same listener.
 * invalidateListItem rebinds an existing row to another contact so the row can be reused.
 */
package com.melnedor.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.common.data.Contact;
import com.melnedor.emoji.R;

public class MailPickeView extends LinearLayout{
	
	public Contact contact;
	public Context context;

	private TextView tvName;
	private TextView tvMail;
	private CheckBox cb;
	
	public MailPickeView(Context context, Contact contact, int width){
		super(context);
		this.context = context;
		this.contact = contact;
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(android.R.drawable.list_selector_background);
		
		// dip48 sizes the checkbox square and is subtracted from width, so the text column and
		// checkbox together fill the row; for example, width 480 px with dip48 at 72 px leaves 408
		// px for the text.
		int dip48 = context.getResources().getDimensionPixelSize(R.dimen.dip48);
		
		LinearLayout ll = new LinearLayout(context);
		ll.setLayoutParams(new LinearLayout.LayoutParams(width-dip48, LinearLayout.LayoutParams.WRAP_CONTENT));
		ll.setOrientation(LinearLayout.VERTICAL);
		
		tvName = new TextView(context);
		tvName.setLayoutParams(new LinearLayout.LayoutParams(width-dip48, LinearLayout.LayoutParams.WRAP_CONTENT));
		tvName.setText(contact.getFullName());
		tvName.setTextSize(24);
		tvName.setTextColor(Color.BLACK);
		tvName.setSingleLine();
		tvName.setEllipsize(TextUtils.TruncateAt.END);
		
		tvMail = new TextView(context);
		tvMail.setLayoutParams(new LinearLayout.LayoutParams(width-dip48, LinearLayout.LayoutParams.WRAP_CONTENT));
		tvMail.setTextSize(12);
		// A main mail address equal to the string -1L makes the row show the phone number instead.
		if (!contact.getMainMailAddress().equals("-1L")) {
			tvMail.setText(contact.getMainMailAddress());
		}else{
			tvMail.setText(contact.getMainPhoneNumber());
		}
		tvMail.setTextColor(Color.BLACK);
		
		cb = new CheckBox(context);
		cb.setLayoutParams(new LinearLayout.LayoutParams(dip48,dip48));
		cb.setChecked(contact.getCheck());
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				MailPickeView.this.setChecked(isChecked);
			}
		});
				
		ll.addView(tvName);
		ll.addView(tvMail);
		addView(ll);
		addView(cb);
		setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				if (cb.isChecked()) {
					cb.setChecked(false);
				}else{
					cb.setChecked(true);
				}
			}
		});
	}
	
	public void setChecked(boolean b){
		contact.setCheck(b);
	}
	
	public void invalidateListItem(Contact contact){
		this.contact = contact;
		tvName.setText(contact.getFullName());
		if (!contact.getMainMailAddress().equals("-1L")) {
			tvMail.setText(contact.getMainMailAddress());
		}else{
			tvMail.setText(contact.getMainPhoneNumber());
		}
		// The contact field is replaced before the checkbox is set because that call can fire the
		// listener, which must write the flag into the new contact rather than the old one.
		cb.setChecked(this.contact.getCheck());
	}
}
