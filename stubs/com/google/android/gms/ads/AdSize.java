// Plain stand-in for the ad SDK: no network, shows nothing.
package com.google.android.gms.ads;

/**
 * Banner size names only; the stand-in AdView ignores them.
 */
public final class AdSize {

	public static final AdSize BANNER = new AdSize();
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();

	private AdSize() {
	}
}
