/*
 * Disables a view while a request is out and enables it again on failure.
 */
package com.belvelix.realtor.command;

import android.view.View;

import com.belvelix.realtorlib.net.ResponseCallbacks;

public class ViewDisablerCallback extends ResponseCallbacks {

    private View view;

    public ViewDisablerCallback(View view) {
        this.view = view;
    }

    @Override
    public void onRequestSend() {
        // Runs on the caller's thread before the request is queued.
        view.setEnabled(false);
    }

    /**
     * Only failure turns the view back on; after success it stays disabled.
     */
    @Override public void onFailure(ApiResponse apiResponse) {
        view.setEnabled(true);
    }
}
