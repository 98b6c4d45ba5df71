/*
 * Drives social sign-in and sign-up for a registration screen, turning Facebook and Google
 * authorization results into a server grant call and then into UI state. Facebook results arrive
 * through facebookCallback, which asks for an email field before calling facebookAuthGrant, while
 * Google results enter through signInGoogleUser. Both grant calls run on the IO scheduler, are
 * observed on the main thread and funnel into handleSocialSignInSignUpResponse, which picks the
 * error or success path by the current loginType. Every outcome is published as a copy of the
 * single RegistrationUiState in _uiState, and the screen must call the consume methods to clear
 * one-shot events. setLoginTypeFacebook or setLoginTypeGoogle must run before a flow starts, and
 * authLaunchSource must be assigned before any tracking call, since reading an unset lateinit
 * property throws.
 */
package com.belvelix.realtor.account.loginsignup.uplift

import android.app.Activity
import android.util.Log

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.belvelix.androidlib.eventbus.LaunchCommentsMessage
import com.belvelix.androidlib.eventbus.LoginSuccessMessage
import com.belvelix.androidlib.eventbus.OpenAccountScreenMessage
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.realtor.account.AccountTrackingUtil
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor.usermanagement.R
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.LoginType
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.domain.enums.ErrorCodeEnum
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.requests.FacebookAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.responses.LogInSignUpResponse.LogInErrorType
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.SocialAuthenticationGrantResponse
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.repositories.account.IUserAccountRepository
import com.belvelix.repositories.account.IUserPreferenceRepository

