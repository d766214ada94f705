// Plain stand-in for the ad SDK: no network, shows nothing.
package com.google.android.gms.ads;

/**
 * An empty request; the stand-in AdView never sends it.
 */
public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
