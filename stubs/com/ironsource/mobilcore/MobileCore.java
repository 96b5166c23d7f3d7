package com.ironsource.mobilcore;

import android.app.Activity;

/** Stand-in for the MobileCore ad SDK: there is no ad server, so it keeps that it was initialised and shows nothing. */
public class MobileCore {
	private static boolean initialised;

	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		INTERSTITIAL, STICKEEZ
	}

	public enum AD_UNIT_TRIGGER {
		BUTTON_CLICK
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
		initialised = true;
	}

	public static void showInterstitial(Activity activity, AD_UNIT_TRIGGER trigger, Object callback) {
	}

	public static void showStickee(Activity activity, AD_UNIT_TRIGGER trigger) {
	}
}
