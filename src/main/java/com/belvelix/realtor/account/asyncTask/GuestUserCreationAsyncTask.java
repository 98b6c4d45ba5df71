/*
 * Registers a guest account in the background when no user is stored. Then, on the main thread, it
 * signs that guest in and, if device authentication is enabled, fetches and caches auth tokens.
 * doInBackground reads the advertising, device and tracking ids from Settings and calls the
 * gateway synchronously, up to three times. onPostExecute receives that result and, when it
 * carries a member, calls signInLocallyAsGuestUser, whose true result gates fetchAuthTokens. The
 * context is held only through a weak reference, so each step rechecks it and does nothing once it
 * has been collected.
 */
package com.belvelix.realtor.account.asyncTask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;
import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.database.INotificationDatabase;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.requests.DeviceAuthGrantRequest;
import com.belvelix.javalib.model.requests.RegisterGuestUserRequest;
import com.belvelix.javalib.model.responses.LogInSignUpResponse;
import com.belvelix.realtor_core.network.gateways.IApiGateway;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.account.UserManagementCallback;
import com.belvelix.realtor.updates.data.UpdatesRepository;
import com.belvelix.settings.Settings;
import com.belvelix.settings.UserStore;
import com.belvelix.utils.Strings;

import dagger.Lazy;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuestUserCreationAsyncTask extends AsyncTask<Void, Void, LogInSignUpResponse> {
    private static final String TAG = GuestUserCreationAsyncTask.class.getSimpleName();
    private static final int MAX_RETRY_TIMES = 3;

    /**
     * Weak so the task does not keep the Context alive while the network call runs; every use
     * calls get() again and checks it for null.
     */
    private final WeakReference<Context> mContextWR;
    private final Lazy<IAwsMapiGateway> mMapiGateway;
    private final Lazy<IApiGateway> mApiGateway;
    /**
     * Handed to each UserManagementCallback created in this class.
     */
    Lazy<UpdatesRepository> mUpdatesRepository;

    public GuestUserCreationAsyncTask(Context context, Lazy<IAwsMapiGateway> mapiGateway, Lazy<IApiGateway> apiGateway, Lazy<UpdatesRepository> updatesRepository) {
        mContextWR = new WeakReference<>(context);
        this.mMapiGateway = mapiGateway;
        this.mApiGateway = apiGateway;
        mUpdatesRepository = updatesRepository;
    }

    /**
     * Exchanges the tracking visitor id for access and refresh tokens through the API gateway. The
     * call runs on the io scheduler and its result is handled on the main thread. Tokens are
     * cached only if the response has no errors and both tokens are non-empty; every other
     * outcome, including an error from the stream, is tracked as a failed device grant.
     */
    private void fetchAuthTokens() {
        if (mContextWR != null && mContextWR.get() != null) {
            DeviceAuthGrantRequest deviceAuthGrantRequest = new DeviceAuthGrantRequest(Settings.getTrackingVisitorId(mContextWR.get()));

            mApiGateway.get().deviceIdentifierAuthentication(
                    AppConfig.getClientIdWithoutVersionName(),
                    AppConfig.getAppVersion(),
                    Settings.getTrackingVisitorId(mContextWR.get()),
                    deviceAuthGrantRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(authenticationGrantResponse -> {
                        if (authenticationGrantResponse != null
                                && !authenticationGrantResponse.hasErrors()
                                && !Strings.isEmpty(authenticationGrantResponse.getAccessToken())
                                && !Strings.isEmpty(authenticationGrantResponse.getRefreshToken())) {
                            trackInFirebaseOnly(Action.AUTH_DEVICE_GRANT_LOGIN_SUCCESSFUL);

                            // Cache tokens
                            if (mContextWR != null && mContextWR.get() != null) {
                                UserManagementCallback userManagementCallback = new UserManagementCallback(mUpdatesRepository);
                                userManagementCallback.cacheAuthenticationTokens(mContextWR.get(),
                                        authenticationGrantResponse.getAccessToken(),
                                        authenticationGrantResponse.getRefreshToken());
                            }
                        } else {
                            trackInFirebaseOnly(Action.AUTH_DEVICE_GRANT_LOGIN_FAILED);
                        }
                    }, throwable -> {
                        trackInFirebaseOnly(Action.AUTH_DEVICE_GRANT_LOGIN_FAILED);
                        FirebaseNonFatalErrorHandler.onError.call(throwable);
                        RealtorLog.e(TAG, "Guest login via gateway failed", throwable);
                    });
        }
    }

    /**
     * Returns true only when a context is still available and the stored status is still NO_USER.
     * This check runs again on the main thread after the background request, so a user stored in
     * the meantime is left alone. On true it stores the guest member id and signs in with an empty
     * string as the second argument.
     */
    private boolean signInLocallyAsGuestUser(LogInSignUpResponse logInSignUpResponse) {
        if (mContextWR != null && mContextWR.get() != null
                && UserStore.getUserStatus(mContextWR.get()) == UserStore.UserStatus.NO_USER) {
            // Save guestUser memberID
            UserStore.setGuestUserMemberId(mContextWR.get(), logInSignUpResponse.getMember().getMemberId());

            // SignIn guestUser locally
            UserManagementCallback userManagementCallback = new UserManagementCallback(mUpdatesRepository);
            userManagementCallback.signInViaMapi(mContextWR.get(), "", logInSignUpResponse.getMember());
            // Tells subscribers on the default EventBus that the notification count changed, now
            // that a user is signed in.
            EventBus.getDefault().post(new INotificationDatabase.NotificationCountChangedMessage());

            new AnalyticEventBuilder().setAction(Action.AMAU_USER_CREATION_ACCEPTED_ON_CLIENT).send();
            return true;
        }
        return false;
    }

    /**
     * Shorthand for sending one analytics event for the given action.
     */
    private void trackInFirebaseOnly(final Action action) {
        new AnalyticEventBuilder().setAction(action).send();
    }

    @Override
    protected LogInSignUpResponse doInBackground(Void... params) {
        if (mContextWR != null && mContextWR.get() != null
                && UserStore.getUserStatus(mContextWR.get()) == UserStore.UserStatus.NO_USER) {
            // Get ids to send in request
            String advertisingId = Settings.getGoogleAdvertisingId(mContextWR.get());
            String deviceId = Settings.getDeviceId(mContextWR.get());
            String trueTrackingId = Settings.getTrueTrackingVisitorId(mContextWR.get());

            // The request carries the device id and the current Firebase Instance ID token.
            RegisterGuestUserRequest request = new RegisterGuestUserRequest(deviceId, FirebaseInstanceId.getInstance().getToken());

            int attemptCounter = 0;
            // Post-increment gives exactly MAX_RETRY_TIMES attempts: the checks compare 0, 1 and 2
            // against 3, and the fourth check compares 3 and exits. A non-successful HTTP response
            // and an IOException both fall through to the next attempt, with no delay between
            // them.
            while (attemptCounter++ < MAX_RETRY_TIMES) {
                try {

                    new AnalyticEventBuilder().setAction(Action.AMAU_USER_CREATION_REQUESTED).send();
                    // execute() blocks this background thread until the response arrives. Each
                    // attempt first logs a requested event, so one registration can log it up to
                    // three times.
                    Response<LogInSignUpResponse> response = mMapiGateway.get().registerGuestUser(advertisingId, deviceId, trueTrackingId, request).execute();
                    if (response.isSuccessful()) {
                        new AnalyticEventBuilder().setAction(Action.AMAU_USER_CREATION_SUCCESSFUL).send();

                        // A successful response can still have a null body; the null checks in
                        // onPostExecute cover that case.
                        return response.body();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Runs on the main thread with the value returned by doInBackground.
     */
    @Override
    protected void onPostExecute(LogInSignUpResponse logInSignUpResponse) {

        // only sign in if the response carries a member
        if (mContextWR != null && mContextWR.get() != null && logInSignUpResponse != null && logInSignUpResponse.getMember() != null) {
            // Tokens are fetched only when the guest was just stored locally, so they are cached
            // for it.
            if (signInLocallyAsGuestUser(logInSignUpResponse) && Settings.isDeviceAuthenticationEnabled(mContextWR.get())) {
                fetchAuthTokens();
            }
        }
    }
}
