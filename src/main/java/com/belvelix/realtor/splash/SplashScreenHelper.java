/*
 * Groups launch-time helpers for the splash flow: reading Braze campaign extras from an intent,
 * reading the referrer, checking a deep link expiry date, refreshing app data, sending
 * first-launch or update analytics, and reporting search URL path segments. The class has no
 * fields. Shared state is read from the SettingStore, Settings and MainApplication singletons.
 * Analytics events are built with AnalyticEventBuilder and sent at once.
 */
package com.belvelix.realtor.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.main.RefreshDataOnLaunch;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.util.RdcWebUrlUtils;
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor_core.settings.Settings;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Provides an abstraction to the splash screen. It also gives access to Android classes that
 * our deeplinking functionality uses.
 */
public class SplashScreenHelper {

    /**
     * Returns a fresh BrazeKeys on each call. For a null intent, or one whose source extra is not
     * exactly braze, it comes back as constructed, with none of the fields below set.
     */
    public BrazeKeys getBrazeKeys(Intent intent) {
        BrazeKeys brazeKeys = new BrazeKeys();

        if (intent == null) {
            return brazeKeys;
        }

        // Process APB and Notification Campaigns
        if(Objects.equals("braze", intent.getStringExtra("source"))) {
            brazeKeys.isBraze = true;
            // Source type falls back from sourceType to type and then to the literal braze, so an
            // intent with neither extra still gets a value; TextUtils.isEmpty treats null and
            // empty alike.
            brazeKeys.sourceType = intent.getStringExtra("sourceType");
            if (TextUtils.isEmpty(brazeKeys.sourceType)) {
                brazeKeys.sourceType = intent.getStringExtra("type");
            }

            if (TextUtils.isEmpty(brazeKeys.sourceType)) {
                brazeKeys.sourceType = "braze";
            }

            // Unlike source type, sub source type has no final default and can stay null.
            brazeKeys.subSourceType = intent.getStringExtra("subSourceType");
            if (TextUtils.isEmpty(brazeKeys.subSourceType)) {
                brazeKeys.subSourceType = intent.getStringExtra("sub_type");
            }
            brazeKeys.pids = intent.getStringExtra("pids");

            String abUseWebView = intent.getStringExtra("ab_use_webview");
            // True only for the text true in any letter case; a missing extra gives false, because
            // equalsIgnoreCase returns false for null.
            brazeKeys.useWebView = Boolean.toString(true).equalsIgnoreCase(abUseWebView);
        }

        return brazeKeys;
    }

    public CurrentView getCurrentView() {
        return SettingStore.getInstance().getCurrentView();
    }

    /** @return URL of who referred this user to our app.  Else null, if nothing is known */
    public String getOriginalReferrer(Activity activity) {
        Uri uri = ActivityCompat.q(activity);
        // A null Uri means no referrer is known, and that is reported as null rather than as a
        // string.
        if (uri == null) {
            return null;
        }

        return uri.toString();
    }

    /**
     * Looks up if the APB or Notification campaign is past its expiration point
     *
     * @param expirationDate Deep Link moment of when this stops working
     * @return true if the deep link is expired, expires today, or has no parseable date.  Else, false.
     */
    public boolean isDeepLinkExpired(String expirationDate) {
        if (expirationDate == null) {
            return true;
        }

        // A new formatter is made on each call and parses the yyyy-MM-dd pattern in the default
        // time zone, giving the start of that day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date expDate;
        try {
            expDate = new Date(sdf.parse(expirationDate).getTime());
        } catch (ParseException e) {
            //date is not parseable, assume expired
            return true;
        }

        Date now = DateUtils.CreateDate.getNow();
        // Expired when the date falls on today in local time or at any earlier instant, so a link
        // dated yesterday returns true and one dated tomorrow returns false.
        return DateUtils.Compare.isSameDayLocalTimeZone(expDate, now)
            || (expDate.getTime() < now.getTime());
    }

