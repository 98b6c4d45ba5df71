/*
 * Activity with no screen of its own: it opens the Apptentive message center with custom feedback
 * data built from itself, then finishes immediately.
 */
package com.belvelix.realtor.appboy;

import android.os.Bundle;

import com.apptentive.android.sdk.Apptentive;
import com.apptentive.android.sdk.ApptentiveActivity;
import com.belvelix.realtor.feedback.FeedbackData;

public class AppboyFeedbackActivity extends ApptentiveActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Apptentive.showMessageCenter(this, new FeedbackData().getCustomData(this));
        finish();
    }
}
