/*
 * Runnable that performs the home activity's tip-help action with a null argument, then records in
 * the setting store that tip help was displayed.
 */
package com.belvelix.realtorlib.home;

import com.belvelix.realtorlib.prefs.SettingStore;

class HomeActivityTipHelpRunnable implements Runnable {
    final HomeActivity homeActivity;

    HomeActivityTipHelpRunnable(HomeActivity activity) {
        homeActivity = activity;
    }

    public void run() {
        homeActivity.mTipHelpAction.performAction(null);
        SettingStore.getInstance().setTipHelpDisplayed(true);
    }
}
