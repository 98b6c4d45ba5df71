/*
 * Builds a Google Analytics event in the "Traffic Source" category from a referral string. The
 * action is set to a coarse medium and the label to a more specific source name. Both private
 * classifiers apply the same ordered tests: an exact match against two app referral constants,
 * then the "ref" query parameter of the referral parsed as a Uri, then the Uri scheme. A blank or
 * unrecognised referral gives null for both action and label.
 */
package com.belvelix.realtor.tracking.events;

import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.main.activity.BringAppForegroundActivity;
import com.belvelix.realtor.tracking.Referral;

public class ReferralEvent extends HitBuilders.EventBuilder {

    public ReferralEvent(String referral) {
        setCategory("Traffic Source");
        setAction(getMedium(referral));
        setLabel(getSourceName(referral));
    }

    /**
     * Several sources collapse to one medium: both Google ref values and the Google Now action
     * give "Google", and the http and move-rdc schemes both give "RDC". All comparisons ignore
     * case.
     */
    private static String getMedium(String referral) {
        if (Strings.isNotBlank(referral)) {
            if (BringAppForegroundActivity.REFERRAL_NOTIFICATION.equalsIgnoreCase(referral)) {
                return "Notification";
            }

            if (BringAppForegroundActivity.REFERRAL_GOOGLE_NOW_ACTION.equalsIgnoreCase(referral)) {
                return "Google";
            }

            // The constant's value is the receiver of equalsIgnoreCase, so a referral with no ref
            // parameter fails both ref tests and falls through to the scheme checks.
            Uri uri = Uri.parse(referral);
            String refVal = uri.getQueryParameter("ref");
            if (Referral.GOOGLE_APP_INDEX.getValue().equalsIgnoreCase(refVal)) {
                return "Google";
            }
            if (Referral.GOOGLE_NOW_CARD.getValue().equalsIgnoreCase(refVal)) {
                return "Google";
            }
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme)) {
                return "RDC";
            }
            if ("move-rdc".equalsIgnoreCase(scheme)) {
                return "RDC";
            }
        }
        return null;
    }

    /**
     * Mirrors getMedium test for test, so a new source has to go into both methods at the same
     * position to keep the action and label in step.
     */
    private static String getSourceName(String referral) {
        if (Strings.isNotBlank(referral)) {
            if (BringAppForegroundActivity.REFERRAL_NOTIFICATION.equalsIgnoreCase(referral)) {
                return "Push Notification";
            }

            if (BringAppForegroundActivity.REFERRAL_GOOGLE_NOW_ACTION.equalsIgnoreCase(referral)) {
                return "Google Now Action";
            }

            Uri uri = Uri.parse(referral);
            String refVal = uri.getQueryParameter("ref");
            if (Referral.GOOGLE_APP_INDEX.getValue().equalsIgnoreCase(refVal)) {
                return "Google App Indexing";
            }
            if (Referral.GOOGLE_NOW_CARD.getValue().equalsIgnoreCase(refVal)) {
                return "Google Now Card";
            }
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme)) {
                return "General Http";
            }
            if ("move-rdc".equalsIgnoreCase(scheme)) {
                return "Move-RDC";
            }
        }
        return null;
    }
}
