package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for AndEngine's debug log. */
public class Debug {
	public static void e(Throwable throwable) {
		Log.e("AndEngine", throwable.getMessage(), throwable);
	}
}
