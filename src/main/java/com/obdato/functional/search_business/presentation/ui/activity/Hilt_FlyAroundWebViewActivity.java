/*
 * Base activity that performs Hilt field injection for FlyAroundWebViewActivity. The constructor
 * registers a context-available listener, so inject runs as soon as the activity has a Context.
 * From then on the injected flag turns any later inject call, from the listener or from
 * WebViewActivity, into a no-op.
 */
package com.obdato.functional.search_business.presentation.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belvelix.androidlib.webview.WebViewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FlyAroundWebViewActivity extends WebViewActivity {

    private boolean injected = false;

    Hilt_FlyAroundWebViewActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {

        if (!injected) {
            // The flag is set before the component call, so a reentrant call also skips a second
            // injection.
            injected = true;
            ((FlyAroundWebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFlyAroundWebViewActivity((FlyAroundWebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
