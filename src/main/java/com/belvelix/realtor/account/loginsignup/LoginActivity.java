/*
 * Hosts the login and sign-up flow: the static create methods pack the caller's after-login
 * action, point of entry, property and launch source into intent extras and start the activity for
 * a result under the LOGIN_ACTIVITY request code. In onCreate the injected services and a data
 * holder built from those extras and device settings go into a LoginSignUpPresenter, which drives
 * a LoginSignUpView. The activity then acts as the presenter's container, passing token, sign-in
 * and tracking calls on to the user management and finishing with a result code. Injection must
 * happen before the presenter is built, and the presenter must exist before any back press or
 * activity result arrives.
 */
package com.belvelix.realtor.account.loginsignup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.androidlib.util.NoNetworkSnackBar;
import com.belvelix.realtor.account.AccountTrackingUtil;
import com.belvelix.realtor.account.AuthTokenCacheUtil;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor.delegation.INotificationsManager;
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource;
import com.belvelix.realtor_core.javalib.model.LoginSignUpDataHolder;
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum;
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.network.gateways.IApiGateway;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.Settings;

import javax.inject.Inject;

import dagger.Lazy;
import dagger.android.AndroidInjection;

public class LoginActivity extends AppCompatActivity implements LoginSignUpContract.Container {
    /**
     * The gateways and Gson are Lazy, so they are only created when onCreate calls get() while
     * building the presenter.
     */
    @Inject
    Lazy<IAwsMapiGateway> mMapiGateway;
    @Inject
    Lazy<IApiGateway> mApiGateway;
    @Inject
    IUserManagement mUserManagement;
    @Inject
    IUserStore mUserStore;
    @Inject
    Lazy<Gson> mGson;
    @Inject
    INotificationsManager mNotificationsManager;

    /**
     * Built with the activity at construction time; onResume and onPause pass the lifecycle on to
     * it.
     */
    private final NoNetworkSnackBar mNoNetworkSnackBar = new NoNetworkSnackBar(this);
    private LoginSignUpPresenter mLoginSignUpPresenter;
    private LoginSignUpView mLoginSignUpView;
    /**
     * Set in onCreate, so toggleSoftKeyboard must not be called before that.
     */
    private InputMethodManager mInputMethodManager;


    /**
     * Starts the flow with no after-login action, property or point of entry, so only the SETTINGS
     * launch source and a false skip-tracking flag are written.
     */
    public static void create(Activity actActivity) {
        create(actActivity, null, null, null);
    }

    /**
     * Uses SETTINGS as the launch source and keeps page-view tracking on.
     */
    public static void create(Activity actActivity, ActivityActionEnum onLoginActionEnum, PropertyIndex propertyIndex,
                              SignUpPointOfEntry signUpPointOfEntry) {
        create(actActivity, onLoginActionEnum, propertyIndex, signUpPointOfEntry, AuthLaunchSource.SETTINGS, false);
    }

    /**
     * Start this activity
     *
     * @param actActivity      activity
     * @param onLoginActionEnum onLoginActionEnum
     * @param propertyIndex       propertyIndex
     */
    public static void create(Activity actActivity, ActivityActionEnum onLoginActionEnum, PropertyIndex propertyIndex,
                              SignUpPointOfEntry signUpPointOfEntry, AuthLaunchSource authLaunchSource, boolean skipPageViewTracking) {
        // Each optional argument is added only when non-null, so readers of the intent find a
        // missing extra rather than a null one.
        Intent loginActivityIntent = new Intent(actActivity, LoginActivity.class);
        if (onLoginActionEnum != null) {
            loginActivityIntent.putExtra(ActivityExtraKeys.AFTER_LOGIN_ACTION, onLoginActionEnum);
        }

        if (signUpPointOfEntry != null) {
            loginActivityIntent.putExtra(ActivityExtraKeys.SIGN_UP_POINT_OF_ENTRY, signUpPointOfEntry);
        }

        if (propertyIndex != null) {
            loginActivityIntent.putExtra(PropertyIndex.class.getSimpleName(), propertyIndex);
        }

        // A null source becomes SETTINGS, so intents built here always carry a launch source; for
        // example, create(activity) ends up writing SETTINGS and false.
        AuthLaunchSource launchSource = authLaunchSource != null ? authLaunchSource :
                AuthLaunchSource.SETTINGS;
        loginActivityIntent.putExtra(ActivityExtraKeys.AUTH_LAUNCH_SOURCE, launchSource);
        loginActivityIntent.putExtra(ActivityExtraKeys.SKIP_PAGE_VIEW_TRACKING, skipPageViewTracking);

        // The caller's onActivityResult can match this code to recognise the login result.
        int requestCode = ActivityRequestEnum.LOGIN_ACTIVITY.getCode();
        actActivity.startActivityForResult(loginActivityIntent, requestCode);
    }

