/*
 * Runs the login and sign-up flow for email, Google and Facebook accounts, turning view and
 * container events into repository calls and sending their results back to the screen. Each flow
 * first stores its LoginType in the shared LoginSignUpDataHolder, and later handlers read that
 * type to pick error messages, analytics source types and tracking actions. Repository calls run
 * on the io scheduler and deliver on the Android main thread, where handlers call SignInCallback
 * or SignUpCallback; these toggle the submit button, map error codes to view messages, and on
 * success post sticky EventBus messages and finish the container activity. Container work goes
 * through withContainer, which skips it once the container activity is gone or finishing.
 */
package com.belvelix.realtor.account.loginsignup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.apollographql.apollo.api.Response;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.belvelix.androidlib.eventbus.LaunchCommentsMessage;
import com.belvelix.androidlib.eventbus.LoginSuccessMessage;
import com.belvelix.androidlib.eventbus.OpenAccountScreenMessage;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.account.AccountTrackingUtil;
import com.belvelix.realtor.authenticator.AuthTokenDecoder;
import com.belvelix.realtor.mutations.InitiatePasswordRequestMutation;
import com.belvelix.realtor.type.PasswordRequestType;
import com.belvelix.realtor.usermanagement.R;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.LoginSignUpDataHolder;
import com.belvelix.realtor_core.javalib.model.LoginType;
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.GatewayError;
import com.belvelix.realtor_core.javalib.model.domain.enums.ErrorCodeEnum;
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus;
import com.belvelix.realtor_core.javalib.model.requests.FacebookAuthGrantRequest;
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest;
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse;
import com.belvelix.realtor_core.javalib.model.responses.LogInSignUpResponse;
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.SocialAuthenticationGrantResponse;
import com.belvelix.realtor_core.javalib.mvp.AbstractPresenter;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IPasswordResetRepository;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import static com.belvelix.realtor_core.utils.Strings.isEmailAddress;
import static com.belvelix.realtor_core.utils.Strings.isEmpty;
import static com.belvelix.realtor_core.utils.Strings.isNonEmpty;

/**
 * Presenter for the login/sign-up view; the container supplies the hosting Activity, soft keyboard
 * control, sign-in through the API gateway and finishing with a result status.
 */
public class LoginSignUpPresenter extends AbstractPresenter<LoginSignUpContract.View> implements LoginSignUpContract.Presenter {

    private static final String TAG = LoginSignUpPresenter.class.getSimpleName();

    /**
     * Analytics source-type values: the email flow reports "email", and the social flows report
     * "facebook" or "google" depending on the LoginType held in the data holder.
     */
    private static final String SOURCE_TYPE_REALTORDOTCOM = "email";
    private static final String SOURCE_TYPE_FACEBOOK = "facebook";
    private static final String SOURCE_TYPE_GOOGLE = "google";
    /**
     * Email-preference values sent with the registration event, chosen from the marketing opt-in
     * flag.
     */
    private static final String OPT_OUT = "opt_out";
    private static final String OPT_IN = "opt_in";
    /**
     * Click action of the forgot-password analytics event, sent only after a successful reset
     * request.
     */
    private static final String RESET_USER_CREDENTIAL = "resetPassword";
    /**
     * The only permission requested from LoginManager on a Facebook click.
     */
    private static final String FACEBOOK_PERMISSION_EMAIL = "email";
    /**
     * Used both as the Graph "fields" parameter and as the JSON key read from the Graph reply, so
     * the two stay in step.
     */
    private static final String EMAIL = "email";
    private final ISettings mSettings;
    /**
     * Reports every success, including email and social sign-ups, and every social failure;
     * mSignUpCallback is used only for failure results inside handleEmailSignInSignUpResponse.
     */
    private final SignInSignUpCallbackInterface mSignInCallback;
    private final SignInSignUpCallbackInterface mSignUpCallback;
    private final LoginSignUpDataHolder mLoginSignUpDataHolder;
    private final IUserPreferenceRepository mUserPreferenceRepository;
    private final IUserStore mUserStore;
    private final AccountTrackingUtil mAccountTrackingUtil;
    private final IUserAccountRepository mUserAccountRepository;
    private final IPasswordResetRepository mPasswordResetRepository;
    /**
     * Weak so the presenter does not keep the container alive; it stays null when the constructor
     * gets a null container, which withContainer treats as no container.
     */
    private WeakReference<LoginSignUpContract.Container> mContainerWR;
    /**
     * Created by onContinueWithGoogleClick; googleSignIn reads the client id from it, so that
     * click must come before any Google token exchange.
     */
    private GoogleSignInHelper mGoogleSignInHelper;
    /**
     * Replaced on each Facebook click; onActivityResultFacebookSignIn passes activity results to
     * its CallbackManager.
     */
    private FacebookLogin mFacebookLogin;

