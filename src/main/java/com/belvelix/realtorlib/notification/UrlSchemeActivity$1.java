/*
 * A Runnable that closes the given UrlSchemeActivity when run, for posting as delayed work.
 */
package com.belvelix.realtorlib.notification;

class UrlSchemeActivity$1 implements Runnable {
	final UrlSchemeActivity activity;

	UrlSchemeActivity$1(UrlSchemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
	    activity.finish();
	}
}