    /**
     * Opens the re-login screen using its own string keys instead of ActivityExtraKeys; no launch
     * source or point of entry is written, so getAuthLaunchSource later yields UNKNOWN and
     * getSignUpPointOfEntry yields null.
     */
    public static void createLoginAgainScreen(Activity activityListener, String subtitleText) {
        Intent loginActivityIntent = new Intent(activityListener, LoginActivity.class);
        loginActivityIntent.putExtra("LOGIN_SCREEN", ActivityActionEnum.LOGIN_AGAIN_SCREEN);
        loginActivityIntent.putExtra("SUBTITLE_TEXT", subtitleText);

        int requestCode = ActivityRequestEnum.LOGIN_ACTIVITY.getCode();
        activityListener.startActivityForResult(loginActivityIntent, requestCode);
    }


    /**
     * Falls back to UNKNOWN when the intent has no extras or no launch source entry, as happens
     * after createLoginAgainScreen.
     */
    private AuthLaunchSource getAuthLaunchSource() {
        AuthLaunchSource toReturn = AuthLaunchSource.UNKNOWN;
        Bundle args = getIntent().getExtras();

        if (args != null && args.get(ActivityExtraKeys.AUTH_LAUNCH_SOURCE) != null) {
            toReturn = (AuthLaunchSource) args.get(ActivityExtraKeys.AUTH_LAUNCH_SOURCE);
        }
        return toReturn;
    }

    /**
     * Must run after injection because it reads the member id and guest flag from mUserStore; it
     * combines device identifiers from Settings, the client id and app version from AppConfig, and
     * the values derived from the intent extras.
     */
    private LoginSignUpDataHolder getLoginSignUpData() {
        PropertyIndex propertyIndex = (PropertyIndex)getIntent().getSerializableExtra(PropertyIndex.class.getSimpleName());
        AppConfig appConfig = new AppConfig(this);
        LoginSignUpDataHolder dataHolder = new LoginSignUpDataHolder(Settings.getGoogleAdvertisingId(this),
                                                                     Settings.getDeviceId(this),
                                                                     Settings.getTrackingVisitorId(this),
                                                                     Settings.getFcmToken(this),
                                                                     mUserStore.getMemberId(),
                                                                     mUserStore.isGuestUser(),
                                                                     appConfig.getClientId(),
                                                                     appConfig.getClientIdWithoutVersionName(),
                                                                     appConfig.getAppVersion());
        dataHolder.setFromHiddenListing(isFromHiddenListing());
        dataHolder.setPropertyIndex(propertyIndex);
        dataHolder.setSignUpPointOfEntry(getSignUpPointOfEntry());
        dataHolder.setAuthLaunchSource(getAuthLaunchSource());
        return dataHolder;
    }

