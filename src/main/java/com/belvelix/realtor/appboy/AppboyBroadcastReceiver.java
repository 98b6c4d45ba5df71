/*
 * Handles the push broadcasts Braze sends for this app's package: a notification received, opened
 * or dismissed, each told apart by an action string built from the package name. Every handled
 * action first sends an analytics event. An opened notification either launches the assigned-agent
 * chat, when its destination is the direct-message link, or starts SplashActivity carrying the
 * push payload and destination URI. A received push turns off in-app chat pushes for the member
 * when system notifications are disabled. The injected fields are filled inside onReceive, so
 * every helper that reads them must run after that injection.
 */
package com.belvelix.realtor.appboy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.appboy.support.StringUtils;
import com.google.android.gms.common.internal.Objects;
import com.belvelix.androidlib.delegation.ILaunchIntentDelegate;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.flutterlib.embedded.feature.PropertyNotesExtension;
import com.belvelix.flutterlib.embedded.feature.pcx.PcxExtension;
import com.belvelix.flutterlib.embedded.feature.pcx.enums.AssignedAgentPromptSource;
import com.belvelix.flutterlib.embedded.feature.pcx.util.AssignedAgentAnalyticUtil;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.delegation.INotificationsManager;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.splash.SplashActivity;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.belvelix.realtor_core.utils.Strings;

import javax.inject.Inject;

import dagger.Lazy;
import dagger.android.AndroidInjection;

public class AppboyBroadcastReceiver extends BroadcastReceiver {

    /**
     * Joins a fixed prefix and the class name with a dot; it is only used to tag the debug log for
     * unsupported actions.
     */
    private static final String TAG = String.format("%s.%s", "Braze v14.0.1 .", AppboyBroadcastReceiver.class.getName());

    // the extra of the data push bundle, indicating its a pcx chat push
    public static final String PCX_CHAT_PUSH_NOTIFICATION_SOURCE_TYPE = "pcx_chat";