import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import android.os.Bundle

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RegistrationViewModel(
    internal val userAccountRepository: IUserAccountRepository,
    internal val userManagement: IUserManagement,
    private val accountTrackingUtil: AccountTrackingUtil,
    private val userPreferenceRepository: IUserPreferenceRepository,
    private val settings: ISettings,
) : ViewModel() {
    /**
     * Used as the log tag for both RealtorLog and android.util.Log calls.
     */
    internal val tag = RegistrationViewModel::class.java.simpleName
    /**
     * Stays EMAIL until a setter runs; in that state handleSocialSignInSignUpError does nothing,
     * and the success and sign-up paths fall into their Facebook branches.
     */
    private var loginType = LoginType.EMAIL
    /**
     * Starts non-null, so the ?.copy updates below produce a new state rather than null. Updates
     * assign .value, which LiveData only allows on the main thread, which is why the Rx chains
     * observe on AndroidSchedulers.mainThread().
     */
    private val _uiState = MutableLiveData(RegistrationUiState(null))
    internal val uiState: LiveData<RegistrationUiState> = _uiState
    private val _isFromFTUE = MutableLiveData<Boolean>()
    val isFromFTUE: LiveData<Boolean> = _isFromFTUE
    /**
     * Nullable and forwarded unchanged to every tracking call.
     */
    var signUpPointOfEntry: SignUpPointOfEntry? = null
    lateinit var authLaunchSource: AuthLaunchSource

    val facebookCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            // If AccessToken.w.e() yields null, the success callback ends with no grant request
            // and no UI change.
            val accessToken: AccessToken? = AccessToken.w.e()
            if (accessToken != null) {
                // Built before the graph call so the nested callback can reuse it once the email
                // arrives.
                val request = FacebookAuthGrantRequest(accessToken.n())
                val graphResponseCallback: GraphRequest.GraphJSONObjectCallback =
                    object : GraphRequest.GraphJSONObjectCallback {
                        override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
                            try {
                                if (jsonObject != null) {
                                    // getString throws JSONException when the email key is absent,
                                    // which lands in the catch below and shows the no-email dialog
                                    // instead of calling the grant.
                                    val email = jsonObject.getString(EMAIL)
                                    userAccountRepository.facebookAuthGrant(request)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({ response ->
                                                handleSocialSignInSignUpResponse(response, email)
                                            }, { th ->
                                                FirebaseNonFatalErrorHandler.logException(th)
                                                userManagement.trackAndUpdateAuthUserPropertyInFirebase(
                                                        Action.AUTH_FACEBOOK_GRANT_LOGIN_FAILED)
                                                // A failed grant call finishes the screen with
                                                // FAILED status instead of showing an error dialog.
                                                finishActivity(LoginSignUpStatus.FAILED)
                                            })
                                } else if (response != null) {
                                    // With no JSON and a response present, the error is only
                                    // logged; the UI state does not change, so the screen stays
                                    // open.
                                    val responseError = response.b()
                                    if (responseError != null) {
                                        val exception = responseError.f()
                                        if (exception != null) {
                                            FirebaseNonFatalErrorHandler.logException(exception)
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                FirebaseNonFatalErrorHandler.logException(e)
                                showDialogErrorMessage(R.string.facebook_no_email_error)
                            }
                        }
                    }
                val graphRequest: GraphRequest =
                        GraphRequest.t.w(accessToken, graphResponseCallback)
                // Limits the requested fields to email, the only key the callback reads.
                val parameters = Bundle()
                parameters.putString(
                        "fields",
                        "email"
                )
                graphRequest.G(parameters)
                graphRequest.j()
            }
        }

        override fun onCancel() {
            // Cancelling only queues a toast; the screen is not finished.
            showToastMessage(R.string.login_canceled)
        }

        override fun onError(e: FacebookException) {
            val facebookErrorMessage = e.message
            // Only a message containing "Permissions error" maps to NO_EMAIL_PERMISSION; any other
            // or null message is logged and mapped to UNKNOWN.
            if (facebookErrorMessage != null && facebookErrorMessage.contains("Permissions error")) {
                handleSocialSignInSignUpError(LogInErrorType.NO_EMAIL_PERMISSION)
            } else {
                RealtorLog.e(tag, "Facebook GraphRequest failed.", e)
                handleSocialSignInSignUpError(LogInErrorType.UNKNOWN)
            }
        }
    }

    internal fun finishActivity(loginSignUpStatus: LoginSignUpStatus) {
        // The event always carries RESULT_OK, so the observer learns the outcome from
        // loginSignUpStatus, e.g. FAILED versus LOGGED_IN.
        _uiState.value = _uiState.value?.copy(FinishActivityEvent(Activity.RESULT_OK, loginSignUpStatus))
    }

    internal fun handleSocialSignInSignUpError(ece: ErrorCodeEnum) {
        // Only the FACEBOOK and GOOGLE branches act; for EMAIL the call has no effect.
        when (loginType) {
            LoginType.FACEBOOK -> {
                RealtorLog.e(tag, "Facebook sign in failed.")
                // Without a value from AccessToken.w.e() this returns early, so no dialog is shown
                // and no failure is tracked.
                val accessToken = AccessToken.w.e() ?: return
                // The request path is built from accessToken.o() plus /permissions; the dialog and
                // tracking below run immediately, not inside its callback.
                val graphRequest =
                        GraphRequest.t.v(
                                        accessToken,
                                        "${accessToken.o()}/permissions",
                                        object : GraphRequest.Callback {
                                            override fun onCompleted(response: GraphResponse) {
                                                LoginManager.e().k()
                                            }
                                        })
                graphRequest.F(HttpMethod.DELETE)
                graphRequest.j()
                showDialogErrorMessage(R.string.facebook_login_error)
                userManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_FACEBOOK_GRANT_LOGIN_FAILED)
            }
            LoginType.GOOGLE -> {
                RealtorLog.e(tag, "Google sign in failed.")
                // Only raises a flag in the UI state; the screen does the actual sign-out and then
                // calls consumeGoogleSignOut.
                signOutOfGoogle()
                showDialogErrorMessage(R.string.google_login_error)
                userManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_GOOGLE_GRANT_LOGIN_FAILED)
            }
            else -> {}
        }
    }

    internal fun handleSocialSignInSignUpResponse(
        response: SocialAuthenticationGrantResponse?,
        email: String?
    ) {
        // Checks run in order and the first match wins, e.g. a response with both tokens set but
        // hasErrors() true passes its own errorCode, while a missing refresh token is reported as
        // UNKNOWN before errors are examined.
        when {
            response == null -> handleSocialSignInSignUpError(LogInErrorType.UNKNOWN)
            Strings.isEmpty(response.accessToken) -> handleSocialSignInSignUpError(LogInErrorType.UNKNOWN)
            Strings.isEmpty(response.refreshToken) -> handleSocialSignInSignUpError(LogInErrorType.UNKNOWN)
            response.hasErrors() -> handleSocialSignInSignUpError(response.errorCode)
            else -> handleSocialSignInSignUpSuccess(response, email)
        }
    }

    private fun handleSocialSignInSignUpSuccess(
        response: SocialAuthenticationGrantResponse,
        email: String?
    ) {
        // Any login type other than GOOGLE is tracked as a Facebook success.
        userManagement.signIn(
                response.accessToken,
                response.refreshToken,
                UserStatus.ACTIVE_USER,
                when (loginType) {
                    LoginType.GOOGLE -> {
                        Action.AUTH_GOOGLE_GRANT_LOGIN_SUCCESSFUL
                    }
                    else -> {
                        Action.AUTH_FACEBOOK_GRANT_LOGIN_SUCCESSFUL
                    }
                },
                email
        )
        // Only an explicit true counts as a new member, who gets the opt-in dialog; the screen
        // then finishes through updateEmailMarketingPreference. Null or false tracks a login and
        // finishes with LOGGED_IN.
        if (null != response.isNewMember && response.isNewMember == true) {
            showEmailMarketingOptInDialog()
        } else {
            accountTrackingUtil.trackLoginEvent(
                when (loginType) {
                    LoginType.GOOGLE -> SOURCE_TYPE_GOOGLE
                    else -> SOURCE_TYPE_FACEBOOK
                },
                    signUpPointOfEntry,
                    authLaunchSource
            )
            finishActivity(LoginSignUpStatus.LOGGED_IN)
        }
    }

    internal fun showDialogErrorMessage(@StringRes dialogErrorMessage: Int) {
        // Appends rather than replaces, so unconsumed messages stay queued; two failures in a row
        // give two entries, each with its own uuid for consumeDialogErrorMessage.
        val dialogErrorMessages = uiState.value?.dialogErrorMessages
            ?.plus(Message(messageId = dialogErrorMessage)) ?: emptyList()
        _uiState.value = uiState.value?.copy(
            dialogErrorMessages = dialogErrorMessages
        )
    }

    private fun showEmailMarketingOptInDialog() {
        // Stays true until consumeEmailMarketingOptInDialogEvent resets it.
        _uiState.value = uiState.value?.copy(showEmailMarketingOptInDialog = true)
    }

    internal fun showToastMessage(@StringRes toastMessage: Int) {
        // Works like showDialogErrorMessage but on the toast list; entries are removed by
        // consumeToastMessage.
        val toastMessages = uiState.value?.toastMessages
            ?.plus(Message(messageId = toastMessage)) ?: emptyList()
        _uiState.value = uiState.value?.copy(
            toastMessages = toastMessages
        )
    }

    private fun signOutOfGoogle() {
        _uiState.value = uiState.value?.copy(signOutOfGoogle = true)
    }

    companion object {
        /**
         * Key read from the Graph JSON result, matching the field requested in the Bundle.
         */
        private const val EMAIL = "email"
        private const val SOURCE_TYPE_FACEBOOK = "facebook"
        private const val SOURCE_TYPE_GOOGLE = "google"
        const val SOURCE_TYPE_REALTORDOTCOM = "email"
    }

    fun consumeDialogErrorMessage(uuid: UUID) {
        // Removes only the entry with the given uuid; an unknown uuid leaves the list unchanged.
        val dialogErrorMessages = uiState.value?.dialogErrorMessages
            ?.filterNot { it.uuid == uuid } ?: emptyList()
        _uiState.value = uiState.value?.copy(
            dialogErrorMessages = dialogErrorMessages
        )
    }

    fun consumeEmailMarketingOptInDialogEvent() {
        // Resetting the flag keeps a re-observing screen from showing the dialog again.
        _uiState.value = uiState.value?.copy(showEmailMarketingOptInDialog = false)
    }

    fun consumeGoogleSignOut() {
        _uiState.value = uiState.value?.copy(signOutOfGoogle = false)
    }

    fun consumeToastMessage(uuid: UUID) {
        // Removes only the matching toast, so other queued toasts survive.
        val toastMessages = uiState.value?.toastMessages
            ?.filterNot { it.uuid == uuid } ?: emptyList()
        _uiState.value = uiState.value?.copy(
            toastMessages = toastMessages
        )
    }

    fun postSuccessfulLoginEvents(isForHoAProfile: Boolean, propertyIndex: PropertyIndex?) {
        // Posts are sticky, so subscribers registered after this call still receive them. The
        // three checks are independent, so one call can post up to three messages.
        val eventBus: EventBus = EventBus.getDefault()
        // Both conditions are needed; a null propertyIndex skips the message even when
        // isForHoAProfile is true.
        if (isForHoAProfile && propertyIndex != null) {
            eventBus.postSticky(LoginSuccessMessage(propertyIndex))
        }

        if (settings.deepLinkedCommentNoteId.isNotEmpty()) {
            eventBus.postSticky(LaunchCommentsMessage())
        }
        if (Strings.isNonEmpty(settings.deepLinkCoBuyerInvitationToken)) {
            eventBus.postSticky(OpenAccountScreenMessage())
        }
    }

    fun setLoginTypeFacebook() {
        loginType = LoginType.FACEBOOK
    }

    fun setLoginTypeGoogle() {
        loginType = LoginType.GOOGLE
    }

    fun setUserIsFromFTUE(flag: Boolean) {
        _isFromFTUE.value = flag
    }

    fun setWelcomeMessage(welcomeMessageRes: Int) {
        // Zero is treated as no resource and clears the message, e.g. setWelcomeMessage(0) stores
        // null while any other id is stored as is.
        when (welcomeMessageRes) {
            0 -> {
                _uiState.value = uiState.value?.copy(welcomeMessage = null)
            }
            else -> {
                _uiState.value =
                        uiState.value?.copy(welcomeMessage = welcomeMessageRes)
            }
        }
    }

    fun setWelcomeTitle(welcomeMessageRes: Int) {
        // Same zero-means-clear rule as setWelcomeMessage, applied to the title.
        when (welcomeMessageRes) {
            0 -> {
                _uiState.value = uiState.value?.copy(welcomeTitle = null)
            }
            else -> {
                _uiState.value =
                        uiState.value?.copy(welcomeTitle = welcomeMessageRes)
            }
        }
    }

    fun signInGoogleUser(account: GoogleSignInAccount, request: GoogleAuthGrantRequest) {
        // The email from the Google account, not from the server response, is passed on to signIn.
        userAccountRepository.googleAuthGrant(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    handleSocialSignInSignUpResponse(response, account.email)
                }, { th ->
                    FirebaseNonFatalErrorHandler.logException(th)
                    userManagement.trackAndUpdateAuthUserPropertyInFirebase(
                            Action.AUTH_GOOGLE_GRANT_LOGIN_FAILED)
                    // As on the Facebook path, a failed grant call finishes the screen with
                    // FAILED.
                    finishActivity(LoginSignUpStatus.FAILED)
                })
    }

    fun trackAuthScreenViewed() {
        // Reads authLaunchSource, so it throws if that property was never assigned.
        accountTrackingUtil.trackAuthScreenViewed(signUpPointOfEntry, authLaunchSource)
    }

    fun trackExitWithoutLogin() {
        accountTrackingUtil.trackExitWithoutLogin(signUpPointOfEntry, authLaunchSource)
    }

    fun updateEmailMarketingPreference(emailMarketingPreference: Boolean) {
        // The preference update runs without being awaited; a failure is only logged and does not
        // stop the tracking or finishing below.
        userPreferenceRepository.updateMarketingEmailsPreference(emailMarketingPreference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // no-op
                }, { throwable ->
                    FirebaseNonFatalErrorHandler.logException(throwable)
                    Log.e(tag, throwable.localizedMessage ?: throwable.toString())
                })
        // The source label is chosen by loginType, with any type other than GOOGLE reported as
        // Facebook.
        accountTrackingUtil.trackSignUpEvent(
                when (loginType) {
                    LoginType.GOOGLE -> SOURCE_TYPE_GOOGLE
                    else -> SOURCE_TYPE_FACEBOOK
                },
                emailMarketingPreference,
                signUpPointOfEntry,
                authLaunchSource
        )
        // Ends the new-member flow that handleSocialSignInSignUpSuccess left open by showing the
        // opt-in dialog.
        finishActivity(LoginSignUpStatus.SIGNED_UP)
    }
}
