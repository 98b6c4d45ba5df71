/*
 * Timer task that, when it fires, cancels its own timer and posts the owning tab's parseSearchText
 * to the current activity's UI thread, so parsing runs once after the scheduled delay.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

import java.util.Timer;
import java.util.TimerTask;

public class FreeTextSearchParsingTask extends TimerTask {

    private Timer mTimer = null;
    private FreeTextSearchDialogTab mFreeTextSearchTab = null;

    public FreeTextSearchParsingTask(Timer timer, FreeTextSearchDialogTab tab) {
        mTimer = timer;
        mFreeTextSearchTab = tab;
    }

    @Override
    public void run() {
        // Cancelling stops the timer from running any task again, while this run still finishes.
        mTimer.cancel();

        RealtorBaseApplication.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFreeTextSearchTab != null) {
                    mFreeTextSearchTab.parseSearchText();
                }
            }
        });

    }

}