    public LoginSignUpPresenter(
            LoginSignUpContract.View view,
            LoginSignUpContract.Container container,
            IUserStore userStore,
            ISettings settings,
            LoginSignUpDataHolder loginSignUpDataHolder,
            IUserPreferenceRepository userPreferenceRepository,
            AccountTrackingUtil accountTrackingUtil,
            IUserAccountRepository userAccountRepository,
            IPasswordResetRepository passwordResetRepository) {
        super(view);
        if (container != null) {
            mContainerWR = new WeakReference<>(container);
        }
        mUserStore = userStore;
        mSettings = settings;
        // Both callbacks are inner classes, so they read this presenter's settings, data holder,
        // view and container.
        mSignInCallback = new SignInCallback();
        mSignUpCallback = new SignUpCallback();
        mLoginSignUpDataHolder = loginSignUpDataHolder;
        mUserPreferenceRepository = userPreferenceRepository;
        mAccountTrackingUtil = accountTrackingUtil;
        mUserAccountRepository = userAccountRepository;
        mPasswordResetRepository = passwordResetRepository;
    }

    public void emailSignUp(final String email, final String password, final boolean isMarketingEmailsOptedIn) {
        // The submit button is disabled before the container check, and the sign-up request is
        // sent only while the container activity is still usable.
        mSignInCallback.onStart();
        withContainer(container -> signUpWithEmail(email, password, isMarketingEmailsOptedIn, container));
    }

    @Override
    public boolean isFromHiddenListing() {
        return mLoginSignUpDataHolder.isFromHiddenListing();
    }

