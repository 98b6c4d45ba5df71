/*
 * Keeps this device's Firebase messaging token registered with the backend for the current member,
 * as a background job. scheduleFcmTokenRefreshJob queues a request, optionally carrying the
 * previous member id, and onRunJob reads that id back and hands it to refreshToken. refreshToken
 * compares the Firebase token with the one saved in Settings and decides whether to remove the old
 * token, push the new one, or do nothing. Removal runs synchronously through the gateway and
 * clears the saved token, while pushing runs asynchronously through the notification repository
 * and saves the token only when the server echoes it back.
 */
package com.belvelix.realtor.notification.Jobs;

import com.apollographql.apollo.api.Response;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belvelix.androidlib.delegation.IRealtorAppboy;
import com.belvelix.graphql.response.UserPreferencesError;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.mutations.AddDeviceTokenMutation;
import com.belvelix.realtor.notification.repository.INotificationRepository;
import com.belvelix.realtor.updates.data.UpdatesRepository;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.Settings;
import com.belvelix.realtor_core.utils.Strings;

import dagger.Lazy;

import java.lang.reflect.Type;
import java.util.Collection;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FcmTokenRefreshJob extends Job
{
    public static final String               TOKEN_REFRESH_JOB_TAG = "TOKEN_REFRESH_JOB_TAG";
    /**
     * Extra key shared by scheduleFcmTokenRefreshJob and onRunJob for passing the previous member
     * id; both must use the same string.
     */
    private static final String              OLD_MEMBER_ID         = "old_member_id";
    private static final String              TAG                   = FcmTokenRefreshJob.class.getSimpleName();
    private final        Gson                mGson                 = new Gson();

    Lazy<UpdatesRepository>                  mUpdatesRepository;
    /**
     * Resolved through get() only inside pushTokenToServer, so the repository is created on the
     * first push.
     */
    Lazy<INotificationRepository>            mNotificationRepository;
    IUserManagement                          mUserManagement;
    IRealtorAppboy                           mRealtorAppboy;
    IUserStore                               mUserStore;

    public FcmTokenRefreshJob(Lazy<UpdatesRepository> updatesRepository, Lazy<INotificationRepository> notificationRepository, IUserManagement userManagement, IRealtorAppboy realtorAppboy, IUserStore userStore)
    {
        mUpdatesRepository = updatesRepository;
        mNotificationRepository = notificationRepository;
        mUserManagement = userManagement;
        mRealtorAppboy = realtorAppboy;
        mUserStore = userStore;
    }

    /**
     * Success requires mutation data whose device_token equals exactly the token that was sent.
     * Null data, a missing payload or a different echoed token is all reported as a failure with
     * no details.
     */
    private void handleAddDeviceTokenResponse(String deviceToken, Response response)
    {
        if (response.c().isEmpty())
        {
            if (response.b() != null &&
                    ((AddDeviceTokenMutation.Data) response.b()).user_mobile_notification_token_add() != null &&
                    ((AddDeviceTokenMutation.Data) response.b()).user_mobile_notification_token_add().device_token() != null &&
                    ((AddDeviceTokenMutation.Data) response.b()).user_mobile_notification_token_add().device_token().equals(deviceToken))
            {
                onPushTokenToServerSuccess(((AddDeviceTokenMutation.Data) response.b()).user_mobile_notification_token_add().device_token());
            }
            else
            {
                onPushTokenToServerError(null);
            }
        }
        else
        {
            try
            {
                // Convert the GraphQL errors into UserPreferencesError objects via JSON
                Type  type = new TypeToken<Collection<com.apollographql.apollo.api.Error>>() {}.getType();
                // Round-trips the errors through JSON to map them onto UserPreferencesError; if
                // parsing throws JsonSyntaxException, the failure is still logged and tracked,
                // just without details.
                String data = mGson.toJson(response.c(), type);
                UserPreferencesError[] userPreferencesErrorResponse = new Gson().fromJson(data, UserPreferencesError[].class);
                onPushTokenToServerError(userPreferencesErrorResponse);
            }
            catch (JsonSyntaxException t)
            {
                onPushTokenToServerError(null);
            }
        }
    }

    /**
     * Errors raised by the subscription itself arrive here; the throwable is dropped and treated
     * like an error response with no details.
     */
    private void onPushTokenToServerFailure(Throwable throwable)
    {
        onPushTokenToServerError(null);
    }

    /**
     * Each failure logs once and sends one failure event; the saved token is left unchanged, so a
     * later run still compares against the old value.
     */
    private void onPushTokenToServerError(UserPreferencesError[] graphQLErrors)
    {
        RealtorLog.d(TAG, "Device token push to server failed");
        new AnalyticEventBuilder().setAction(Action.DEVICE_TOKEN_PUSH_TO_SERVER_FAILED).send();
        if (graphQLErrors != null)
        {
            for (UserPreferencesError graphQLError : graphQLErrors)
            {
                if (graphQLError.a() != null)
                {
                    graphQLError.a().a();
                    RealtorLog.d(TAG, "Device token push error: " + graphQLError.a());
                }
            }
        }
    }

    /**
     * Saving only after the server confirms lets refreshToken skip re-sending a token that is
     * already registered.
     */
    private void onPushTokenToServerSuccess(String token)
    {
        Settings.setFcmToken(getContext(), token);
        new AnalyticEventBuilder().setAction(Action.DEVICE_TOKEN_PUSH_TO_SERVER_SUCCESSFUL).send();
        RealtorLog.d(TAG, "Device token pushed to server :" + token);
    }

    /**
     * Does nothing unless both values are non-empty, so a run with no member id sends no token and
     * skips registration. The call returns at once: work runs on the io scheduler and callbacks on
     * the main thread, and register() runs right after subscribing, before any response.
     */
    private void pushTokenToServer(String deviceToken, String memberId)
    {
        if (!Strings.isEmpty(deviceToken) && !Strings.isEmpty(memberId))
        {
            mNotificationRepository.get().addDeviceToken(deviceToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> handleAddDeviceTokenResponse(deviceToken, response), e -> onPushTokenToServerFailure(e));
            mRealtorAppboy.register();
        }
    }

    /**
     * Example: saved "A", oldMemberId "m1", Firebase "B" removes A for m1, then pushes B for the
     * current member. Saved "A", no old id, Firebase "A" sends nothing. Nothing saved pushes the
     * Firebase token. Any exception, including from the synchronous removal, gives FAILURE.
     */
    private Result refreshToken(String oldMemberId)
    {
        try
        {
            String storedToken = Settings.getFcmToken(getContext());
            String currentMemberId = mUserStore.getMemberId();
            String newToken = FirebaseInstanceId.getInstance().getToken();

            // Without a Firebase token nothing can be pushed, but a token left by the previous
            // member is still removed, and the run counts as SUCCESS.
            if (Strings.isEmpty(newToken))
            {
                RealtorLog.d(TAG, "FirebaseInstanceId has not yet generated token");
                if (Strings.isNonEmpty(storedToken) && Strings.isNonEmpty(oldMemberId))
                {
                    removeTokenFromServer(storedToken, oldMemberId);
                }
                return Result.SUCCESS;
            }

            if (Strings.isNonEmpty(storedToken))
            {
                if (Strings.isNonEmpty(oldMemberId))
                {
                    // After a member change, the old token is removed even if it equals the new
                    // one. The push then goes ahead whether or not removal succeeded.
                    removeTokenFromServer(storedToken, oldMemberId);
                    pushTokenToServer(newToken, currentMemberId);
                }
                else if (!newToken.equals(storedToken))
                {
                    pushTokenToServer(newToken, currentMemberId);
                }
            }
            else
            {
                pushTokenToServer(newToken, currentMemberId);
            }
            return Result.SUCCESS;
        }
        catch (Exception e)
        {
            RealtorLog.e(TAG, "Failed to complete token refresh", e);
            return Result.FAILURE;
        }
    }

    /**
     * execute() blocks the job thread; an IOException propagates to refreshToken's catch. An
     * unsuccessful response neither throws nor clears the saved token.
     */
    private void removeTokenFromServer(String deviceToken, String memberId) throws Exception
    {
        if (!Strings.isEmpty(deviceToken) && !Strings.isEmpty(memberId))
        {
            retrofit2.Response<Void> response = MainApplication.getAwsMapiGateway().get().removeDeviceToken(memberId, deviceToken).execute();
            if (response != null && response.isSuccessful())
            {
                Settings.setFcmToken(getContext(), null);
                RealtorLog.d(TAG, "Old device token removed from server :" + deviceToken);
            }
        }
    }

    public static void scheduleFcmTokenRefreshJob(String oldMemberId)
    {
        // The old member id is attached only when non-empty, so onRunJob otherwise reads null and
        // treats the run as a same-member refresh.
        JobRequest.Builder builder = new JobRequest.Builder(TOKEN_REFRESH_JOB_TAG);
        builder.D(true);
        builder.E();
        if (Strings.isNonEmpty(oldMemberId))
        {
            PersistableBundleCompat bundle = new PersistableBundleCompat();
            bundle.i(OLD_MEMBER_ID, oldMemberId);
            builder.A(bundle);
        }
        builder.v().J();
    }

    @Override
    protected Result onRunJob(Params params)
    {
        // A missing bundle or missing key both leave oldMemberId null, so no removal for a
        // previous member happens.
        PersistableBundleCompat extras = params.a();
        String oldMemberId = null;
        if (extras != null)
        {
            if (extras.a(OLD_MEMBER_ID))
            {
                oldMemberId = extras.e(OLD_MEMBER_ID, null);
            }
        }
        return refreshToken(oldMemberId);
    }
}
