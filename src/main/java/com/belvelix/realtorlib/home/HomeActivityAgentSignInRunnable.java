/*
 * Runnable that checks the home activity's launch intent and shows the agent sign-in complete
 * popup only when its showAgentSignInComplete extra is true.
 */
package com.belvelix.realtorlib.home;

import android.content.Intent;

class HomeActivityAgentSignInRunnable implements Runnable {
    final HomeActivity homeActivity;

    HomeActivityAgentSignInRunnable(HomeActivity activity) {
        homeActivity = activity;
    }

    public void run() {
        Intent intent = homeActivity.getIntent();
        if (intent != null && intent.getBooleanExtra("showAgentSignInComplete", false)) {
            homeActivity.showAgentSignInCompletePopup();
        }
    }
}
