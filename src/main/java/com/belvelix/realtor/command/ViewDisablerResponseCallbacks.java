/*
 * Response callbacks that disable a view when a request starts and re-enable it in onSuccess, for
 * example to block repeat taps while a request is running.
 */
package com.belvelix.realtor.command;

import android.view.View;

import com.belvelix.realtorlib.net.ResponseCallbacks;

public class ViewDisablerResponseCallbacks extends ResponseCallbacks {
    private View view;

    public ViewDisablerResponseCallbacks(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.setEnabled(false);
    }

    @Override
    public void onSuccess(ApiResponse result) {
        view.setEnabled(true);
    }
}
