/*
 * Signs a device in as a guest when the user store has neither a guest or active user nor a member
 * id. A device grant request is built from the tracking visitor id, the Firebase instance token
 * and the app client id. The request is sent on the io scheduler and the result is handled on the
 * main thread. A response with both tokens signs in through IUserManagement as GUEST_USER. An
 * error response or a failed call only records the failure.
 */
package com.belvelix.realtor.account;

import android.content.Context;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus;
import com.belvelix.realtor_core.javalib.model.requests.DeviceAuthGrantRequest;
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse;
import com.belvelix.realtor_core.network.gateways.IApiGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.Settings;
import com.belvelix.realtor_core.utils.Strings;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuestAccountCreation {
    private final String TAG = GuestAccountCreation.class.getSimpleName();

    private final IApiGateway mApiGateway;
    private final IUserManagement mUserManagement;
    /**
     * Held weakly so a pending guest request does not keep the context alive, and each use checks
     * it first.
     */
    private final WeakReference<Context> mContextWR;
    private final String mFirebaseInstanceIdToken;
    private final IUserStore mUserStore;

    public GuestAccountCreation(Context context, IApiGateway apiGateway, IUserManagement userManagement, String firebaseInstanceIdToken, IUserStore userStore) {
        mContextWR = new WeakReference<>(context);
        mApiGateway = apiGateway;
        mUserManagement = userManagement;
        mFirebaseInstanceIdToken = firebaseInstanceIdToken;
        mUserStore = userStore;
    }

    private void handleGrantResponse(AuthenticationGrantResponse response) {
        // All of these cases count as one failure: a null response, reported errors, or a missing
        // access or refresh token.
        if (response == null || response.hasErrors() || Strings.isEmpty(response.getAccessToken()) || Strings.isEmpty(response.getRefreshToken())) {
            mUserManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_DEVICE_GRANT_LOGIN_FAILED);
        } else {
            mUserManagement.signInViaApiGateway(response.getAccessToken(), response.getRefreshToken(), UserStatus.GUEST_USER, Action.AUTH_DEVICE_GRANT_LOGIN_SUCCESSFUL, "");
        }
    }

    /**
     * Called for transport or stream errors. It tracks the failure, reports a non-fatal error and
     * logs it.
     */
    private void handleGrantFailure(Throwable throwable) {
        mUserManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_DEVICE_GRANT_LOGIN_FAILED);
        FirebaseNonFatalErrorHandler.onError.call(throwable);
        RealtorLog.e(TAG, "Guest login via gateway failed", throwable);
    }

    private boolean isValidContext() {
        return mContextWR != null && mContextWR.get() != null;
    }

    /**
     * Requests a guest account via device grant authentication when no user is signed in.
     */
    public void createGuestAccount() {
        // With the context collected there is no way to read the visitor id or client id, so
        // nothing is sent.
        if (!isValidContext()) {
            return;
        }

        // The grant runs only for a signed-out device: not a guest or active user, and with an
        // empty member id.
        if (!mUserStore.isGuestOrActiveUser() && !Strings.isNonEmpty(mUserStore.getMemberId())) {
            String deviceIdentifier = Settings.getTrackingVisitorId(mContextWR.get());
            String firebaseInstanceId = mFirebaseInstanceIdToken;
            String clientId = new AppConfig(mContextWR.get()).getClientId();

            DeviceAuthGrantRequest request = new DeviceAuthGrantRequest(deviceIdentifier, firebaseInstanceId, clientId);

            // The subscription is not stored, so it cannot be cancelled here, and the handlers run
            // on the main thread.
            mApiGateway.deviceIdentifierAuthentication(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleGrantResponse, this::handleGrantFailure);
        }
    }
}
