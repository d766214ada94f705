/*
 * Puts a banner ad inside a LinearLayout that belongs to an Activity. Both methods cast the
 * Context to Activity. setAdView catches any failure, such as a wrong cast or a missing layout id,
 * so the screen simply shows no ad.
 */
package com.melnedor.util;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * 広告を表示するクラス
 */
public class AdUtility {

	/**
	 * 広告を表示させるメソッド
	 * エラーが発生した場合は、広告を表示させない。
	 * 
	 * @param context
	 * @param adLayout
	 */
	public static void setAdView(Context context,int adLayout){
		   LinearLayout adView = null;
		   try{
			   adView = (LinearLayout) ((Activity)context).findViewById(adLayout);
			   adView.addView(getAdMobView(context));
		   }catch(Exception e){
			   e.printStackTrace();
		   }
	}
	
	/**
	 * Builds the banner and starts loading it. loadAd returns at once and the ad arrives later, so
	 * the view can be attached before it fills.
	 */
	public static AdView getAdMobView(Context context){
		AdView  adView = new AdView((Activity)context);
	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	    adView.setAdSize(AdSize.BANNER);
		AdRequest adRequest = new AdRequest.Builder()
        .build(); 
        adView.loadAd(adRequest);
        return adView;
	}
	
}
