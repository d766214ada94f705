/*
 * A vertically scrolling menu that builds its rows in code and appends them, in call order, to one
 * inner vertical LinearLayout, llParent. Every add method except addTextList first calls
 * setDividerLine, which puts a thin divider before the new row once a row is already present, so
 * rows are separated by lines and the first row has none. addTextList appends a grey header and
 * clears lineFlag, so the next row follows the header with no divider. Only addList reads the
 * textSize, width and colorSetFlag fields, so they must be set before the rows they should affect
 * are added.
 */
package com.melnedor.common.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnedor.common.R;

public class MenuImageListView extends ScrollView{
    protected Context context;
    protected LinearLayout llParent;
    /**
     * Text size for each addList label; 18 unless setTextSize changes it.
     */
    protected Float textSize;
    /**
     * When false, the next setDividerLine skips its divider; setDividerLine sets it back to true
     * every time, so a skip covers only one row.
     */
    protected Boolean lineFlag;
    /**
     * Total row width used by addList; 0 means the label keeps its default layout size.
     */
    protected int width;
    /**
     * When true, addList labels are drawn white; when false they keep the TextView default colour.
     */
    private boolean colorSetFlag;

    public MenuImageListView(Context context) {
        super(context);

        this.context = context;

        this.setVerticalScrollBarEnabled(false);

        llParent = new LinearLayout(context);
        llParent.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView hosts a single direct child, so every row goes into llParent rather than
        // into this view.
        addView(llParent);

        textSize = 18f;

        lineFlag = true;

        width = 0;

        colorSetFlag = true;
    }

    public void setWidth(int width){
        this.width = width;
    }

    public void setTextSize(Float textSize){
        this.textSize = textSize;
    }

    /**
     * Passes the colour to the view's own setBackgroundColor, which colours the whole scroll area
     * behind the rows.
     */
    public void setBackGrouundColor(int color){
        setBackgroundColor(color);
    }

    public boolean isColorSetFlag() {
        return colorSetFlag;
    }

    public void setColorSetFlag(boolean colorSetFlag) {
        this.colorSetFlag = colorSetFlag;
    }

