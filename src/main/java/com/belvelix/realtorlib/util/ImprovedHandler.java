package com.belvelix.realtorlib.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A Handler wrapper with an extra background post method.
 *
 */
public class ImprovedHandler {
    private static HandlerThread gBackgroundThread = null;

	/**
	 * Bound to the looper of the thread that builds this object, so that thread must have a
	 * Looper.
	 */
	private Handler handler = new Handler();

	public boolean post(Runnable r) {
		return handler.post(r);
	}

	/**
	 * Post this run on a background thread.
	 * If a background thread does not exist, one is created.
	 * All backgroundPosts will use the same thread.
	 * @param r a Runnable to post on the message queue of the background thread.
	 */
	public static boolean backgroundPost(Runnable r) {
		// The thread is started once and never quit. Every backgroundPost runs in order on this
		// one thread.
		if (gBackgroundThread == null) {
			gBackgroundThread = new HandlerThread("ImprovedHandler.SingleBackgroundThread");
			gBackgroundThread.start();
		}
		Handler handler = new Handler(gBackgroundThread.getLooper());
		return handler.post(r);
	}
}
