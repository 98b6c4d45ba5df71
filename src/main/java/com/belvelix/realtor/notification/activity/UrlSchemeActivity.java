/*
 * On every launch it marks the app as opened from a URL scheme before looking at the intent. Only
 * an ACTION_VIEW intent with a non-null data URI is logged and passed to
 * BringAppForegroundActivity. Any other intent starts nothing, and the activity always finishes.
 */
package com.belvelix.realtor.notification.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor.R;
import com.belvelix.realtor.main.activity.BringAppForegroundActivity;
import com.belvelix.realtor.prefs.SettingStore;

/**
 * Activity that only receives url scheme intents and forwards them
 * to BringAppForegroundActivity, then finishes itself.
 */

public class UrlSchemeActivity extends Activity {
    static final String TAG = UrlSchemeActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_scheme);

        // Set before the intent is checked, so it is recorded even when nothing is forwarded.
        SettingStore.getInstance().setOpenedFromUrlScheme(true);

        Intent intent = getIntent();
        String action = intent.getAction();
        if ( Intent.ACTION_VIEW.equals(action) ){
            Uri uri = intent.getData();
            if ( uri != null ){
                RealtorLog.log(TAG, "Received schema url: " + uri.toString());
                // Only the URI goes to createIntent; the incoming intent's extras are not
                // forwarded.
                startActivity(BringAppForegroundActivity.createIntent(uri));
            }
        }

        // finish on a later pass of the message loop
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The Handler was created with no explicit looper, so this runs on the thread that
                // ran onCreate, after onCreate returns.
                finish();
            }
        });
    }

}