    /**
     * Adds a clickable row with an icon decoded from the resource id img and a label that uses the
     * textSize, colorSetFlag and width fields as they stand at this call.
     */
    public void addList(String str, int img, OnClickListener listener) {
        setDividerLine();

        LinearLayout.LayoutParams lpll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(lpll);
        ll.setOrientation(LinearLayout.HORIZONTAL);

		int margin = context.getResources().getDimensionPixelSize(R.dimen.dip12);
        int mWidth = context.getResources().getDimensionPixelSize(R.dimen.dip24);

        LinearLayout.LayoutParams lpi = new LinearLayout.LayoutParams(mWidth, mWidth);
        lpi.setMargins(margin, margin, margin, margin);

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(lpi);
        iv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), img));
        ll.addView(iv);

        TextView tv = new TextView(context);
        tv.setText(str);
        tv.setTextSize(textSize);
        if(colorSetFlag) {
            tv.setTextColor(Color.WHITE);
        }
        // With a width set, the label gets what is left after the icon and its two horizontal
        // margins; for example, at 480 px with a 24 px icon and 12 px margins the label is 480 -
        // 24 - 12 - 12 = 432 px.
        if(width != 0){
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width - mWidth - margin - margin, LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
        }
        ll.addView(tv);

        // The listener sits on the whole row, so a tap on either the icon or the text triggers it.
        ll.setOnClickListener(listener);
        ll.setBackgroundResource(android.R.drawable.list_selector_background);
        ll.setGravity(Gravity.CENTER_VERTICAL);

        llParent.addView(ll);
    }

    /**
     * Like addList, but with a two-line text block, the title at 14 sp above the address at 10 sp,
     * both white; this method does not read the textSize, width or colorSetFlag fields.
     */
    public void addListDetail(String title, String address, int img, OnClickListener listener) {
        setDividerLine();

        LinearLayout.LayoutParams lpll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(lpll);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        int margin = context.getResources().getDimensionPixelSize(R.dimen.dip12);
        int mWidth = context.getResources().getDimensionPixelSize(R.dimen.dip24);

        LinearLayout.LayoutParams lpi = new LinearLayout.LayoutParams(mWidth, mWidth);
        lpi.setMargins(margin, margin, margin, margin);

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(lpi);
        iv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), img));
        ll.addView(iv);

        LinearLayout ll2 = new LinearLayout(context);
        ll2.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextSize(14f);
        tv.setTextColor(Color.WHITE);
        ll2.addView(tv);

        TextView tv2 = new TextView(context);
        tv2.setText(address);
        tv2.setTextSize(10f);
        tv2.setTextColor(Color.WHITE);
        ll2.addView(tv2);

        ll.addView(ll2);

        ll.setOnClickListener(listener);
        ll.setBackgroundResource(android.R.drawable.list_selector_background);
        ll.setGravity(Gravity.CENTER_VERTICAL);

        llParent.addView(ll);
    }

    /**
     * Adds a grey section header with black text indented by two spaces; it adds no divider before
     * itself, and because it clears lineFlag the row added after it gets none either.
     */
    public void addTextList(String str, int width){

        LinearLayout.LayoutParams lpll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        TextView tv = new TextView(context);
        tv.setText("  " + str);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(12f);
        tv.setBackgroundColor(Color.LTGRAY);

        tv.setLayoutParams(lpll);
        llParent.addView(tv);

        lineFlag = false;
    }

    /**
     * Appends a TypeText row at TypeText's fixed 24 sp text size.
     */
    public void addTypeList(String str, int id, int width, OnClickListener listener) {
        setDividerLine();

        TypeText tv = new TypeText(context, str, id, width, listener);
        llParent.addView(tv);

    }

    /**
     * Same as the other addTypeList, but the caller chooses the text size.
     */
    public void addTypeList(String str, int id, int width, float textSize, OnClickListener listener) {
        setDividerLine();

        TypeText tv = new TypeText(context, str, id, width, textSize, listener);
        llParent.addView(tv);

    }

    /**
     * Row with the icon set as a background from img, then a vertical block with the type above
     * the title; no text colour is set here, so both labels use the TextView default.
     */
    public void addTextAndTypeList(String title, String type, int img, OnClickListener listener) {
        setDividerLine();

        LinearLayout llMain = new LinearLayout(context);
        llMain.setGravity(Gravity.CENTER_VERTICAL);
        llMain.setOnClickListener(listener);
        llMain.setBackgroundResource(android.R.drawable.list_selector_background);

        int margin = context.getResources().getDimensionPixelSize(R.dimen.dip12);
        int mWidth = context.getResources().getDimensionPixelSize(R.dimen.dip24);

        LinearLayout.LayoutParams lpi = new LinearLayout.LayoutParams(mWidth, mWidth);
        lpi.setMargins(margin, margin, margin, margin);

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(lpi);
        iv.setBackgroundResource(img);
        llMain.addView(iv);

        LinearLayout llLeft = new LinearLayout(context);
        llLeft.setOrientation(LinearLayout.VERTICAL);
        TextView tvType = new TextView(context);
        // The type is shown in parentheses at 12 sp, so "news" shows as "( news )".
        tvType.setText("( " + type + " )");
        tvType.setTextSize(12f);
        llLeft.addView(tvType);
        TextView tvText = new TextView(context);
        tvText.setText(title);
        tvText.setTextSize(20f);
        tvText.setSingleLine();
        // The title stays on one line and is cut with an ellipsis at the end when it is too long.
        tvText.setEllipsize(TextUtils.TruncateAt.END);
        llLeft.addView(tvText);
        llMain.addView(llLeft);

        llParent.addView(llMain);

    }

    /**
     * Appends an ImageTextView whose icon is the given Drawable, with selectedId stored on that
     * view.
     */
    public void addImageTextView(String str, Drawable drawable,
                                 int selectedId, float textSize, int width, OnClickListener listener) {
        setDividerLine();
        llParent.addView(new ImageTextView(context, str, drawable, selectedId, textSize, width, listener));
    }

    /**
     * imgFlag true makes ImageTextView read imgData as a drawable resource id, and false makes it
     * read imgData as a colour.
     */
    public void addImageTextView(String str, int imgData,
                                 int selectedId, float textSize, int width, boolean imgFlag, OnClickListener listener) {
        setDividerLine();
        llParent.addView(new ImageTextView(context, str, imgData, selectedId, textSize, width, imgFlag, listener));
    }

    /**
     * Row with a fixed info icon and white text; no click listener is attached.
     */
    public void addInfoText(String str) {
        setDividerLine();

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER_VERTICAL);

        int margin = context.getResources().getDimensionPixelSize(R.dimen.dip12);
        int mWidth = context.getResources().getDimensionPixelSize(R.dimen.dip24);

        LinearLayout.LayoutParams lpi = new LinearLayout.LayoutParams(mWidth, mWidth);
        lpi.setMargins(margin, margin, margin, margin);

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(lpi);
        iv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_info_grey600_24dp));
        ll.addView(iv);

        TextView tv2 = new TextView(context);
        tv2.setText(str);
        tv2.setTextColor(Color.WHITE);
        ll.addView(tv2);

        llParent.addView(ll);
    }

    /**
     * Adds a divider only when llParent already has a child and lineFlag is set; its height and
     * side insets come from the dip1 and dip8 dimension resources, and its colour from the
     * divider_white resource.
     */
    public void setDividerLine() {
        if(llParent.getChildCount() > 0 && lineFlag){
            int h = context.getResources().getDimensionPixelSize(R.dimen.dip1);
            int pw = context.getResources().getDimensionPixelSize(R.dimen.dip8);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, h);
            lp.setMargins(pw, 0, pw, 0);
            LinearLayout ll = new LinearLayout(context);
            ll.setLayoutParams(lp);
            ll.setBackgroundResource(R.color.divider_white);

            llParent.addView(ll);
        }
        // The reset runs whether or not a divider was drawn, so a false lineFlag suppresses
        // exactly one divider.
        lineFlag = true;
    }
}
