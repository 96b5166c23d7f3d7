package com.avocarrot.androidsdk;

import android.content.Context;

/** Stand-in for the Avocarrot ad SDK: there is no ad server, so no ad ever loads and nothing is shown. */
public class AvocarrotInterstitial {
	private AvocarrotInterstitialListener listener;

	public AvocarrotInterstitial(Context context, String apiKey, String placementId) {
	}

	public void setSandbox(boolean sandbox) {
	}

	public void setLogger(boolean enabled, String level) {
	}

	public void setListener(AvocarrotInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadAndShowAd() {
		if (listener != null) {
			listener.onAdError(new AdError("no ad server"));
		}
	}
}
