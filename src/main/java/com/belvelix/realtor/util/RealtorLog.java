/*
 * Writes prefixed log lines under the Android tag "realtor", with the caller's class id before
 * each message. Debug calls write only while SHOULD_LOG is true, and it starts false. Error calls
 * always write, with an optional stack trace.
 */
package com.belvelix.realtor.util;

import android.util.Log;

public class RealtorLog {
	private static final String PREFIX_ERROR = "******* Realtor.com Error @";
	private static final String PREFIX_DEBUG = "******* Realtor.com @";
	private static boolean SHOULD_LOG = false;
	
	public static void d(String classId, String msg) {
		if (SHOULD_LOG)
			Log.d("realtor", PREFIX_DEBUG + classId + ": " + msg);
	}
	public static void d(String classId, String msg, Throwable x) {
		if (SHOULD_LOG)
			Log.d("realtor", PREFIX_DEBUG + classId + ": " + msg, x);		
	}
	public static void e(String classId, String msg) {
		Log.e("realtor", PREFIX_ERROR + classId + ": " + msg);
	}
	public static void e(String classId, String msg, Throwable x) {
		Log.e("realtor", PREFIX_ERROR + classId + ": " + msg, x);		
	}
}