    /**
     * Returns null when the extra is absent, and callers such as
     * onAdjustLoginSignUpTextsIfNecessary receive that null unchanged.
     */
    private SignUpPointOfEntry getSignUpPointOfEntry() {
        SignUpPointOfEntry toReturn = null;
        Bundle args = getIntent().getExtras();

        if (args != null && args.get(ActivityExtraKeys.SIGN_UP_POINT_OF_ENTRY) != null) {
            toReturn = (SignUpPointOfEntry) args.get(ActivityExtraKeys.SIGN_UP_POINT_OF_ENTRY);
        }
        return toReturn;
    }

    /**
     * True only for the three LDP hide-listing actions and SRP_HIDE_LISTING; the LDP save-listing
     * actions, for example LDP_SAVE_LISTING_CONTINUE_WITH_GOOGLE, give false. Comparing references
     * works because the values are enum constants.
     */
    private boolean isFromHiddenListing() {
        Bundle args = getIntent().getExtras();
        if (args == null) {
            return false;
        }

        Object actionEnum = args.get(ActivityExtraKeys.AFTER_LOGIN_ACTION);
        boolean isFromLdp = actionEnum == ActivityActionEnum.LDP_HIDE_LISTING_CONTINUE_WITH_EMAIL ||
                actionEnum == ActivityActionEnum.LDP_HIDE_LISTING_CONTINUE_WITH_FACEBOOK ||
                actionEnum == ActivityActionEnum.LDP_HIDE_LISTING_CONTINUE_WITH_GOOGLE;

        boolean isFromSrp = actionEnum == ActivityActionEnum.SRP_HIDE_LISTING;

        return (isFromLdp || isFromSrp);
    }

    /**
     * Caches the new tokens through the user management
     */
    @Override
    public void cacheAuthenticationTokens(String accessToken, String refreshToken) {
        mUserManagement.cacheAuthenticationTokens(accessToken, refreshToken);
    }

    /**
     * Delegates to AuthTokenCacheUtil with this activity as context, not to the user management.
     */
    @Override
    public void clearPreviousCachedTokensOnSuccessfulLogin() {
        AuthTokenCacheUtil.clearAuthenticationTokens(this, mUserStore);
    }

    /**
     * The launch intent is returned as result data, so the caller gets its own extras, such as the
     * after-login action and property index, back with the result code.
     */
    @Override
    public void finishContainerActivity(int resultCode) {
        setResult(resultCode, getIntent());
        finish();
    }

    @Override
    public AppCompatActivity getContainerActivity() {
        return this;
    }

    @Override
    public boolean isContainerActivityFinishing() {
        return isFinishing();
    }

