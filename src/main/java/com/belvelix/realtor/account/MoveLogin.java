/*
 * Drives email sign-in, registration, password reset and Facebook login for a RealtorActivity, and
 * reports progress through a SignInCallbackInterface. The public methods enqueue Retrofit calls on
 * the application's mapiService. One private callback class per call handles the reply: on success
 * it saves the member through CurrentUserStore, and on failure it parses the error body into a
 * SigninErrorType, then shows dialogs or notifies the host. Facebook login runs through the inner
 * FacebookLogin: the SDK result triggers a Graph profile request whose fields feed a
 * facebookSignIn call, and its error paths go through revokePermissionsAndReport. The host must
 * forward onActivityResult so the Facebook SDK can deliver its result.
 */
package com.belvelix.realtor.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.JsonSyntaxException;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.requests.FacebookSignInRequest;
import com.belvelix.javalib.model.requests.RegisterRequest;
import com.belvelix.javalib.model.requests.SigninRequest;
import com.belvelix.javalib.model.responses.FacebookSignInResponse;
import com.belvelix.javalib.model.responses.ForgotPasswordResponse;
import com.belvelix.javalib.model.responses.RegisterResponse;
import com.belvelix.javalib.model.responses.SigninResponse;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.EventType;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.notification.service.RealtorLibRegistrationIntentService;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.testing.EspressoCountingIdlingResource;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.ViewUtil;
import com.obdato.android.lib.R;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoveLogin {

  private static final String LOG_TAG = MoveLogin.class.getSimpleName();
  /**
   * Shared singleton that every response callback uses to persist the signed-in member; email
   * flows store the password, and the Facebook flow stores an empty one.
   */
  CurrentUserStore currentUserStore = CurrentUserStore.getInstance();

  private RealtorActivity activity;
  private SignInCallbackInterface callback;
  /**
   * Created once per MoveLogin; it gets a CallbackManager and a callback only when bindButton runs
   * from the constructor.
   */
  private FacebookLogin facebookLogin;

  /**
   * Counter watched by Espresso; each email flow raises it when the request starts and lowers it
   * in its response or failure handler.
   */
  private EspressoCountingIdlingResource idlingResource;

  /**
   * With a null loginButton, bindButton is never called, so the FacebookLogin keeps a null
   * CallbackManager and a null callback.
   */
  public MoveLogin(RealtorActivity activity, SignInCallbackInterface callback,
      LoginButton loginButton) {
    this.activity = activity;
    this.facebookLogin = new FacebookLogin();
    this.callback = callback;
    this.idlingResource = EspressoCountingIdlingResource.getInstance();
    if (loginButton != null) {
      // FacebookLoginCallback wraps the host callback, adding tracking on success, a dialog on
      // failure and a toast on cancel.
      this.facebookLogin.bindButton(loginButton, new FacebookLoginCallback());
    }
  }

  /**
   * Starts the Facebook login flow.
   */
  public void loginWithFacebook() {
    // Only starts the SDK login; the outcome arrives later through onActivityResult and the
    // registered loginCallback.
    facebookLogin.login();
  }

  /**
   * Performs the sign in flow
   *
   * @see #register(String, String, boolean)
   */
  public void signIn(String email, String password) {
    // The host is told the flow started before the request is built; the current push token
    // travels with the password.
    this.callback.onSignInStarted();
    SigninRequest request =
        new SigninRequest(password, RealtorLibRegistrationIntentService.getPushToken());
    // The password goes to the response callback so saveMember can store it with the member fields
    // the server returns.
    MainApplication.getInstance().mapiService.signin(email, request, false)
        .enqueue(new SigninResponseCallback(password));
    // Raised after the call is enqueued; SigninResponseCallback lowers it on both success and
    // failure.
    setLoadingVisible(true);
  }

  /**
   * Performs the registration flow
   *
   * @see #signIn(String, String)
   */
  public void register(String email, String password, boolean optIn) {
    // Same sequence as signIn, but the request also carries the email and the marketing opt-in
    // flag.
    this.callback.onSignInStarted();
    RegisterRequest request = new RegisterRequest(email, password, optIn,
        RealtorLibRegistrationIntentService.getPushToken());
    MainApplication.getInstance().mapiService.register(request)
        .enqueue(new RegisterResponseCallback(password));
    setLoadingVisible(true);
  }

  /**
   * No onSignInStarted here; the host only hears onSignInSucceeded after the success dialog is
   * confirmed, or onSignInFailed for MEMBER_NOT_FOUND.
   */
  public void forgotPassword(String email) {
    MainApplication.getInstance().mapiService.forgotPassword(email)
        .enqueue(new ForgotPasswordResponseCallback());
    setLoadingVisible(true);
  }

  /**
   * Must be called from the host activity's onActivityResult; without it the Facebook login result
   * is never delivered to loginCallback.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    facebookLogin.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * @return true if dialog was shown, false if dialog failed to show
   */
  public boolean showMessageDialog(String message) {
    // A BadTokenException means the activity's window is no longer valid, for example after it has
    // finished; the dialog is skipped and false is returned instead of crashing.
    boolean success = true;
    try {
      new AlertDialog.Builder(activity, R.style.RealtorDialog)
          .setMessage(message)
          .setPositiveButton(R.string.ok, null)
          .create().show();
    } catch (WindowManager.BadTokenException e) {
      success = false;
    }
    return success;
  }

  /**
   * @return true if dialog was shown, false if dialog failed to show
   */
  public boolean showAlertDialog(int title, int message, DialogInterface.OnClickListener listener) {
    // Also catches IllegalStateException; a null listener makes OK simply dismiss the dialog.
    boolean success = true;
    try {
      new AlertDialog.Builder(activity, R.style.RealtorDialog)
          .setTitle(title)
          .setMessage(message)
          .setPositiveButton(R.string.ok, listener)
          .create().show();
    } catch (WindowManager.BadTokenException | IllegalStateException e) {
      success = false;
    }
    return success;
  }

  private void trackAnalyticsEvent(String action) {
    // Sends a Google Analytics event with category "User" and the given action through the
    // application-wide tracker.
    MainApplication.tracker.send(new HitBuilders.EventBuilder()
        .setCategory("User")
        .setAction(action)
        .build());
  }

  /**
   * Changes no views; it only drives the Espresso idling counter.
   */
  private void setLoadingVisible(boolean visible) {
    if (visible) {
      if (idlingResource != null) {
        idlingResource.incrementCounter();
      }
    } else {
      if (idlingResource != null) {
        // The decrement is skipped whenever isIdleNow() is true, so a handler that runs while the
        // counter already reports idle does not lower it further.
        if (!idlingResource.isIdleNow()) {
          idlingResource.decrementCounter();
        }
      }
    }
  }

  /**
   * Receives progress from every flow, including forgotPassword, which reuses onSignInSucceeded
   * and onSignInFailed.
   */
  public interface SignInCallbackInterface {

    void onSignInStarted();

    /**
     * Receives INVALID_USER_OR_PASSWORD, MEMBER_NOT_FOUND, NO_EMAIL_PERMISSION, DUPLICATE_EMAIL or
     * UNKNOWN; many server error types are collapsed to UNKNOWN before they reach it.
     */
    void onSignInFailed(SigninResponse.SigninErrorType errorType);

    void onSignInSucceeded();

    void onSignInCanceled();
  }

  private class FacebookLogin {

    /**
     * Set only in bindButton, where it is the FacebookLoginCallback wrapper, not the host callback
     * itself.
     */
    public SignInCallbackInterface callback;
    /**
     * Kept from the login result so the Graph profile callback can pass it to handleProfile.
     */
    private AccessToken accessToken;
    private CallbackManager callbackManager;
    /**
     * One instance serves both the button and LoginManager registration, so both paths share the
     * same success, cancel and error handling.
     */
    private FacebookCallback<LoginResult> loginCallback =
        new FacebookCallback<LoginResult>() {
          @Override
          public void onSuccess(LoginResult loginResult) {
            Omniture.trackLogin(Omniture.Login.LOGIN_SIGN_IN_FB);
            new AnalyticEventBuilder().setPatternId(EdwPatternId.SIGN_IN)
                .setEventType(EventType.CLICK)
                .send();


            // Push registration is requested when no device token is stored yet, before the
            // profile lookup and the server call that sends the push token.
            if (Strings.isBlank(SettingStore.getInstance().getDeviceToken())) {
              RealtorLibRegistrationIntentService.requestRegistration();
            }

            // Unlike the email flows, the host hears onSignInStarted only after Facebook itself
            // has succeeded.
            callback.onSignInStarted();

            accessToken = loginResult.getAccessToken();

            // Fetches the logged-in user's profile; handleProfile receives a null object when the
            // request yields no JSON.
            GraphRequest request =
                GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                  @Override
                  public void onCompleted(JSONObject object, GraphResponse response) {
                    handleProfile(object, accessToken);
                  }
                });
            Bundle parameters = new Bundle();
            // These four field names are exactly the keys handleProfile reads; any that comes back
            // absent makes getString throw there, and the flow is reported as UNKNOWN.
            parameters.putString("fields", "token_for_business,email,first_name,last_name");
            request.setParameters(parameters);

            request.executeAsync();
          }

          @Override
          public void onCancel() {
            // A cancel reports straight to the callback, without revoking permissions.
            callback.onSignInCanceled();
          }

          @Override
          public void onError(FacebookException exception) {
            // Errors whose message contains "Permissions error" map to NO_EMAIL_PERMISSION; all
            // others are logged and map to UNKNOWN; both revoke permissions first.
            if (exception.getMessage().contains("Permissions error")) {
              if (callback != null) {
                revokePermissionsAndReport(
                    SigninResponse.SigninErrorType.NO_EMAIL_PERMISSION);

              }
            } else {
              Log.e(LOG_TAG, "Facebook GraphRequest failed. Examine stack trace below.");
              exception.printStackTrace();
              if (callback != null) {
                revokePermissionsAndReport(SigninResponse.SigninErrorType.UNKNOWN);
              }
            }

          }
        };

    private void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Null when no button was bound; the result is then dropped.
      if (callbackManager != null) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
      }
    }

    private void login() {
      // Requests only the "user_status" read permission.
      LoginManager.getInstance()
          .logInWithReadPermissions(activity, Arrays.asList("user_status"));

      // Registered after the login request starts; the result comes back later through
      // onActivityResult, which uses the same callbackManager.
      LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
    }

    /**
     * Sets the read permissions on the given {@link LoginButton} and registers the login callback.
     */
    private void bindButton(LoginButton loginButton, SignInCallbackInterface callback) {
      this.callback = callback;

      loginButton.setReadPermissions(Arrays.asList("user_status"));
      // The only place callbackManager is assigned; login and onActivityResult both use it.
      callbackManager = CallbackManager.Factory.create();
      loginButton.setReadPermissions("email");
      loginButton.registerCallback(callbackManager, loginCallback);
    }

    /**
     * Parse Facebook API JSON response and get current account/profile information.
     */
    private void handleProfile(JSONObject profile, AccessToken accessToken) {

      // A missing profile is treated as an unknown failure, and permissions are revoked.
      if (profile == null) {
        Log.e(LOG_TAG, "No profile is available");
        revokePermissionsAndReport(SigninResponse.SigninErrorType.UNKNOWN);
        return;
      }
      try {
        // JSONObject.getString throws JSONException when a key is absent; the catch below turns
        // that into UNKNOWN.
        String businessToken = profile.getString("token_for_business");
        String firstName = profile.getString("first_name");
        String lastName = profile.getString("last_name");
        String email = profile.getString("email");

        // A blank email is reported as NO_EMAIL_PERMISSION.
        if (Strings.isBlank(email)) {
          if (callback != null) {
            revokePermissionsAndReport(SigninResponse.SigninErrorType.NO_EMAIL_PERMISSION);
          }
        } else {
          // The access token string is sent together with the business token, the names, the email
          // and the push token.
          String realtorToken = accessToken.getToken();
          FacebookSignInRequest request = new FacebookSignInRequest(
              email, businessToken, realtorToken, firstName, lastName,
              RealtorLibRegistrationIntentService.getPushToken());
          // The response callback gets this FacebookLogin so it can revoke permissions on server
          // errors.
          MainApplication.getInstance().mapiService.facebookSignIn(request)
              .enqueue(new FacebookSignInResponseCallback(callback, this));
        }
      } catch (Exception e) {
        // Catching Exception covers JSONException from the getString calls as well as anything the
        // request construction throws.
        RealtorLog.error(LOG_TAG, "getMemberByFacebookCredential failure", e);
        revokePermissionsAndReport(SigninResponse.SigninErrorType.UNKNOWN);
      }

    }

    /**
     * Deletes the app's Facebook permissions for the user, then logs out once that DELETE
     * completes, whatever its result; the callback is told immediately, without waiting for the
     * request.
     */
    private void revokePermissionsAndReport(SigninResponse.SigninErrorType message) {

      // Uses the SDK's current token, not the accessToken field; when it is null, nothing is
      // revoked and the callback is not told.
      AccessToken fbAccessToken = AccessToken.getCurrentAccessToken();

      if (fbAccessToken != null) {
        GraphRequest deletePermissionsRequest =
            GraphRequest.newGraphPathRequest(fbAccessToken, fbAccessToken.getUserId() +
                    "/permissions",
                new GraphRequest.Callback() {
                  @Override
                  public void onCompleted(GraphResponse graphResponse) {
                    LoginManager.getInstance().logOut();
                  }
                });
        deletePermissionsRequest.setHttpMethod(HttpMethod.DELETE);
        deletePermissionsRequest.executeAsync();
        if (callback != null) {
          callback.onSignInFailed(message);
        }
      }
    }

  }

  /**
   * Holds the password so a successful sign-in can save it alongside the returned member data.
   */
  private class SigninResponseCallback implements Callback<SigninResponse> {

    final String password;

    public SigninResponseCallback(String password) {
      this.password = password;
    }

    @Override
    public void onResponse(Call<SigninResponse> call, Response<SigninResponse> response) {
      // Lowered first so the idling counter is balanced on every outcome.
      setLoadingVisible(false);
      if (response.isSuccessful()) {
        SigninResponse signinResponse = response.body();
        // false marks an email account; the Facebook path passes true and an empty password.
        currentUserStore
            .saveMember(false, signinResponse.getMemberId(), password,
                signinResponse.getMemberEmail(),
                signinResponse.getMemberFirstName(), signinResponse.getMemberLastName(),
                signinResponse.isPropertyEmailNotifications(),
                signinResponse.isMarketingEmails());
        callback.onSignInSucceeded();
        trackAnalyticsEvent("Sign In");
        Omniture.trackLogin(Omniture.Login.LOGIN_SIGN_IN);

        new AnalyticEventBuilder().setAction(Action.SIGN_IN).setPatternId(EdwPatternId.SIGN_IN)
            .setEventType(EventType.CLICK).send();

      } else {
        trackAnalyticsEvent("Sign In Failed");

        try {
          // The error body is parsed as a SigninResponse; an empty body makes Gson return null,
          // which leaves errorType at UNKNOWN.
          SigninResponse signInResponse = MainApplication.getGson()
              .fromJson(response.errorBody().string(),
                  SigninResponse.class);
          SigninResponse.SigninErrorType errorType =
              SigninResponse.SigninErrorType.UNKNOWN;
          if (signInResponse != null) {
            errorType = signInResponse.getSigninErrorType();
          }
          // ViewUtil shows the server's exact error, but the host only distinguishes
          // INVALID_USER_OR_PASSWORD; for example, MEMBER_NOT_FOUND is displayed yet reported as
          // UNKNOWN.
          ViewUtil.showSigninError(activity, errorType);

          if (errorType == SigninResponse.SigninErrorType.INVALID_USER_OR_PASSWORD) {
            callback.onSignInFailed(
                SigninResponse.SigninErrorType.INVALID_USER_OR_PASSWORD);

          } else {
            callback.onSignInFailed(SigninResponse.SigninErrorType.UNKNOWN);

          }
        } catch (IOException | IllegalStateException | JsonSyntaxException e) {
          // Reached when the body cannot be read (IOException) or is not valid JSON for Gson; no
          // dialog is shown in this case.
          RealtorLog.error(LOG_TAG, "signin failure", e);
          e.printStackTrace();
          callback.onSignInFailed(SigninResponse.SigninErrorType.UNKNOWN);
        }
      }
    }

    @Override
    public void onFailure(Call<SigninResponse> call, Throwable t) {
      // A transport failure, with no HTTP response, is reported as UNKNOWN with no dialog.
      setLoadingVisible(false);
      trackAnalyticsEvent("Sign In Failed");
      callback.onSignInFailed(SigninResponse.SigninErrorType.UNKNOWN);
    }
  }

  private class RegisterResponseCallback implements Callback<RegisterResponse> {

    final String password;

    public RegisterResponseCallback(String password) {
      // Kept so the newly registered account's password is stored on success.
      this.password = password;
    }

    @Override
    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
      setLoadingVisible(false);
      if (response.isSuccessful()) {
        trackAnalyticsEvent("Register");
        Omniture.trackLogin(Omniture.Login.LOGIN_SIGN_UP);
        new AnalyticEventBuilder().setAction(Action.REGISTRATION).setPatternId(EdwPatternId.REGISTER)
            .setEventType(EventType.CLICK).send();
        RegisterResponse registerResponse = response.body();
        currentUserStore
            .saveMember(false, registerResponse.getMemberId(), password,
                registerResponse
                    .getMemberEmail(), registerResponse.getMemberFirstName(),
                registerResponse.getMemberLastName(),
                registerResponse.isPropertyEmailNotifications(),
                registerResponse.isMarketingEmails());
        // onSignInSucceeded is deferred until the user taps OK in the completion dialog.
        showAlertDialog(
            R.string.registration_complete_title, R.string.registration_complete_message,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                callback.onSignInSucceeded();
              }
            });
      } else {
        trackAnalyticsEvent("Registration Failed");

        try {
          RegisterResponse registerResponse = MainApplication.getGson()
              .fromJson(response.errorBody().string(), RegisterResponse.class);
          SigninResponse.SigninErrorType errorType =
              SigninResponse.SigninErrorType.UNKNOWN;
          if (registerResponse != null) {
            errorType = registerResponse.getSigninErrorType();
          }
          // DUPLICATE_EMAIL and UNKNOWN get dedicated dialogs; any other type goes to ViewUtil.
          if (errorType == SigninResponse.SigninErrorType.DUPLICATE_EMAIL) {

            showAlertDialog(R.string.registration_duplicate_email_title,
                R.string.account_setting_duplicate_email, null);

          } else if (errorType == SigninResponse.SigninErrorType.UNKNOWN) {
            showAlertDialog(R.string.registration_error_title, R.string.register_fail, null);
          } else {
            // registerResponse is non-null here, because errorType can differ from UNKNOWN only if
            // the body was parsed.
            ViewUtil.showSigninError(activity, registerResponse.getSigninErrorType());
          }
          // Whatever was shown, the host always receives UNKNOWN for a registration error.
          callback.onSignInFailed(SigninResponse.SigninErrorType.UNKNOWN);
        } catch (IOException | IllegalStateException | JsonSyntaxException e) {
          callback.onSignInFailed(SigninResponse.SigninErrorType.UNKNOWN);
          RealtorLog.error(LOG_TAG, "email registration failure", e);
          e.printStackTrace();
        }
      }
    }

    @Override
    public void onFailure(Call<RegisterResponse> call, Throwable t) {
      setLoadingVisible(false);
      trackAnalyticsEvent("Registration Failed");
      callback.onSignInFailed(SigninResponse.SigninErrorType.UNKNOWN);
    }
  }

  private class FacebookSignInResponseCallback implements Callback<FacebookSignInResponse> {

    /**
     * Shadows the outer callback field; it holds the FacebookLoginCallback wrapper passed in from
     * handleProfile.
     */
    SignInCallbackInterface callback;
    FacebookLogin facebookLogin;

    public FacebookSignInResponseCallback(SignInCallbackInterface callback,
        FacebookLogin facebookLogin) {
      this.callback = callback;
      this.facebookLogin = facebookLogin;
    }

    @Override
    public void onResponse(Call<FacebookSignInResponse> call,
        Response<FacebookSignInResponse> response) {
      // There is no setLoadingVisible here, because the Facebook flow never raises the idling
      // counter.
      if (response.isSuccessful()) {
        FacebookSignInResponse fbSignInResponse = response.body();
        // true marks a Facebook account; no password exists, so an empty string is stored.
        currentUserStore
            .saveMember(true, fbSignInResponse.getMemberId(), "",
                fbSignInResponse.getMemberEmail(),
                fbSignInResponse.getMemberFirstName(), fbSignInResponse.getMemberLastName(),
                fbSignInResponse.isPropertyEmailNotifications(),
                fbSignInResponse.isMarketingEmails());
        if (callback != null) {
          callback.onSignInSucceeded();
        }
      } else {
        try {
          FacebookSignInResponse fbSignInResponse = MainApplication.getGson()
              .fromJson(response.errorBody().string(),
                  FacebookSignInResponse.class);
          SigninResponse.SigninErrorType errorType =
              SigninResponse.SigninErrorType.UNKNOWN;
          if (fbSignInResponse != null) {
            errorType = fbSignInResponse.getSigninErrorType();
          }
          // Only DUPLICATE_EMAIL is kept; every other error becomes UNKNOWN, and each path revokes
          // permissions before reporting.
          if (errorType == SigninResponse.SigninErrorType.DUPLICATE_EMAIL) {
            facebookLogin.revokePermissionsAndReport(
                SigninResponse.SigninErrorType.DUPLICATE_EMAIL);
          } else {
            facebookLogin.revokePermissionsAndReport(SigninResponse.SigninErrorType.UNKNOWN);
          }
        } catch (IOException | IllegalStateException | JsonSyntaxException e) {
          e.printStackTrace();
          facebookLogin.revokePermissionsAndReport(SigninResponse.SigninErrorType.UNKNOWN);
        }
      }
    }

    @Override
    public void onFailure(Call<FacebookSignInResponse> call, Throwable t) {
      // A network failure also revokes permissions, so the next attempt starts a fresh Facebook
      // login.
      facebookLogin.revokePermissionsAndReport(SigninResponse.SigninErrorType.UNKNOWN);
    }
  }

  private class ForgotPasswordResponseCallback implements Callback<ForgotPasswordResponse> {

    @Override
    public void onResponse(Call<ForgotPasswordResponse> call,
        Response<ForgotPasswordResponse> response) {
      setLoadingVisible(false);
      if (response.isSuccessful()) {
        // On success the host hears onSignInSucceeded only after the user confirms the dialog.
        showAlertDialog(R.string.forgot_dialog_success_title,
            R.string.forgot_dialog_success_message,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                callback.onSignInSucceeded();
              }
            });
      } else {
        try {
          ForgotPasswordResponse forgotPasswordResponse = MainApplication.getGson()
              .fromJson(response.errorBody().string(),
                  ForgotPasswordResponse.class);
          SigninResponse.SigninErrorType errorType =
              SigninResponse.SigninErrorType.UNKNOWN;
          if (forgotPasswordResponse != null) {
            errorType = forgotPasswordResponse.getSigninErrorType();
          }
          // MEMBER_NOT_FOUND goes to the host with no dialog; UNKNOWN shows the failure dialog,
          // and other types go to ViewUtil, neither of which notifies the host.
          if (errorType == SigninResponse.SigninErrorType.MEMBER_NOT_FOUND) {
            callback.onSignInFailed(SigninResponse.SigninErrorType.MEMBER_NOT_FOUND);
          } else if (errorType == SigninResponse.SigninErrorType.UNKNOWN) {
            showAlertDialog(R.string.forgot_dialog_failure_title,
                R.string.forgot_dialog_failure_message, null);
          } else {
            // forgotPasswordResponse is non-null here, for the same reason as in the registration
            // handler.
            ViewUtil.showSigninError(activity, forgotPasswordResponse.getSigninErrorType());
          }
        } catch (IOException | IllegalStateException | JsonSyntaxException e) {
          RealtorLog.error(LOG_TAG, "forgot password failure", e);
          e.printStackTrace();
          // Unreadable or malformed error bodies get the generic failure dialog, and the host is
          // not notified.
          showAlertDialog(R.string.forgot_dialog_failure_title,
              R.string.forgot_dialog_failure_message, null);
        }
      }
    }

    @Override
    public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
      setLoadingVisible(false);
      showAlertDialog(R.string.forgot_dialog_failure_title,
          R.string.forgot_dialog_failure_message, null);
    }
  }

  /**
   * Decorates the host callback for the Facebook flow, adding user-facing feedback before
   * forwarding each event.
   */
  private class FacebookLoginCallback implements SignInCallbackInterface {

    @Override
    public void onSignInStarted() {
      callback.onSignInStarted();
    }

    @Override
    public void onSignInSucceeded() {
      // The analytics event is sent before the host is notified.
      trackAnalyticsEvent("Sign In");
      callback.onSignInSucceeded();
    }

    @Override
    public void onSignInFailed(SigninResponse.SigninErrorType errorType) {
      // Every failure type shows the same message; the actual errorType is still forwarded to the
      // host.
      showMessageDialog(
          "Sorry, we couldn't connect with Facebook. Please sign up with your email instead.");
      callback.onSignInFailed(errorType);
    }

    @Override
    public void onSignInCanceled() {
      // The toast uses the hosting activity as its context, then the cancel is forwarded.
      Toast.makeText(activity, "Login canceled", Toast.LENGTH_SHORT).show();
      callback.onSignInCanceled();
    }
  }

}
