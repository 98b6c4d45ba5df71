/*
 * Handles the install-referrer broadcast: it logs the referrer, passes the intent to the Analytics
 * and Tracker libraries, and then stores a campaign name in CurrentUserStore. The name is the
 * utm_campaign value from the URL-decoded referrer, with every character that is not a letter or
 * digit replaced by 'X'. If the referrer is missing, has no campaign value, or parsing throws, an
 * empty name is stored instead.
 */
package com.belvelix.realtorlib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adobe.mobile.Analytics;
import com.mobileapptracker.Tracker;
import com.belvelix.realtorlib.prefs.CurrentUserStore;

import java.net.URLDecoder;

public class MoveInstallReceiver extends BroadcastReceiver {
    private static String LOG_TAG = MoveInstallReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        CurrentUserStore store = CurrentUserStore.getInstance();

        RealtorLog.d(LOG_TAG, "INSTALL_REFERRER: referrer=" + intent.getStringExtra("referrer"));

        Analytics.processReferrer(context, intent);

        Tracker tracker = new Tracker();
        tracker.onReceive(context, intent);

        try {
            StringBuffer campaignName = null;
            String referrer = intent.getStringExtra("referrer");

            if (referrer != null && referrer.length() > 0) {
                // Decoded before splitting so that encoded separators become real ones;
                // "utm_campaign%3Dspring" becomes "utm_campaign=spring". Malformed escapes throw,
                // which the catch below turns into an empty name.
                referrer = URLDecoder.decode(referrer, "UTF-8");
                String[] querySplit = referrer.split("&");
                for (String parmValue : querySplit) {
                    String[] pair = parmValue.split("=");
                    // The first utm_campaign with a value wins; a bare "utm_campaign" with nothing
                    // after '=' is skipped. Only the text up to any further '=' is kept.
                    if (pair.length > 1 && (pair[0].compareTo("utm_campaign") == 0)) {
                        campaignName = new StringBuffer(pair[1]);
                        break;
                    }
                }
            }

            if (campaignName != null && campaignName.length() > 0) {
                for (int c = 0; c < campaignName.length(); c++) {
                    // For example, "spring_sale-2" becomes "springXsaleX2".
                    if (!Character.isLetterOrDigit(campaignName.charAt(c))) {
                        campaignName.setCharAt(c, 'X');
                    }
                }
                store.setCampaignName(campaignName.toString());
            } else {
                store.setCampaignName("");
            }
        } catch (Exception e) {
            store.setCampaignName("");
        }
    }
}