    ///// extra keys from braze payload or notification click
    public static final String EXTRA_KEY_TYPE = "sourceType";
    public static final String EXTRA_KEY_TYPE_COMPAT = "type";
    public static final String EXTRA_KEY_SUB_TYPE = "subSourceType";
    public static final String EXTRA_KEY_SUB_TYPE_COMPAT = "sub_type";
    public static final String EXTRA_KEY_PROPERTY_IDS = "pids";
    public static final String SOURCE_KEY = "source";
    public static final String SOURCE_KEY_BRAZE = "braze";
    /**
     * These fields stay null until AndroidInjection.inject runs at the start of onReceive.
     */
    @Inject INotificationsManager mNotificationsManager;
    @Inject IUserStore mUserStore;
    @Inject ILaunchIntentDelegate listingDetailActivityIntent;
    @Inject PropertyNotesExtension propertyNotesExtension;
    @Inject SavedListingsManager savedListingsManager;
    /**
     * Lazy wrappers defer creating these dependencies until get() is called, so the repository is
     * only built on the chat path.
     */
    @Inject Lazy<IPostConnectionRepository> postConnectionRepositoryLazy;
    @Inject Lazy<IAwsMapiGateway> mMapiGateway;
    public AppboyBroadcastReceiver() {
        super();
    }
    /**
     * Uses the nested "extra" bundle from the intent, or a new empty bundle when it is absent, so
     * the result is never null. It then adds "cid", which may be null, and tags the source as
     * braze.
     */
    private Bundle getPushExtrasBundle(Intent intent) {
        Bundle brazeExtras = intent.getBundleExtra("extra");
        if (brazeExtras == null) {
            brazeExtras = new Bundle();
        }
        brazeExtras.putString("cid", intent.getStringExtra("cid"));
        brazeExtras.putString(SOURCE_KEY, SOURCE_KEY_BRAZE);
        return brazeExtras;
    }
    /**
     * Sends an analytics event that carries only the action and nothing else from the push.
     */
    private void trackInFirebase(Action action) {
        new AnalyticEventBuilder()
                .setAction(action)
                .send();
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        final String packageName = context.getPackageName();
        // Injection must run before any injected field is touched below.
        AndroidInjection.inject(this, context);

        // The actions are prefixed with the package name, so only broadcasts meant for this app
        // match them.
        final String BRAZE_PUSH_RECEIVED_ACTION = packageName + ".intent.APPBOY_PUSH_RECEIVED";
        final String BRAZE_NOTIFICATION_OPENED_ACTION = packageName + ".intent.APPBOY_NOTIFICATION_OPENED";
        final String BRAZE_PUSH_DELETED_ACTION = packageName + ".intent.APPBOY_PUSH_DELETED";
        final String action = intent.getAction();
        // Objects.equal tolerates a null action. An intent without an action matches no branch and
        // is logged as "null".
        if (Objects.equal(action, BRAZE_NOTIFICATION_OPENED_ACTION)) {
            trackInFirebase(Action.BRAZE_NOTIF_OPENED);
            Bundle pushExtrasBundle = getPushExtrasBundle(intent);
            String destinationUrl = intent.getStringExtra("uri");
            try{
                // This is an exact string match, so the same link with an extra query such as
                // "?x=1" goes to the splash branch instead of opening chat.
                if(destinationUrl!=null && destinationUrl.equals("homes-app://www.homes-app.example/direct-message")) {
                    // Builds the analytics payload from the stored assignment ids and the
                    // push-notification prompt source. The trailing nulls leave the optional
                    // fields empty.
                    final SimpleAnalyticData analyticData = AssignedAgentAnalyticUtil.INSTANCE.buildAnalyticData(Action.OPEN_PCX_CHAT_VIA_PUSH_NOTIFICATION,
                            mUserStore.getAgentAssignmentFulfillmentId(),
                            mUserStore.getAgentAssignmentId(),
                            AssignedAgentPromptSource.PUSH_NOTIFICATION,
                            null,
                            null,
                            null,
                            null,
                            null);
                    String memberId = mUserStore.getMemberId();
                    // Opens the chat directly from the receiver using the current member id. The
                    // in-app nudge flag is read from remote config at launch time.
                    PcxExtension.launchPcxChat(context, mUserStore, null, null, null, analyticData, false, false, "search uuid placeholder", memberId ,RemoteConfig.isPcxChatInAppNudgeEnabled(context), null,null);

                    // add app launch tracking with connected flag

                    boolean isPcx = postConnectionRepositoryLazy.get().isPostConnectedExperience();

                    // The launch event is only sent when the app was not already running, so
                    // reopening a running app through the push is not counted as an app launch.
                    if(!MainApplication.getInstance().getAppLifecycleObserver().isAppRunning()) {
                        AnalyticEventBuilder analyticBuilder = new AnalyticEventBuilder()
                                .setAction(Action.APP_LAUNCH)
                                .setConnectedAgentFlag(isPcx ? "y" : "n")
                                .setAgentAssignmentId(mUserStore.getAgentAssignmentId())
                                .setSource(Source.PUSH_NOTIFICATION)
                                .setSourceType(PCX_CHAT_PUSH_NOTIFICATION_SOURCE_TYPE);
                        // The opt-in parameter must be added before send(), or the event goes out
                        // without it.
                        mNotificationsManager.addNotificationOptInTrackingParameter(context,analyticBuilder);
                        analyticBuilder.send();
                    }

                } else {
                    // NEW_TASK is needed because a receiver context is not an Activity. CLEAR_TOP
                    // with SINGLE_TOP reuses an existing SplashActivity on top instead of stacking
                    // a new one.
                    Intent splashIntent = new Intent(context, SplashActivity.class);
                    splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // copy all data from the braze payload, `pushExtrasBundle`,
                    // to be retrieved and handled by the SplashActivity and then MainActivity
                    if(pushExtrasBundle != null) {
                        splashIntent.putExtras(pushExtrasBundle);
                    }
                    // A null or blank URI leaves the intent data unset, and the splash screen then
                    // gets only the extras.
                    if(!StringUtils.isNullOrBlank(destinationUrl)) {
                        splashIntent.setData(Uri.parse(destinationUrl));
                    }

                    // manually copy over the webview flag
                    String abUseWebview = intent.getStringExtra("ab_use_webview");
                    // This is copied even when it is null, in which case the key is present with a
                    // null value.
                    splashIntent.putExtra("ab_use_webview", abUseWebview);
                    context.startActivity(splashIntent);
                }
            }
            catch(Exception e){
                FirebaseNonFatalErrorHandler.logException(e);
                e.printStackTrace();
            }
        } else if (Objects.equal(action, BRAZE_PUSH_RECEIVED_ACTION)) {
            trackInFirebase(Action.BRAZE_NOTIF_RECEIVED);
            // turn off in-app pcx chat pushes when system notifications are disabled
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // Only acts when the user has blocked system notifications for the app; otherwise a
            // received push needs nothing beyond tracking.
            if (!manager.areNotificationsEnabled()) {
                String memberId = mUserStore.getMemberId();
                // Skipped when there is no member id, since the disable call is keyed by member.
                if (Strings.isNonEmpty(memberId)) {
                    // The completion callback is empty, so the outcome of disabling is not checked
                    // here.
                    mNotificationsManager.disablePcxChatInAppPushNotifications(context, memberId, () -> {});
                }
            }
        } else if (Objects.equal(action, BRAZE_PUSH_DELETED_ACTION)) {
            trackInFirebase(Action.BRAZE_NOTIF_DISMISSED);
        } else {
            // Any other action reaching this receiver is only logged at debug level.
            RealtorLog.d(TAG, String.format("Ignoring intent with unsupported action %s", action));
        }
    }
}
