package com.belvelix.realtor.notification.service;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.javalib.model.requests.PushTokenRequest;
import com.belvelix.javalib.service.mapi.MapiManager;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.notification.manager.EnableNotificationsManager;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.util.Appboy;
import com.obdato.android.lib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * IntentService used to register and unregister push tokens with MAPI.
 */
public class RealtorLibRegistrationIntentService extends IntentService {
    private static MapiManager mapiManager;
    private static final String logTag = RealtorLibRegistrationIntentService.class.getSimpleName();
    /**
     * These statics are set when the service is constructed. Until then instance is null, and
     * unregisterToken fetches mapiManager itself.
     */
    private static RealtorLibRegistrationIntentService instance;
    /**
     * This is set to false on a failed registration and back to true on a successful one.
     */
    private static boolean registrationOk = true;

    public RealtorLibRegistrationIntentService() {
        super(logTag);
        mapiManager = MainApplication.getMapiManager();
        instance = this;
    }

    /**
     * Unregisters any previous token, then fetches a new GCM token and registers it with MAPI.
     *
     * @param intent
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Unregister the push token first to avoid multiple token conflicts
        unregisterToken();
        try {
            // The lock is a shared static string, so all registration bodies in this process run
            // one at a time.
            synchronized (logTag) {

                // In the (unlikely) event that multiple refresh operations occur simultaneously,
                // ensure that they are processed sequentially
                String token;
                InstanceID instanceID = InstanceID.getInstance(this);
                token = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

                // save token
                SettingStore.getInstance().setPushToken(token);
                // The token is saved even when no user is signed in. MAPI registration below needs
                // both a member id and a token.
                Appboy.initialize(this);

                // Get the current user
                final String currentUserId = CurrentUserStore.getInstance()
                        .getMemberId();
                //use the token to register with MAPI
                if (currentUserId != null && token != null) {
                    PushTokenRequest request = new PushTokenRequest(token);
                    mapiManager.awsMapiGateway.registerPushToken(currentUserId, request)
                            .enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    RealtorLog.info(logTag, "GCM Registration Token registered");
                                    registrationOk = true;
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    RealtorLog.error(logTag, "Failed to register GCM Registration Token!", t);
                                    // For the MAPI call this is set only on a transport failure.
                                    // An error HTTP response still counts as success. The catch
                                    // below also sets it when a step before the call throws.
                                    registrationOk = false;
                                }
                            });
                }
            }
        } catch (Exception e) {
            // Any failure here, including the token fetch, is logged and marks registration as
            // failed.
            RealtorLog.error(logTag, "Failed to complete token refresh", e);
            registrationOk = false;
        }
    }

    public static String getPushToken() {
        return SettingStore.getInstance().getPushToken();
    }

    /**
     * push token registration is to be done ONLY if there was no token found in SettingStore
     */
    public static void startRegistration() {
        // Check if push token is already stored in the setting store, if so there is nothing to be done here
        if (!Strings.isBlank(SettingStore.getInstance().getPushToken()) ||
                !EnableNotificationsManager.getInstance().isNotificationsEnabled()) {
            return;
        }

        // Start IntentService to register this application with GCM
        Context context = MainApplication.getInstance();
        Intent intent = new Intent(context, RealtorLibRegistrationIntentService.class);
        ComponentName componentName = context.startService(intent);
        // startService returns null when the service cannot be found.
        if (componentName == null) {
            RealtorLog.info(logTag, "Service FAILED to start!");
        }
    }

    public static void unregisterToken() {
        String token = SettingStore.getInstance().getPushToken();
        // Unregister the push token with MAPI
        // Ensure we haven't already cleared the token
        if (!Strings.isBlank(token)) {

            // Stop a running registration service
            if (instance != null) {
                instance.stopSelf();
                instance = null;
            }

            String currentUserId = CurrentUserStore.getInstance().getMemberId();
            if (mapiManager == null) {
                mapiManager = MainApplication.getMapiManager();
            }
            if (currentUserId != null && token != null &&
                    mapiManager != null && mapiManager.awsMapiGateway != null) {
                mapiManager.awsMapiGateway.unregisterPushToken(currentUserId, token)
                        .enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                //ignored
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                RealtorLog.error(logTag, "Remove token error: ", t);
                            }
                        });
                // The token is cleared right after enqueueing, without waiting for the response.
                // If there is no user or gateway, the token stays stored.
                SettingStore.getInstance().setPushToken("");
            }
        }
    }

    public static boolean isRegistrationOk() {
        return registrationOk;
    }
}