    /**
     * Google sign-in results are matched by request code; every other request code goes to the
     * Facebook handler, which is also given the code.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass on the activity result to the presenter for handling
        if (requestCode == ActivityRequestEnum.GOOGLE_SIGN_IN_ACTIVITY.getCode()) {
            mLoginSignUpPresenter.onActivityResultGoogleSignIn(resultCode, data);
        } else {
            mLoginSignUpPresenter.onActivityResultFacebookSignIn(requestCode, resultCode, data);
        }
    }

    /**
     * Checks the nested screens from the innermost one, reset password, outward, so each press
     * steps back a single screen; only when none of them is visible does the press leave the flow.
     */
    @Override
    public void onBackPressed() {
        if (mLoginSignUpView.isResetPasswordScreenVisible()) {
            mLoginSignUpPresenter.onResetPasswordBackClick();
        } else if (mLoginSignUpView.isEmailSignInOrSignUpScreenVisible()) {
            mLoginSignUpPresenter.onEmailSignUpOrLoginBackClick();
        } else if (mLoginSignUpView.isLoginWithEmailScreenVisible()) {
            mLoginSignUpPresenter.onLoginWithEmailBackClick();
        } else {
            // Replaces the stored deep-link co-buyer invitation token with an empty string, then
            // reports the exit and returns RESULT_CANCELED with the launch intent.
            Settings.setDeepLinkCoBuyerInvitationToken(this, "");
            mLoginSignUpPresenter.onExitWithoutLogin();
            setResult(Activity.RESULT_CANCELED, getIntent());
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate and before the presenter is built, because the
        // injected fields are used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The view is created and set as content before the presenter receives it, but initialize
        // runs only after the presenter exists.
        mLoginSignUpView = new LoginSignUpView(this);
        setContentView(mLoginSignUpView);

        mLoginSignUpPresenter  =
                new LoginSignUpPresenter(mLoginSignUpView, this, mMapiGateway.get(), mApiGateway.get(),
                                         mUserStore, mGson.get(), getLoginSignUpData(), mNotificationsManager,
                                         new AccountTrackingUtil());

        mLoginSignUpView.initialize();
        mInputMethodManager =  (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // With no extras none of the branches run, and the screen counts as not opened from the
        // SRP page.
        Bundle extras = getIntent().getExtras();

        boolean isFromSrpPage = false;
        if (extras != null) {
            ActivityActionEnum afterLoginActionEnum = (ActivityActionEnum) extras.get(ActivityExtraKeys.AFTER_LOGIN_ACTION);

            // An LDP hide or save action starts its Google or Facebook flow at once, but not again
            // when the activity is recreated; the email screen is shown each time. Only one branch
            // can match a single value.
            if (savedInstanceState == null) {
                if (afterLoginActionEnum == ActivityActionEnum.LDP_HIDE_LISTING_CONTINUE_WITH_GOOGLE
                        || afterLoginActionEnum == ActivityActionEnum.LDP_SAVE_LISTING_CONTINUE_WITH_GOOGLE) {
                    mLoginSignUpPresenter.onContinueWithGoogleClick();
                }

                if (afterLoginActionEnum == ActivityActionEnum.LDP_HIDE_LISTING_CONTINUE_WITH_FACEBOOK
                        || afterLoginActionEnum == ActivityActionEnum.LDP_SAVE_LISTING_CONTINUE_WITH_FACEBOOK) {
                    mLoginSignUpPresenter.onContinueWithFacebookClick();
                }
            }

            if (afterLoginActionEnum == ActivityActionEnum.LDP_HIDE_LISTING_CONTINUE_WITH_EMAIL
                    || afterLoginActionEnum == ActivityActionEnum.LDP_SAVE_LISTING_CONTINUE_WITH_EMAIL) {
                mLoginSignUpPresenter.onContinueWithEmailClick();
            }

            // Matches the marker written by createLoginAgainScreen; the subtitle is whatever
            // string was passed there, including null.
            if (extras.get("LOGIN_SCREEN") == ActivityActionEnum.LOGIN_AGAIN_SCREEN) {
                String subTitleText = extras.getString("SUBTITLE_TEXT");
                mLoginSignUpPresenter.showLoginAgainScreen(subTitleText);
            }
            // SRP_PAGE defaults to false when it is absent.
            isFromSrpPage = extras.getBoolean("SRP_PAGE", false);
        }

        // Runs whether or not there are extras, so the point of entry passed here may be null.
        mLoginSignUpPresenter.onAdjustLoginSignUpTextsIfNecessary(getSignUpPointOfEntry());

        mLoginSignUpPresenter.onLoginScreenViewed(isFromSrpPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        mNoNetworkSnackBar.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume so the window resizes above the soft keyboard instead of
        // panning.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mNoNetworkSnackBar.onResume();
    }

    @Override
    public void onToolbarBackButtonClick() {
        onBackPressed();
    }

    @Override
    public void signInViaApiGateway(String email, String password, UserStatus currentUserStatus, Action action, String loginScreenType) {
        mUserManagement.signInViaApiGateway(email, password, currentUserStatus, action, loginScreenType);
    }

    @Override
    public void toggleSoftKeyboard() {
        // This is a toggle: it shows the keyboard if it is hidden and hides it if it is shown, so
        // two calls return to the starting state.
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    @Override
    public void trackAndUpdateAuthUserPropertyInFirebase(Action action) {
        mUserManagement.trackAndUpdateAuthUserPropertyInFirebase(action);
    }
}
