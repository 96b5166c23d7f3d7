package com.avocarrot.androidsdk;

/** Stand-in for the Avocarrot ad SDK: told whether an interstitial loaded. */
public class AvocarrotInterstitialListener {
	public void onAdLoaded() {
	}

	public void onAdError(AdError error) {
	}
}