    @Override
    public void onActivityResultFacebookSignIn(int requestCode, int resultCode, Intent data) {
        // mFacebookLogin exists only after onContinueWithFacebookClick, so a result that arrives
        // earlier is ignored.
        if (mFacebookLogin != null && mFacebookLogin.callbackManager != null) {
            mFacebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityResultGoogleSignIn(int resultCode, Intent data) {
        // A cancelled Google sign-in shows a toast and skips reading the returned Intent.
        if (resultCode == Activity.RESULT_CANCELED) {
            showLoginCancelledToast();
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException when the Intent holds a failure; otherwise the account
            // goes to googleSignIn, which needs the helper created by onContinueWithGoogleClick.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            googleSignIn(account);
        } catch (ApiException e) {
            // Google Sign In failed, update UI appropriately
            // The ApiException status code indicates the detailed failure reason.
            RealtorLog.logError(TAG, "Google sign in failed. failed code= " + e.getStatusCode(), e);
            showLoginErrorMessage(R.string.google_login_error);
            FirebaseNonFatalErrorHandler.logException(e);
        }
    }

    @Override
    public void onAdjustLoginSignUpTextsIfNecessary(SignUpPointOfEntry signUpPointOfEntry) {
        // Only the SAVE_HOME and SAVE_SEARCH entry points switch to the login-to-save texts; every
        // other entry point keeps the default texts.
        if (signUpPointOfEntry == SignUpPointOfEntry.SAVE_HOME || signUpPointOfEntry == SignUpPointOfEntry.SAVE_SEARCH) {
            showLoginToSaveTexts();
        }
    }

    @Override
    public void onContinueWithEmailClick() {
        // The login type is recorded before any screen change so later handlers pick
        // email-specific behaviour.
        mLoginSignUpDataHolder.setLoginType(LoginType.EMAIL);
        withView(LoginSignUpContract.View::showEmailSignUpScreen);
    }

    @Override
    public void onContinueWithFacebookClick() {
        mLoginSignUpDataHolder.setLoginType(LoginType.FACEBOOK);
        // A fresh CallbackManager is created on each click and registered with the LoginManager
        // singleton together with this FacebookLogin's callback.
        mFacebookLogin = new FacebookLogin(CallbackManager.Factory.create());
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(mFacebookLogin.callbackManager, mFacebookLogin.mFacebookCallback);
        // The container activity and a list holding only the email permission are passed to j.
        loginManager.j(mContainerWR.get().getContainerActivity(), Arrays.asList(FACEBOOK_PERMISSION_EMAIL));
    }

    @Override
    public void onContinueWithGoogleClick() {
        mLoginSignUpDataHolder.setLoginType(LoginType.GOOGLE);
        // The helper is rebuilt with the current activity on every Google click.
        final Activity activity = mContainerWR.get().getContainerActivity();
        mGoogleSignInHelper = new GoogleSignInHelper(activity);
        // A Google account that is already signed in skips the Google UI and goes straight to the
        // token exchange.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null) {
            googleSignIn(account);
        } else {
            Intent signInIntent = mGoogleSignInHelper.getGoogleSignInClient().getSignInIntent();
            // The sign-in Intent is started, under the GOOGLE_SIGN_IN_ACTIVITY request code, only
            // if some activity can handle it; otherwise the click does nothing more.
            if (signInIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(signInIntent, ActivityRequestEnum.GOOGLE_SIGN_IN_ACTIVITY.getCode());
            }
        }
    }

    @Override
    public void onEmailLoginClick() {
        withView(this::validateAndSignInWithEmail);
    }

    @Override
    public void onEmailSignUpClick() {
        withView(this::validateAndSignUpWithEmail);
    }

    @Override
    public void onEmailSignUpOrLoginBackClick() {
        showSignUpWithEmailScreen();
    }

    @Override
    public void onExitWithoutLogin() {
        // Records the exit along with the entry point and launch source from the data holder.
        mAccountTrackingUtil.trackExitWithoutLogin(mLoginSignUpDataHolder.getSignUpPointOfEntry(), mLoginSignUpDataHolder.getAuthLaunchSource());
    }

    @Override
    public void onLoginScreenViewed(boolean isDialogShowing) {
        // No screen-view event is tracked while a dialog is showing.
        if (!isDialogShowing) {
            mAccountTrackingUtil.trackAuthScreenViewed(mLoginSignUpDataHolder.getSignUpPointOfEntry(), mLoginSignUpDataHolder.getAuthLaunchSource());
        }
    }

    @Override
    public void onLoginWithEmailBackClick() {
        showSignUpWithEmailScreen();
    }

    @Override
    public void onLoginWithEmailClick() {
        withView(this::openLogInWithEmailScreen);
    }

    @Override
    public void onPasswordResetSuccessDialogOkClick() {
        withView(LoginSignUpContract.View::showLogInWithEmailScreen);
    }

    @Override
    public void onResetPasswordBackClick() {
        showSignUpWithEmailScreen();
    }

    @Override
    public void onResetPasswordSendClick() {
        withView(this::validateAndResetPassword);
    }

    @Override
    public void onResetYourPasswordLinkClick() {
        withView(this::openResetPasswordScreen);
    }

    @Override
    public void onToolbarBackButtonClick() {
        withContainer(LoginSignUpContract.Container::onToolbarBackButtonClick);
    }

    public void showLoginAgainScreen(int stringResId) {
        withView(view -> view.showLogInAgainScreen(stringResId));
    }

    @Override
    public void toggleSoftKeyboard() {
        withContainer(LoginSignUpContract.Container::toggleSoftKeyboard);
    }

    private void withContainer(Action1<LoginSignUpContract.Container> action) {
        if (mContainerWR != null && mContainerWR.get() != null && !mContainerWR.get().isContainerActivityFinishing()) {
            action.call(mContainerWR.get());
        }
    }

    /**
     * Shared by the email sign-up, login and reset-password back handlers: it hides errors, closes
     * the keyboard if open and returns to the first screen.
     */
    private void resetSignInOrSignUpScreen(LoginSignUpContract.View view) {
        view.hideErrorAndClearComposingText();
        if (view.isKeyboardUp()) {
            toggleSoftKeyboard();
        }
        view.showSignInOrSignUpScreen();
    }

    /**
     * The login and sign-up wrappers differ only in the flags they pass: login reports no
     * marketing opt-in and isSignInCall true, sign-up passes the user's opt-in and false.
     */
    private void handleEmailLoginException(Throwable e) {
        handleEmailSignInSignUpException(e);
    }

    private void handleEmailLoginResponse(String email, AuthenticationGrantResponse response) {
        handleEmailSignInSignUpResponse(email, false, true, response);
    }

    private void handleEmailSignUpException(Throwable e) {
        handleEmailSignInSignUpException(e);
    }

    private void handleEmailSignUpResponse(String email, boolean isMarketingEmailsOptedIn, AuthenticationGrantResponse response) {
        handleEmailSignInSignUpResponse(email, isMarketingEmailsOptedIn, false, response);
    }

    /**
     * Any thrown error during the reset request is logged and shown as the generic UNKNOWN error
     * dialog.
     */
    private void handlePasswordResetException(Throwable e) {
        RealtorLog.logError(TAG, "Reset password failure", e);
        showPasswordResetErrorDialog(LogInSignUpResponse.LogInErrorType.UNKNOWN);
    }

    private void handlePasswordResetResponse(Response<InitiatePasswordRequestMutation.Data> response) {
        // Success needs all three: no GraphQL errors, non-null data and a non-null
        // initiate_password_request result; it shows the success dialog and sends the
        // forgot-password event.
        if (response.errors().isEmpty() && response.data() != null && response.data().initiate_password_request() != null) {
            showPasswordResetSuccessDialog();
            new AnalyticEventBuilder().setAction(Action.FORGOT_PASSWORD).setSourceLocation("registration_screen").setClickAction(RESET_USER_CREDENTIAL).send();
        } else if (checkForAccountDoesNotExistsError(response)) {
            withView(view -> view.showResetPasswordWarning(R.string.email_address_not_found));
        } else {
            showPasswordResetErrorDialog(LogInSignUpResponse.LogInErrorType.UNKNOWN);
        }
    }

    private void initiatePasswordReset(String email) {
        // Always sends the fixed context "password_context" and the RESET_PWD type; results are
        // observed on the main thread because the handlers update the view.
        mPasswordResetRepository.initiatePasswordRequest(email, "password_context", PasswordRequestType.RESET_PWD)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handlePasswordResetResponse, this::handlePasswordResetException);
    }

    private void openLogInWithEmailScreen(LoginSignUpContract.View view) {
        if (view.isKeyboardUp()) {
            toggleSoftKeyboard();
        }
        view.showLogInWithEmailScreen();
        // The email typed on the sign-up screen is copied into the login field.
        view.setLogInEmailEditText(view.getSignUpEmail());
    }

    private void openResetPasswordScreen(LoginSignUpContract.View view) {
        if (view.isKeyboardUp()) {
            toggleSoftKeyboard();
        }
        view.hideErrorAndClearComposingTextResetPasswordEmail();
        view.showResetPasswordScreen(false);
    }

