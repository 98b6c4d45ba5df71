/*
 * Disables the given view when a request is sent and re-enables it from onFailure; no other
 * callback here touches the view.
 */
package com.belvelix.realtorlib.command;

import android.view.View;

import com.belvelix.realtorlib.net.ResponseCallbacks;

public class ViewDisablerResponseCallbacks extends ResponseCallbacks {
	private View view;

	public ViewDisablerResponseCallbacks(View view) {
		this.view = view;
	}

	@Override
	public void onRequestSend() {
		view.setEnabled(false);
	}

	@Override
	public void onFailure(ApiResponse response) {
        view.setEnabled(true);
    }

}
