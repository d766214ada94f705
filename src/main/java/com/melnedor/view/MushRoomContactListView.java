/*
 * Builds one row of a contact list that shows either a contact (photo and full name) or an index
 * heading, hiding whichever part does not apply. Clicking a contact row opens the show-contact
 * screen for that contact's id. When searchFlag is set, the click instead hands the id back to the
 * calling activity as its result and closes it. invalidateListItem rebinds the same row to another
 * contact or heading, switching visibility and content.
 */
package com.melnedor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.common.data.Contact;
import com.melnedor.common.view.IndexView;
import com.melnedor.emoji.R;

public class MushRoomContactListView extends LinearLayout {
	private static int INDEX_HEIGHT = LayoutParams.WRAP_CONTENT;
	private Context context;
	private LinearLayout llMain;
	private ImageView iv;
	private TextView nameText;
	private Contact contact;


	private IndexView tvIndex;
	
	public MushRoomContactListView(Context context, Contact tcontact, int width, boolean lineFlag,final boolean searchFlag) {
		super(context);
		this.context = context;
		
		contact = tcontact;
		
		int dip35 = context.getResources().getDimensionPixelSize(R.dimen.dip35);
		
		llMain = new LinearLayout(context);
		llMain.setOrientation(HORIZONTAL);
		llMain.setGravity(Gravity.CENTER_VERTICAL);
		llMain.setBackgroundResource(android.R.drawable.list_selector_background);
		
		// The listener reads the contact field at click time, so after invalidateListItem it acts
		// on the newly bound contact; context must be an Activity for the casts to succeed.
		llMain.setOnClickListener (new OnClickListener(){
			public void onClick (View view){
				// In search mode the id goes back with result code 10 and the activity finishes;
				// otherwise the screen is started with request code 1.
				if(searchFlag){
					Intent intent = new Intent();
					intent.setClassName("com.melnedor.mushroom", "com.melnedor.mushroom.MushRoomShowContact");
					intent.putExtra("cId", contact.getId());	
					((Activity)context).setResult(10,intent);
					((Activity)context).finish();
				}else{
					Intent intent = new Intent();
					intent.setClassName("com.melnedor.mushroom", "com.melnedor.mushroom.MushRoomShowContact");
					intent.putExtra("cId", contact.getId());	
					((Activity)context).startActivityForResult(intent,1);
				}
			}
		});
		
		int imageSize = context.getResources().getDimensionPixelSize(R.dimen.dip40);
		int imageLayoutSize = context.getResources().getDimensionPixelSize(R.dimen.dip48);
		
		LinearLayout llIv = new LinearLayout(context);
		llIv.setLayoutParams(new LinearLayout.LayoutParams(imageLayoutSize, imageLayoutSize));
		llIv.setGravity(Gravity.CENTER);
		iv = new ImageView(context);
		iv.setLayoutParams(new LinearLayout.LayoutParams(imageSize,imageSize));
		// A stored image byte array is decoded into a bitmap; without one, the default contact
		// picture is shown.
		if (contact.getImage()!=null) {
			byte[] b = contact.getImage();
			iv.setImageBitmap(BitmapFactory.decodeByteArray(b, 0, b.length));
		}else{
			iv.setImageDrawable(context.getResources().getDrawable(com.melnedor.mushroom.R.drawable.ic_contact_picture));
		}
		llIv.addView(iv);
		llMain.addView(llIv);

		nameText = new TextView(context);
		nameText.setText(contact.getFullName());
		nameText.setTextSize(24);
		nameText.setSingleLine();
		nameText.setEllipsize(TextUtils.TruncateAt.END);		
		nameText.setTextColor(Color.BLACK);
		// The name gets the row width less the image box and a further dip35, keeping the photo
		// and name within the given width.
		nameText.setLayoutParams(new LinearLayout.LayoutParams(width - imageLayoutSize - dip35, LayoutParams.WRAP_CONTENT));
		llMain.addView(nameText);
		
		addView(llMain);
		
		tvIndex = new IndexView(context);
		tvIndex.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,INDEX_HEIGHT));		
		addView(tvIndex);
		
		// an id of -1 marks an index row instead of a contact
			if(contact.getId() == -1){
				llMain.setVisibility(View.GONE);			
				tvIndex.setText(contact.getIndexWord()); 			
			}else{
				tvIndex.setVisibility(View.GONE);
			}
			
	}
	
	public void invalidateListItem(Contact contact){
		if (contact.getId() != -1) {
			// Visibility is restored only when the row previously showed an index heading, since a
			// contact row already has the right parts visible.
			if (this.contact.getId() == -1) {
				llMain.setVisibility(View.VISIBLE);
				tvIndex.setVisibility(GONE);
			}
			this.contact = contact;
			
			if (contact.getImage()!=null) {
				byte[] b = contact.getImage();
				iv.setImageBitmap(BitmapFactory.decodeByteArray(b, 0, b.length));
			}else{
				iv.setImageDrawable(context.getResources().getDrawable(com.melnedor.mushroom.R.drawable.ic_contact_picture));
			}
			
			nameText.setText(contact.getFullName());
		}else{
			// The index branch always hides the contact part and shows the heading, whatever the
			// row showed before.
			this.contact = contact;
			
			llMain.setVisibility(View.GONE);
			tvIndex.setVisibility(View.VISIBLE);
			tvIndex.setText(contact.getIndexWord());
		}
	}
}
