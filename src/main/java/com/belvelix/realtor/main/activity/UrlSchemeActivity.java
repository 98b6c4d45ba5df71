/*
 * Receives VIEW intents for app links, resolves them through a Branch session and routes them
 * before finishing itself. onCreate starts the Branch session. Its callback passes processUri
 * either the URL Branch provides or, failing that, the raw intent data when it matches one of
 * RDC_DOMAINS. processUri sends search-results URLs straight to SearchResultsActivity and records
 * an app-launch analytics event, and hands every other URL to BringAppForegroundActivity.
 * getBrazeKeys reads the push-notification extras that both routes use.
 */
package com.belvelix.realtor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.belvelix.androidlib.util.BranchIoUtil;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.search.SrpPathProcessors;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor.R;
import com.belvelix.realtor.notification.manager.NotificationsManager;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.results.ui.SearchResultsActivity;
import com.belvelix.settings.Settings;
import com.belvelix.settings.UserStore;
import com.belvelix.utils.ArrayHelpers;
import com.belvelix.utils.Strings;

import io.branch.referral.Branch;

public class UrlSchemeActivity extends Activity {

    static final String LOG_TAG;
    private static final String RDC_DOMAIN = "homes-app.example";
    private static final String RDC_SHORT_DOMAIN = "short-link.example";
    private static final String[] RDC_DOMAINS = {RDC_DOMAIN, RDC_SHORT_DOMAIN};

    /**
     * Holds push-source extras; its fields stay false or null unless the intent's source extra
     * equals braze.
     */
    public static class BrazeKeys {
        boolean isBraze;
        String sourceType;
        String subSourceType;

        BrazeKeys() {}
    }

    static {
        LOG_TAG = UrlSchemeActivity.class.getSimpleName();
    }

    private BrazeKeys getBrazeKeys(Intent intent) {

        BrazeKeys brazeKeys = new BrazeKeys();

        String source = intent.getStringExtra("source");

        // sourceType falls back from the sourceType extra to the type extra and then to the
        // literal braze, so it is never empty on this path. subSourceType has one fallback and can
        // stay null.
        if ("braze".equals(source)) {
            brazeKeys.isBraze = true;
            brazeKeys.sourceType = intent.getStringExtra("sourceType");
            if (TextUtils.isEmpty(brazeKeys.sourceType)) {
                brazeKeys.sourceType = intent.getStringExtra("type");
            }

            if (TextUtils.isEmpty(brazeKeys.sourceType)) {
                brazeKeys.sourceType = "braze";
            }

            brazeKeys.subSourceType = intent.getStringExtra("subSourceType");
            if (TextUtils.isEmpty(brazeKeys.subSourceType)) {
                brazeKeys.subSourceType = intent.getStringExtra("sub_type");
            }
        }

        return brazeKeys;
    }

    private String getOriginalReferrer(Activity activity) {
        Uri uri = ActivityCompat.getReferrer(activity);

        return uri == null ? null : uri.toString();
    }

    private void processUri(Intent intent, Uri uri) {
        if (uri == null)
            return;

        String url = uri.toString();
        RealtorLog.d(LOG_TAG, "Received schema url: " + url);

        // Detail-page URLs are excluded even when they pass as search URIs, so they take the
        // BringAppForegroundActivity route.
        if (SrpPathProcessors.isValidSearchUri(url) && !url.contains("realestateandhomes-detail")) {
            Intent searchIntent = new Intent(this, SearchResultsActivity.class);

            // NEW_TASK with CLEAR_TASK replaces any existing task stack with the results screen.
            searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            searchIntent.setData(uri);
            startActivity(searchIntent);

            AnalyticEventBuilder eventBuilder = new AnalyticEventBuilder()
                    .setAction(Action.APP_LAUNCH)
                    .setConnectedAgentFlag(Settings.isPostConnectionExperience(this) ? "y" : "n")
                    .setCurrentView(BringAppForegroundActivity.getCurrentView())
                    .setGclId(BringAppForegroundActivity.getGoogleClickId(url))
                    .setOriginalReferrer(getOriginalReferrer(this))
                    .setAppLaunchUrl(url)
                    .setAgentAssignmentId(UserStore.getAgentAssignmentId(this));

            // A braze source marks the launch as a push notification and carries its source types;
            // anything else is recorded as a deep link.
            BrazeKeys brazeKeys = getBrazeKeys(intent);
            if (brazeKeys.isBraze) {
                eventBuilder.setSourceType(brazeKeys.sourceType);
                eventBuilder.setSubSourceType(brazeKeys.subSourceType);
                eventBuilder.setSource(Source.PUSH_NOTIFICATION);
            } else {
                eventBuilder.setSource(Source.DEEP_LINK);
            }

            // The cid extra takes priority; without it, the referrer id is derived from the URL.
            String cid = intent.getStringExtra("cid");

            if (Strings.isNonEmpty(cid)) {
                eventBuilder.setReferrerId(cid);
            } else  {
                eventBuilder.setReferrerId(BringAppForegroundActivity.getReferrerId(url));
            }

            NotificationsManager.addNotificationOptInTrackingParameter(this, eventBuilder);
            eventBuilder.send();

        } else {
            // No analytics event is sent on this route here; the URI, referrer and push keys
            // travel in the intent instead.
            BrazeKeys brazeKeys = getBrazeKeys(intent);
            startActivity(BringAppForegroundActivity.intentForUri(uri, getOriginalReferrer(this), brazeKeys));
        }

    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.url_scheme);
        SettingStore.getInstance().setPopupFreeMode(true);

        Intent intent = getIntent();
        String action = intent.getAction();

        // Only VIEW intents are handled; other actions go straight to the posted finish.
        if (Intent.ACTION_VIEW.equals(action)) {
            Branch.getInstance().initSession((object, linkProperties, error) -> {
                Uri uri = intent.getData();
                // Branch's resolved link wins. The raw data is used only when Branch reports an
                // error or returns no object and the URL matches a known domain; otherwise nothing
                // is opened.
                if (error == null && object != null) {
                    processUri(intent, BranchIoUtil.getUrl(object));
                } else if (uri != null && ArrayHelpers.containsPartOf(RDC_DOMAINS, uri.toString())) {
                    processUri(intent, uri);
                }
            });
        }

        // Posting defers finish until after onCreate returns, closing this screen whether or not a
        // link was routed.
        new Handler().post(() -> finish());
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the stored intent; a link that arrives here is not routed.
        setIntent(intent);
    }
}