    public void refreshDataOnLaunch() {
        // Builds a new RefreshDataOnLaunch from the application singletons on every call and runs
        // its refresh right away.
        new RefreshDataOnLaunch(MainApplication.getInstance(),
                                MainApplication.getApiGateway(),
                                MainApplication.getInstance().getUserManagement(),
                                MainApplication.getInstance().getNotificationsManager(),
                                MainApplication.getInstance().getUserStore()).refreshDataOnLaunch();
    }

    public void sendAppInstallUpgradeEvent(Context context) {
        int previousVersionCode = Settings.getVersionCode(context);
        String lastPageTracked = Settings.getTrackingVisitorId(context);
        // Fires when the stored version code is 0 and no tracking visitor id is saved, or when the
        // code is below -1. For example, 0 with no id sends APP_FIRST_LAUNCH, -5 sends
        // APP_UPDATED, and 7 or -1 send nothing.
        if((previousVersionCode == 0 && lastPageTracked == null)
            || -1 > previousVersionCode){

            // Stored before sending. Since -1 matches neither condition, later calls send no event
            // until the stored code changes.
            Settings.setVersionCode(context, -1);

            Action action = (previousVersionCode == 0 && lastPageTracked == null) ? Action.APP_FIRST_LAUNCH : Action.APP_UPDATED;
            new AnalyticEventBuilder().setAction(action).send();
        }
    }

    public void trackSearchUrlPathSegments(
        String appLaunchUrl,
        String originalReferrer
    ) {
        // The same URL is looked up twice, with true for the recognized list and false for the
        // unrecognized one. Each list sends its own event only when it is non-null and non-empty,
        // so a URL can produce zero, one or two events.
        List<String> recognizedPathSegments = SrpPathProcessors.getRecognizedOrUnRecognizedSearchUrlPathSegments(
            appLaunchUrl,
            true
        );

        if (recognizedPathSegments != null &&
            !recognizedPathSegments.isEmpty())
        {
            AnalyticEventBuilder recognizedPathSegmentsEventBuilder = new AnalyticEventBuilder()
                .setAction(Action.SEARCH_RECOGNIZED_PATH_SEGMENTS)
                .setSearchRecognizedPathSegments(recognizedPathSegments)
                .setSource(Source.DEEP_LINK)
                .setCurrentView(getCurrentView())
                .setReferrerId(RdcWebUrlUtils.getReferrerId(appLaunchUrl))
                .setGclId(RdcWebUrlUtils.getGoogleClickId(appLaunchUrl))
                .setAppLaunchUrl(appLaunchUrl)
            ;

            // The original referrer is attached only when it is non-empty; otherwise it is left
            // unset.
            if (Strings.isNonEmpty(originalReferrer)) {
                recognizedPathSegmentsEventBuilder.setOriginalReferrer(originalReferrer);
            }

            recognizedPathSegmentsEventBuilder.send();
        }

        List<String> unRecognizedPathSegments = SrpPathProcessors.getRecognizedOrUnRecognizedSearchUrlPathSegments(
            appLaunchUrl,
            false
        );

        if (unRecognizedPathSegments != null &&
            !unRecognizedPathSegments.isEmpty())
        {
            // Built with the same source, view, referrer id, click id and launch URL as the
            // recognized event, differing only in the action and the segment list.
            AnalyticEventBuilder unRecognizedPathSegmentsEventBuilder = new AnalyticEventBuilder()
                .setAction(Action.SEARCH_UNRECOGNIZED_PATH_SEGMENTS)
                .setSearchUnRecognizedPathSegments(unRecognizedPathSegments)
                .setSource(Source.DEEP_LINK)
                .setCurrentView(getCurrentView())
                .setReferrerId(RdcWebUrlUtils.getReferrerId(appLaunchUrl))
                .setGclId(RdcWebUrlUtils.getGoogleClickId(appLaunchUrl))
                .setAppLaunchUrl(appLaunchUrl)
            ;

            if (Strings.isNonEmpty(originalReferrer)) {
                unRecognizedPathSegmentsEventBuilder.setOriginalReferrer(originalReferrer);
            }

            unRecognizedPathSegmentsEventBuilder.send();
        }
    }

}