    private void validateAndResetPassword(LoginSignUpContract.View view) {
        if (view.isKeyboardUp()) {
            toggleSoftKeyboard();
        }
        String email = view.getEmailToResetPassword();

        // An empty or malformed address shows a warning. Only a valid address is passed to the
        // reset request.
        if (!isNonEmpty(email) || !isEmailAddress(email)) {
            view.showResetPasswordWarning(R.string.email_not_valid);
        } else {
            initiatePasswordReset(email);
        }
    }

    private void emailSignIn(String email, String password) {
        // Disables the submit button before the container check, matching emailSignUp.
        mSignInCallback.onStart();
        withContainer(container -> this.signInWithEmail(email, password, container));
    }

    private void validateAndSignInWithEmail(LoginSignUpContract.View view) {
        if (view.isKeyboardUp()) {
            toggleSoftKeyboard();
        }
        String email = view.getLogInEmail();
        String password = view.getLogInPassword();

        if (!isEmailAddress(email)) {
            view.showEmailLogInError(R.string.email_not_valid);
            return;
        } else if (isEmpty(password)) {
            view.showLogInInvalidPasswordError(R.string.enter_valid_password);
            return;
        } else if (password.length() < 6) {
            view.showLogInInvalidPasswordError(R.string.password_needs_to_be_six_characters);
            return;
        }

        emailSignIn(email, password);
    }

    private void validateAndSignUpWithEmail(LoginSignUpContract.View view) {
        if (view.isKeyboardUp()) {
            toggleSoftKeyboard();
        }
        final String email = view.getSignUpEmail();
        final String password = view.getSignUpPassword();

        // Same checks and order as email login, but errors go to the sign-up fields, and the
        // marketing opt-in is read from the view only once validation passes.
        if (!isEmailAddress(email)) {
            view.showEmailSignUpError(R.string.email_not_valid);
            return;
        } else if (isEmpty(password)) {
            view.showSignUpInvalidPasswordError(R.string.enter_valid_password);
            return;
        } else if (password.length() < 6) {
            view.showSignUpInvalidPasswordError(R.string.password_needs_to_be_six_characters);
            return;
        }

        emailSignUp(email, password, view.isMarketingEmailsOptedIn());
    }

    private void googleSignIn(final GoogleSignInAccount account) {
        // A null account is ignored without disabling the button.
        if (account == null) {
            return;
        }

        // The button is disabled before the activity check, so it stays disabled if the container
        // activity is gone.
        mSignInCallback.onStart();
        Activity activity = mContainerWR != null && mContainerWR.get() != null && !mContainerWR.get().isContainerActivityFinishing() ? mContainerWR.get().getContainerActivity() : null;

        if (activity == null) {
            return;
        }

        // The request pairs the account's ID token with the client id from mGoogleSignInHelper.
        GoogleAuthGrantRequest request = new GoogleAuthGrantRequest(account.getIdToken(), mGoogleSignInHelper.getGoogleClientId());
        mUserAccountRepository
            .googleAuthGrant(mLoginSignUpDataHolder, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleGoogleSocialResponse(account, response), e -> handleGoogleSignInFailure(e));
    }

    private void showSignUpWithEmailScreen() {
        withView(this::resetSignInOrSignUpScreen);
    }

    private void showLoginToSaveTexts() {
        withView(LoginSignUpContract.View::showLoginToSaveTexts);
    }

    /**
     * These show helpers pass through withContainer before withView, so the view call runs only
     * while the container activity is alive and not finishing.
     */
    private void showLoginCancelledToast() {
        withContainer(this::showCancelledToast);
    }

    private void showPasswordResetSuccessDialog() {
        withContainer(this::showPasswordResetSuccessInView);
    }

    private void showPasswordResetErrorDialog(ErrorCodeEnum error) {
        withContainer(container -> showPasswordResetErrorInView(error, container));
    }

    private void showLoginErrorMessage(int messageResId) {
        withContainer(container -> showLoginErrorInView(messageResId, container));
    }

    private void showEmailOptInDialogForSocialAuthenticationSignUp(final SocialAuthenticationGrantResponse response) {
        withContainer(container -> showEmailOptInDialog(response, container));
    }

    private void signInWithEmail(String email, String password, LoginSignUpContract.Container container) {
        mUserAccountRepository.emailSignIn(email, password, mLoginSignUpDataHolder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleEmailLoginResponse(email, response), e -> handleEmailLoginException(e));
    }

    private void handleEmailSignInSignUpException(Throwable e) {
        // Sign-in and sign-up exceptions share this path: both are tracked as
        // AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED and reported through mSignInCallback, so sign-up
        // exceptions use the sign-in error mapping.
        FirebaseNonFatalErrorHandler.logException(e);
        withContainer(container -> container.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED));
        if (mSignInCallback == null) {
            return;
        }

