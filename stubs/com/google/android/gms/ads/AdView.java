// Plain stand-in for the ad SDK: no network, shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * An empty layout in place of the banner; it has no children, so it takes no height.
 */
public class AdView extends LinearLayout {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here, whereas the SDK keeps the id for loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Loads nothing.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