        // An IOException maps to CONNECTION_ERROR and any other throwable to UNKNOWN.
        if (e instanceof IOException) {
            mSignInCallback.onFailure(LogInSignUpResponse.LogInErrorType.CONNECTION_ERROR);
        } else {
            mSignInCallback.onFailure(LogInSignUpResponse.LogInErrorType.UNKNOWN);
        }
    }

    private void handleEmailSignInSignUpResponse(String email, boolean isMarketingEmailsOptedIn, boolean isSignInCall, AuthenticationGrantResponse response) {
        // A response with errors passes its error code to the callback of the call type; the
        // failure is tracked after the callback.
        if ((response != null) && response.hasErrors()) {
            ErrorCodeEnum errorCodeEnum = response.getErrorCode();
            if (isSignInCall) {
                mSignInCallback.onFailure(errorCodeEnum);
            } else {
                mSignUpCallback.onFailure(errorCodeEnum);
            }
            withContainer(container -> container.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED));
        } else if ((response != null) && (mSignInCallback != null) && !isEmpty(response.getAccessToken()) && !isEmpty(response.getRefreshToken())) {
            // The gateway sign-in is requested before onSuccess, whose handling finishes the
            // container activity.
            withContainer(container -> container.signInViaApiGateway(
                response.getAccessToken(),
                response.getRefreshToken(),
                UserStatus.ACTIVE_USER,
                Action.AUTH_EMAIL_PWD_GRANT_LOGIN_SUCCESSFUL,
                email));
            if (isSignInCall) {
                mSignInCallback.onSuccess(LoginSignUpStatus.LOGGED_IN);
                trackLoginEvent(SOURCE_TYPE_REALTORDOTCOM);
            } else {
                // Sign-ups also report success through mSignInCallback, with SIGNED_UP as the
                // status.
                mSignInCallback.onSuccess(LoginSignUpStatus.SIGNED_UP);
                trackSignUpEvent(SOURCE_TYPE_REALTORDOTCOM, isMarketingEmailsOptedIn);
            }
        } else {
            withContainer(container -> container.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED));
            (isSignInCall ? mSignInCallback : mSignUpCallback).onFailure(LogInSignUpResponse.LogInErrorType.UNKNOWN);
        }
    }

    private void handleGoogleSignInFailure(Throwable e) {
        // A failed Google token exchange is tracked and ends the container activity with RESULT_OK
        // and FAILED status instead of showing a message.
        FirebaseNonFatalErrorHandler.logException(e);
        withContainer(container -> {
            container.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_GOOGLE_GRANT_LOGIN_FAILED);
            container.finishContainerActivity(Activity.RESULT_OK, LoginSignUpStatus.FAILED);
        });
    }

    private void handleGoogleSocialResponse(GoogleSignInAccount account, SocialAuthenticationGrantResponse response) {
        handleSocialSignInSignUpResponse(response, account.getEmail());
    }

    private void handleSocialSignInSignUpError(ErrorCodeEnum errorCodeEnum) {
        // The branch is chosen from the stored LoginType; an EMAIL type does nothing here.
        if (mLoginSignUpDataHolder.getLoginType() == LoginType.FACEBOOK) {
            RealtorLog.log(TAG, "Facebook sign in failed.");
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // With no current Facebook access token the method returns before any message,
            // callback or tracking.
            if (accessToken == null) {
                return;
            }
            // A DELETE request on the path built from o() plus "/permissions"; the lambda given to
            // z logs out of LoginManager.
            GraphRequest graphRequest = GraphRequest.z(
                accessToken,
                accessToken.o() + "/permissions",
                graphResponse -> LoginManager.getInstance().logOut());
            graphRequest.setHttpMethod(HttpMethod.DELETE);
            graphRequest.j();

            if (mSignInCallback != null) {
                showLoginErrorMessage(R.string.facebook_login_error);
                mSignInCallback.onFailure(errorCodeEnum);
            }
            withContainer(container -> container.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_FACEBOOK_GRANT_LOGIN_FAILED));
        } else if (mLoginSignUpDataHolder.getLoginType() == LoginType.GOOGLE) {
            RealtorLog.log(TAG, "Google sign in failed.");
            // The helper can be null if no Google click built it; the message, failure callback
            // and tracking still run.
            if (mGoogleSignInHelper != null) {
                mGoogleSignInHelper.signOut();
            }
            showLoginErrorMessage(R.string.google_login_error);
            mSignInCallback.onFailure(errorCodeEnum);
            withContainer(container -> container.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_GOOGLE_GRANT_LOGIN_FAILED));
        }
    }

    private void handleSocialSignInSignUpResponse(SocialAuthenticationGrantResponse response, String email) {
        LoginType loginType = mLoginSignUpDataHolder.getLoginType();

        // Only Facebook and Google results are handled; any other type is reported as a non-fatal
        // error and dropped.
        if (loginType != LoginType.FACEBOOK && loginType != LoginType.GOOGLE) {
            FirebaseNonFatalErrorHandler.onError.call(new Exception("Trying to handle social authentication response with invalid login type: " + loginType.toString()));
            return;
        }

        // Missing tokens are checked before hasErrors, so a response with an error code but no
        // access token reports UNKNOWN, not its own code.
        if ((response == null) || isEmpty(response.getAccessToken()) || isEmpty(response.getRefreshToken())) {
            handleSocialSignInSignUpError(LogInSignUpResponse.LogInErrorType.UNKNOWN);
        } else if (response.hasErrors()) {
            handleSocialSignInSignUpError(response.getErrorCode());
        } else {
            handleSocialSignInSignUpSuccess(response, email);
        }
    }

    private void handleSocialSignInSignUpSuccess(SocialAuthenticationGrantResponse response, String email) {
        LoginType loginType = mLoginSignUpDataHolder.getLoginType();

        if (loginType != LoginType.FACEBOOK && loginType != LoginType.GOOGLE) {
            FirebaseNonFatalErrorHandler.onError.call(new Exception("Trying to handle social authentication success with invalid login type: " + loginType.toString()));
            return;
        }

        // The tracking action passed to the gateway sign-in follows the login type.
        withContainer(container -> container.signInViaApiGateway(
            response.getAccessToken(),
            response.getRefreshToken(),
            UserStatus.ACTIVE_USER,
            loginType == LoginType.GOOGLE ? Action.AUTH_GOOGLE_GRANT_LOGIN_SUCCESSFUL : Action.AUTH_FACEBOOK_GRANT_LOGIN_SUCCESSFUL,
            email));

        //is new member
        if ((response.isNewMember() != null) && response.isNewMember()) {
            //user confirmation for marketing email opt-in for new members
            showEmailOptInDialogForSocialAuthenticationSignUp(response);
        } else {
            //sign in event
            mSignInCallback.onSuccess(LoginSignUpStatus.LOGGED_IN);
            trackLoginEvent(loginType == LoginType.GOOGLE ? SOURCE_TYPE_GOOGLE : SOURCE_TYPE_FACEBOOK);
        }
    }

    /**
     * The container argument is not used; it only comes from the withContainer check.
     */
    private void showCancelledToast(LoginSignUpContract.Container container) {
        withView(LoginSignUpContract.View::showLoginCancelledToast);
    }

    /**
     * Registration event; modal name and trigger come from the data holder's launch source and
     * entry point.
     */
    private void trackSignUpEvent(String sourceType, boolean isMarketingEmailsOptedIn) {
        new AnalyticEventBuilder()
            .setAction(Action.REGISTRATION)
            .setSourceType(sourceType)
            .setEmailPreference(isMarketingEmailsOptedIn ? OPT_IN : OPT_OUT)
            .setSourceLocation("registration_screen")
            .setModalName(getLoginModalName())
            .setModalTrigger(getLoginModalTrigger())
            .send();
    }

    /**
     * Sign-in event with the same location, modal name and trigger as registration, but no email
     * preference.
     */
    private void trackLoginEvent(String sourceType) {
        new AnalyticEventBuilder()
            .setAction(Action.SIGN_IN)
            .setSourceType(sourceType)
            .setSourceLocation("registration_screen")
            .setModalName(getLoginModalName())
            .setModalTrigger(getLoginModalTrigger())
            .send();
    }

    private void signUpWithEmail(
        String email,
        String password,
        boolean isMarketingEmailsOptedIn,
        LoginSignUpContract.Container container) {
        // Email sign-up request; the email and opt-in flag are kept in the lambda for the response
        // handler's tracking.
        mUserAccountRepository.emailSignUp(email, password, isMarketingEmailsOptedIn, mLoginSignUpDataHolder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleEmailSignUpResponse(email, isMarketingEmailsOptedIn, response), e -> handleEmailSignUpException(e));
    }

    private void showLoginErrorInView(int messageResId, LoginSignUpContract.Container container) {
        withView(view -> view.showLoginError(messageResId));
    }

    private void showPasswordResetSuccessInView(LoginSignUpContract.Container container) {
        withView(LoginSignUpContract.View::showPasswordResetSuccessDialog);
    }

    private void showPasswordResetErrorInView(ErrorCodeEnum error, LoginSignUpContract.Container container) {
        withView(view -> view.showPasswordResetErrorDialog(error));
    }

    private Boolean checkForAccountDoesNotExistsError(Response<InitiatePasswordRequestMutation.Data> response) {
        // When d() is true, only the first error's custom attributes are read; for example
        // {"data": {"message": "Unable to generate password link. User/Account Does not exists"}}
        // returns true.
        if (response.d()) {
            List<com.apollographql.apollo.api.Error> errorList = response.errors();
            Map data = errorList.get(0).customAttributes();
            if (data.containsKey("data")) {
                String errorCode = (String) ((Map) data.get("data")).get("message");
                // The message must match exactly; any other message, or no "data" key, returns
                // false.
                return errorCode != null && errorCode.equals("Unable to generate password link. User/Account Does not exists");
            }
        }
        return false;
    }

    private String getLoginModalName() {
        // Modal name depends only on the launch source; the trigger also uses the entry point.
        return mAccountTrackingUtil.getLoginModalName(mLoginSignUpDataHolder.getAuthLaunchSource());
    }

    private String getLoginModalTrigger() {
        return mAccountTrackingUtil.getLoginModalTrigger(mLoginSignUpDataHolder.getSignUpPointOfEntry(), mLoginSignUpDataHolder.getAuthLaunchSource());
    }

    private void onOptInEmailYes(LoginType loginType, DialogInterface dialog, int which) {
        // Both handlers of the preference update are empty, so its result is not used.
        mUserPreferenceRepository.updateEmailOptIn(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
            }, e -> {
            });

        // Success is reported right away rather than after the preference update, and the
        // registration event records the chosen opt-in.
        mSignInCallback.onSuccess(LoginSignUpStatus.SIGNED_UP);
        trackSignUpEvent(loginType == LoginType.GOOGLE ? SOURCE_TYPE_GOOGLE : SOURCE_TYPE_FACEBOOK, true);
    }

    /**
     * Same as onOptInEmailYes but stores and tracks an opt-out.
     */
    private void onOptInEmailNo(LoginType loginType, DialogInterface dialog, int which) {
        mUserPreferenceRepository.updateEmailOptIn(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
            }, e -> {
            });

        mSignInCallback.onSuccess(LoginSignUpStatus.SIGNED_UP);
        trackSignUpEvent(loginType == LoginType.GOOGLE ? SOURCE_TYPE_GOOGLE : SOURCE_TYPE_FACEBOOK, false);
    }

    private void showEmailOptInDialog(SocialAuthenticationGrantResponse response, LoginSignUpContract.Container container) {
        LoginType loginType = mLoginSignUpDataHolder.getLoginType();

        // The member id decoded from the new access token is stored before the dialog, so it is
        // set before either button can trigger the preference update.
        String memberId = AuthTokenDecoder.getMemberIdFromToken(response.getAccessToken());
        mUserStore.setMemberId(memberId);

        AlertDialog alert = new AlertDialog.Builder(container.getContainerActivity(), R.style.RealtorDialog)
            .setTitle(R.string.email_opt_in_alert_title)
            .setMessage(R.string.email_opt_in_alert_message)
            .setPositiveButton("Yes", (dialog, which) -> onOptInEmailYes(loginType, dialog, which))
            .setNegativeButton("No", (dialog, which) -> onOptInEmailNo(loginType, dialog, which))
            .setCancelable(false)
            .create();

        alert.show();
    }

    /**
     * Holds the CallbackManager registered with LoginManager and the callback that carries a
     * Facebook login through the Graph email request and the token exchange.
     */
    public class FacebookLogin {
        private CallbackManager callbackManager;
        private FacebookCallback<LoginResult> mFacebookCallback = new FacebookCallback<LoginResult>() {

            // A failed Facebook token exchange is tracked and finishes the container with
            // RESULT_OK and FAILED status.
            private void handleFacebookGraphFailure(Throwable e) {
                FirebaseNonFatalErrorHandler.logException(e);
                withContainer(container -> {
                    container.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_FACEBOOK_GRANT_LOGIN_FAILED);
                    container.finishContainerActivity(Activity.RESULT_OK, LoginSignUpStatus.FAILED);
                });
            }

            private void handleFacebookSocialResponse(String email, SocialAuthenticationGrantResponse response) {
                handleSocialSignInSignUpResponse(response, email);
            }

            private void handleFacebookUserResponse(
                final FacebookAuthGrantRequest request, final JSONObject object, GraphResponse graphResponse) {
                try {
                    if (object != null) {
                        // getString throws JSONException when the reply has no email, which leads
                        // to the no-email message below.
                        String email = object.getString(EMAIL);
                        // The Graph email is kept for the social handler while the request built
                        // in onSuccess goes to the repository.
                        mUserAccountRepository
                            .facebookAuthGrant(mLoginSignUpDataHolder, request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> handleFacebookSocialResponse(email, response), e -> handleFacebookGraphFailure(e));
                    } else {
                        // With no user object, any Facebook exception attached to the Graph
                        // response is logged before reporting UNKNOWN.
                        if (graphResponse != null) {
                            FacebookRequestError facebookRequestError = graphResponse.getError();
                            if (facebookRequestError != null) {
                                FacebookException facebookException = facebookRequestError.getException();
                                if (facebookException != null) {
                                    FirebaseNonFatalErrorHandler.logException(facebookException);
                                }
                            }
                        }
                        mSignInCallback.onFailure(LogInSignUpResponse.LogInErrorType.UNKNOWN);
                    }
                } catch (JSONException e) {
                    FirebaseNonFatalErrorHandler.logException(e);
                    // Reached when the Graph reply lacks an email field.
                    showLoginErrorMessage(R.string.facebook_no_email_error);
                    mSignInCallback.onFailure(LogInSignUpResponse.LogInErrorType.UNKNOWN);
                }
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook login shows a toast and re-enables the submit button.
                showLoginCancelledToast();
                mSignInCallback.onCancelled();
            }

            @Override
            public void onError(FacebookException exception) {
                // An exception message containing "Permissions error" maps to NO_EMAIL_PERMISSION;
                // every other error maps to UNKNOWN; both go through the Facebook branch of
                // handleSocialSignInSignUpError.
                if (exception.getMessage().contains("Permissions error")) {
                    handleSocialSignInSignUpError(LogInSignUpResponse.LogInErrorType.NO_EMAIL_PERMISSION);
                } else {
                    RealtorLog.logError(TAG, "Facebook GraphRequest failed.", exception);
                    handleSocialSignInSignUpError(LogInSignUpResponse.LogInErrorType.UNKNOWN);
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The button is disabled first; if the container activity or the current access
                // token is missing the method returns with it still disabled.
                mSignInCallback.onStart();
                Activity activity = mContainerWR != null && mContainerWR.get() != null && !mContainerWR.get().isContainerActivityFinishing() ? mContainerWR.get().getContainerActivity() : null;
                if (activity == null) {
                    return;
                }
                final AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken == null) {
                    return;
                }
                // The grant request is built from n() of the current access token before the Graph
                // request, so the callback can pass it on.
                final FacebookAuthGrantRequest request = new FacebookAuthGrantRequest(accessToken.n());
                GraphRequest graphRequest = GraphRequest.newMeRequest(
                    accessToken,
                    (object, response) -> handleFacebookUserResponse(request, object, response));
                Bundle bundle = new Bundle();
                // Limits the Graph "me" reply to the email field.
                bundle.putString("fields", EMAIL);
                graphRequest.setParameters(bundle);
                graphRequest.j();
            }
        };

        public FacebookLogin(CallbackManager callbackManager) {
            this.callbackManager = callbackManager;
        }
    }

    /**
     * Progress hooks for a sign-in or sign-up attempt: onStart disables the submit button,
     * onFailure shows a mapped error, onCancelled re-enables the button and onSuccess finishes the
     * container.
     */
    public interface SignInSignUpCallbackInterface {

        void onCancelled();

        void onFailure(ErrorCodeEnum error);

        void onStart();

        void onSuccess(LoginSignUpStatus status);
    }

    private class SignInCallback implements SignInSignUpCallbackInterface {

        public SignInCallback() {
        }

        /**
         * Sticky messages are posted before the activity finishes, so subscribers that register
         * later can still receive them; each depends on a deep-link value held in settings.
         */
        private void finishSignIn(EventBus eventBus, LoginSignUpStatus status, LoginSignUpContract.Container container) {
            if (!mSettings.getDeepLinkedCommentNoteId().isEmpty()) {
                eventBus.postSticky(new LaunchCommentsMessage());
            }
            if (isNonEmpty(mSettings.getDeepLinkCoBuyerInvitationToken())) {
                eventBus.postSticky(new OpenAccountScreenMessage());
            }
            container.finishContainerActivity(Activity.RESULT_OK, status);
        }

        private void showLogInError(ErrorCodeEnum error, LoginSignUpContract.Container container) {
            withView(view -> {
                view.enableSignInOrSignUpButton(true);
                // Wrong credentials, gateway AuthenticationError and unknown member share one
                // message; error codes not listed only re-enable the button.
                if (error == LogInSignUpResponse.LogInErrorType.INVALID_USER_OR_PASSWORD || error == GatewayError.LogInErrorCode.AuthenticationError || error == LogInSignUpResponse.LogInErrorType.MEMBER_NOT_FOUND) {
                    view.showLogInInvalidPasswordError(R.string.email_or_password_incorrect_label);
                } else if (error == LogInSignUpResponse.LogInErrorType.CONNECTION_ERROR) {
                    view.showConnectionError();
                } else if (error == LogInSignUpResponse.LogInErrorType.PASSWORD_TOO_SHORT) {
                    view.showLogInInvalidPasswordError(R.string.password_too_short_label);
                }
            });
        }

        public void onCancelled() {
            withView(view -> view.enableSignInOrSignUpButton(true));
        }

        public void onFailure(ErrorCodeEnum error) {
            withContainer(container -> showLogInError(error, container));
        }

        public void onStart() {
            withView(view -> view.enableSignInOrSignUpButton(false));
        }

        public void onSuccess(final LoginSignUpStatus status) {
            EventBus eventBus = EventBus.getDefault();
            // A login that came from a hidden listing posts the property index, only when the data
            // holder has one.
            if (isFromHiddenListing() && mLoginSignUpDataHolder.getPropertyIndex() != null) {
                eventBus.postSticky(new LoginSuccessMessage(mLoginSignUpDataHolder.getPropertyIndex()));
            }
            withContainer(container -> finishSignIn(eventBus, status, container));
        }
    }

    /**
     * Inherits start, cancel and success handling and changes only how failures are shown.
     */
    private class SignUpCallback extends SignInCallback {

        private void showSignUpError(ErrorCodeEnum error, LoginSignUpContract.Container container) {
            withView(view -> {
                view.enableSignInOrSignUpButton(true);
                // Unlike sign-in, AuthenticationError means the account already exists here, and
                // any unlisted code shows a generic error.
                if (error == LogInSignUpResponse.LogInErrorType.INVALID_USER_OR_PASSWORD || error == LogInSignUpResponse.LogInErrorType.MEMBER_NOT_FOUND) {
                    view.showSignUpInvalidPasswordError(R.string.email_or_password_incorrect_label);
                } else if (error == GatewayError.LogInErrorCode.AuthenticationError || error == LogInSignUpResponse.LogInErrorType.DUPLICATE_EMAIL || error == LogInSignUpResponse.LogInErrorType.SUBSCRIPTION_USER) {
                    view.showEmailSignUpError(R.string.account_already_exists_label);
                } else if (error == LogInSignUpResponse.LogInErrorType.CONNECTION_ERROR) {
                    view.showConnectionError();
                } else if (error == LogInSignUpResponse.LogInErrorType.PASSWORD_TOO_SHORT) {
                    view.showSignUpInvalidPasswordError(R.string.password_too_short_label);
                } else {
                    view.showEmailSignUpError(R.string.something_went_wrong_label);
                }
            });
        }

        public void onFailure(ErrorCodeEnum error) {
            withContainer(container -> showSignUpError(error, container));
        }
    }
}
