/*
 * Turns the registration screens' sign-on requests into outcomes that the screen reads from two
 * channels. The first is a one-shot navigation flow for the legacy screens and sign-ons. The
 * second is a LiveData state holding the login status, a Google sign-out flag and queues of dialog
 * and toast messages. Each public start method tracks its click, and startSignOn then tracks Auth0
 * exposure and picks the path. Social tokens returned by the screen go through signInSocialUser,
 * whose legacy branch checks the grant response and passes the tokens to user management before
 * setting the status. The screen must set the point of entry and launch source before any sign-on
 * so the tracking carries them.
 */
package com.belvelix.realtor.account.loginsignup

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.belvelix.androidlib.eventbus.LoginSuccessMessage
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.account.AccountTrackingUtil
import com.belvelix.realtor.account.loginsignup.login.LoginAuthListener
import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuth0ExposureEventUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.SocialAuthenticationGrantResponse
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.requests.FacebookAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.account.IUserAccountRepository
import com.obdato.functional.agent.domain.usecase.TrackNativeAuthNavigationLinkClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackNativeAuthNavigationLinkClickUseCase.NavigationDirection
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.TrackSocialSignOnClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackSocialSignOnClickUseCase.SocialPlatform
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.core.GetAuth0ExperimentEnabledUseCase
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import com.obdato.functional.authentication.domain.IRDCLoginManager
import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.SocialProvider
import com.obdato.functional.authentication.enum_.AuthAction
import com.obdato.functional.authentication.enum_.AuthConnection
import com.obdato.functional.authentication.exception.RDCAuthException
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Drives the registration gate's sign-on: with the Auth0 experiment on, the login manager runs
 * the whole sign-on; otherwise the screen is told which legacy screen or sign-on to open, and the
 * Google and Facebook tokens it brings back are exchanged here (through RdcAuth when the auth
 * rewrite is on, else through the account repository). One-off UI events are kept in
 * RegistrationUiState, and the view clears each one through the matching consume method.
 */
@HiltViewModel
class RegistrationViewModel @Inject constructor(
    private val userAccountRepository: IUserAccountRepository,
    private val userManagement: IUserManagement,
    private val accountTrackingUtil: AccountTrackingUtil,
    private val notificationsNetworkRepository: LegacyNotificationsNetworkRepo,
    private val settings: ISettings,
    private val getAuth0ExperimentEnabledUseCase: GetAuth0ExperimentEnabledUseCase,
    private val trackerManager: RDCTrackerManager,
    private val loginManager: IRDCLoginManager,
    private val getRMNFlagUseCase: GetRMNFlagUseCase,
    private val handle: SavedStateHandle,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val trackSocialSignOnClickUseCase: TrackSocialSignOnClickUseCase,
    private val trackNativeAuthNavigationLinkClickUseCase: TrackNativeAuthNavigationLinkClickUseCase,
    private val trackAuth0ExposureEventUseCase: TrackAuth0ExposureEventUseCase,
    private val getAuthRewriteEnabledUseCase: GetAuthRewriteEnabledUseCase,
    private val rdcAuth: RdcAuth,
    private val loginAuthListener: LoginAuthListener,
) : ViewModel() {
    /**
     * Log tag for the sign-on failures logged below.
     */
    private val tag = RegistrationViewModel::class.java.simpleName

    /**
     * Starts with a non-null state, so the ?.copy updates below always have a value to copy. Every
     * write uses setValue and so must run on the main thread.
     */
    private val _uiState = MutableLiveData(RegistrationUiState())
    val uiState: LiveData<RegistrationUiState> = _uiState

    /**
     * One buffer slot lets tryEmit succeed without suspending; with no collector the event is lost.
     */
    private val _navigationStateFlow = MutableSharedFlow<RegistrationNavigationState>(extraBufferCapacity = 1)
    val navigationStateFlow: SharedFlow<RegistrationNavigationState> = _navigationStateFlow.asSharedFlow()

    /**
     * A StateFlow keeps its last value, so a pending Discover sign-on stays visible to a collector
     * that arrives later, until updateDiscoverRegistrationState() resets it to Idle.
     */
    private val _discoverRegistrationStateFlow =
        MutableStateFlow<DiscoverRegistrationState>(DiscoverRegistrationState.Idle)
    val discoverRegistrationStateFlow: StateFlow<DiscoverRegistrationState> =
        _discoverRegistrationStateFlow.asStateFlow()

    /**
     * Kept in the saved state, so they outlive the process along with the screen.
     */
    private var savedPointOfEntry: SignUpPointOfEntry?
        get() = handle[KEY_SIGN_UP_POINT_OF_ENTRY]
        set(value) {
            handle[KEY_SIGN_UP_POINT_OF_ENTRY] = value
        }

    /**
     * Reads UNKNOWN before setAuthLaunchSource has been called, or when nothing was saved.
     */
    private var savedLaunchSource: AuthLaunchSource
        get() = handle[KEY_AUTH_LAUNCH_SOURCE] ?: AuthLaunchSource.UNKNOWN
        set(value) {
            handle[KEY_AUTH_LAUNCH_SOURCE] = value
        }

    /**
     * On success, the email is fetched from the Graph API first, and only then is the Facebook
     * token exchanged.
     */
    val facebookCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        // Runs the Graph request asynchronously; its callback chooses between the no-email dialog
        // and the token exchange.
        override fun onSuccess(result: LoginResult) {
            val accessToken = result.accessToken
            val request = GraphRequest.newMeRequest(accessToken) { jsonObject, _ ->
                val email = jsonObject?.optString(EMAIL)
                // A null response object gives a null email, and a missing field gives an empty
                // one. Both end in the no-email dialog, with no token exchange.
                if (email.isNullOrEmpty()) {
                    showDialogErrorMessage(R.string.facebook_no_email_error)
                } else {
                    signInSocialUser(SocialProvider.FACEBOOK, accessToken.token, email)
                }
            }
            // Asks the Graph API for the email field only.
            request.parameters = Bundle().apply { putString("fields", EMAIL) }
            request.executeAsync()
        }

        // A cancel only adds a toast: there is no failure tracking and no Facebook log-out, unlike
        // onError.
        override fun onCancel() {
            showToastMessage(R.string.login_canceled)
        }

        override fun onError(error: FacebookException) {
            RealtorLog.e(tag, "Facebook sign in failed.", error)
            // The shared error path logs out of Facebook, queues the Facebook error dialog and
            // tracks the failed action.
            handleSocialSignInSignUpError(SocialProvider.FACEBOOK)
        }
    }

    init {
        // Sign-ins through RdcAuth end here, when the authentication core reports the login.
        viewModelScope.launch {
            loginAuthListener.loginStatusFlow.collect { updateLoginSignUpStatus(it) }
        }
    }

    /**
     * The screen calls both setters in onCreate, before any sign-on, so
     * handleSocialSignInSignUpResponse and trackExitWithoutLogin read the launch values.
     */
    fun setSignUpPointOfEntry(signUpPointOfEntry: SignUpPointOfEntry?) {
        savedPointOfEntry = signUpPointOfEntry
    }

    fun setAuthLaunchSource(authLaunchSource: AuthLaunchSource) {
        savedLaunchSource = authLaunchSource
    }

    /**
     * With no saved point of entry, this is false for every argument.
     */
    fun isPointEntryFrom(pointOfEntry: SignUpPointOfEntry): Boolean = savedPointOfEntry == pointOfEntry

    /**
     * True marks a sign-on asked for by the Discover check-in as still to be started; the screen
     * clears it (no argument) once it has started one.
     */
    fun updateDiscoverRegistrationState(isNavigationPending: Boolean = false) {
        _discoverRegistrationStateFlow.value = if (isNavigationPending) {
            DiscoverRegistrationState.NavigationPending
        } else {
            DiscoverRegistrationState.Idle
        }
    }

    /**
     * The tracking flow is launched separately in viewModelScope, so startSignOn does not wait for
     * it; the three start methods below follow the same pattern.
     */
    fun navigateToLoginScreen(context: Context, isUserFromFtueFlow: Boolean) {
        trackNativeAuthNavigationLinkClickUseCase.trackNavigationLinkClick(NavigationDirection.TO_LOG_IN)
            .launchIn(viewModelScope)
        startSignOn(context, AuthConnection.EMAIL, AuthAction.LOGIN, isUserFromFtueFlow,
            RegistrationNavigationState.NavigateToLegacyLoginScreen)
    }

    fun navigateToSignUpScreen(context: Context, isUserFromFtueFlow: Boolean) {
        trackNativeAuthNavigationLinkClickUseCase.trackNavigationLinkClick(NavigationDirection.TO_SIGN_UP)
            .launchIn(viewModelScope)
        startSignOn(context, AuthConnection.EMAIL, AuthAction.SIGNUP, isUserFromFtueFlow,
            RegistrationNavigationState.NavigateToLegacySignUpScreen)
    }

    fun startFacebookSignOn(context: Context, isUserFromFtueFlow: Boolean) {
        trackSocialSignOnClickUseCase.trackSignOnClick(SocialPlatform.FACEBOOK).launchIn(viewModelScope)
        startSignOn(context, AuthConnection.FACEBOOK, AuthAction.LOGIN, isUserFromFtueFlow,
            RegistrationNavigationState.NavigateToLegacyFacebookSignOn)
    }

    fun startGoogleSignOn(context: Context, isUserFromFtueFlow: Boolean) {
        trackSocialSignOnClickUseCase.trackSignOnClick(SocialPlatform.GOOGLE).launchIn(viewModelScope)
        startSignOn(context, AuthConnection.GOOGLE, AuthAction.LOGIN, isUserFromFtueFlow,
            RegistrationNavigationState.NavigateToLegacyGoogleSignOn)
    }

    /**
     * Exposure is tracked before the experiment check, so it is recorded on both paths. With the
     * experiment off, only the legacy event is emitted, and the screen opens that screen or SDK
     * sign-on itself. With it on, the login manager runs the whole sign-on in viewModelScope, and
     * its result becomes the status.
     */
    private fun startSignOn(
        context: Context,
        connection: AuthConnection,
        action: AuthAction,
        isUserFromFtueFlow: Boolean,
        legacyNavigation: RegistrationNavigationState,
    ) {
        trackAuth0ExposureEventUseCase()
        if (!getAuth0ExperimentEnabledUseCase()) {
            _navigationStateFlow.tryEmit(legacyNavigation)
            return
        }
        viewModelScope.launch {
            try {
                // A result that is not a LoginSignUpStatus leaves the state unchanged.
                val status = loginManager.logIn(context, connection, action, isUserFromFtueFlow) as? LoginSignUpStatus
                status?.let { updateLoginSignUpStatus(it) }
            } catch (e: RDCAuthException.AuthCancelException) {
                showToastMessage(R.string.login_canceled)
            } catch (e: RDCAuthException.SkipButtonException) {
                updateLoginSignUpStatus(LoginSignUpStatus.CANCELLED)
            } catch (e: RDCAuthException) {
                RealtorLog.e(tag, "Auth0 sign on failed.", e)
                showDialogErrorMessage(R.string.error_something_went_wrong)
            }
        }
    }

    /**
     * Only the account's email is used besides the grant request's token.
     */
    fun signInGoogleUser(account: GoogleSignInAccount, request: GoogleAuthGrantRequest) {
        // The rewrite path uses the account's id token and email, and the legacy path sends the
        // grant request as given.
        signInSocialUser(SocialProvider.GOOGLE, account.idToken, account.email, request)
    }

    private fun signInSocialUser(
        provider: SocialProvider,
        token: String?,
        email: String?,
        googleRequest: GoogleAuthGrantRequest? = null,
    ) {
        // With the auth rewrite on, only failure is handled here; success arrives through the
        // loginAuthListener flow collected in init. A null token is sent as an empty string.
        if (getAuthRewriteEnabledUseCase()) {
            viewModelScope.launch {
                rdcAuth.logIn(AuthCredentials.Social(provider, token.orEmpty(), email = email))
                    .onFailure {
                        RealtorLog.e(tag, "Social sign in failed.", it)
                        handleSocialSignInSignUpError(provider)
                    }
            }
            return
        }
        // Any provider other than Google takes the Facebook grant. When no request was passed,
        // Google gets one built from the token with a null client id.
        val grant = when (provider) {
            SocialProvider.GOOGLE -> userAccountRepository.googleAuthGrant(googleRequest ?: GoogleAuthGrantRequest(token, null))
            else -> userAccountRepository.facebookAuthGrant(FacebookAuthGrantRequest(token))
        }
        // The grant runs on the IO scheduler and is observed on the main thread, because both
        // handlers write _uiState with setValue.
        grant.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleSocialSignInSignUpResponse(provider, response, email)
            }, { th ->
                FirebaseNonFatalErrorHandler.logException(th)
                // A failed grant call records the failed action and sets FAILED, which the
                // activity leaves on screen; this path queues no dialog.
                userManagement.trackAndUpdateAuthUserTrackingEvent(provider.failedAction)
                updateLoginSignUpStatus(LoginSignUpStatus.FAILED)
            })
    }

    /**
     * A null response, a missing access or refresh token, or server-reported errors fail the
     * sign-in; new members are signed up, others logged in.
     */
    private fun handleSocialSignInSignUpResponse(
        provider: SocialProvider,
        response: SocialAuthenticationGrantResponse?,
        email: String?,
    ) {
        // For example, a response with an access token but an empty refresh token goes to the
        // error path, and user management is never called.
        if (response == null || response.accessToken.isNullOrEmpty() ||
            response.refreshToken.isNullOrEmpty() || response.hasErrors()
        ) {
            handleSocialSignInSignUpError(provider)
            return
        }
        // The tokens reach user management before the status update that the screen reacts to.
        userManagement.signIn(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            userStatus = UserStatus.ACTIVE_USER,
            updateEvent = UpdateEvent.Login,
            action = provider.successAction,
            email = email.orEmpty(),
            isFromLoginOrSignUp = true,
        )
        // For example, GOOGLE becomes "google" as the tracked source type.
        val sourceType = provider.name.lowercase()
        // A null isNewMember counts as a log-in, not a sign-up.
        if (response.isNewMember == true) {
            accountTrackingUtil.trackSignUpEvent(sourceType, true, savedPointOfEntry, savedLaunchSource)
            updateLoginSignUpStatus(LoginSignUpStatus.SIGNED_UP)
        } else {
            accountTrackingUtil.trackLoginEvent(sourceType, savedPointOfEntry, savedLaunchSource)
            updateLoginSignUpStatus(LoginSignUpStatus.LOGGED_IN)
        }
    }

    private fun handleSocialSignInSignUpError(provider: SocialProvider) {
        when (provider) {
            SocialProvider.GOOGLE -> {
                // Raises the flag that the activity's observer answers by signing out of the
                // Google client; consumeGoogleSignOut then clears it.
                _uiState.value = _uiState.value?.copy(signOutOfGoogle = true)
                showDialogErrorMessage(R.string.google_login_error)
            }
            else -> {
                // Facebook is logged out here directly, through the SDK's shared LoginManager.
                LoginManager.getInstance().logOut()
                showDialogErrorMessage(R.string.facebook_login_error)
            }
        }
        // Tracked after the dialog is queued, for both providers.
        userManagement.trackAndUpdateAuthUserTrackingEvent(provider.failedAction)
    }

    /**
     * The status stays in the state until consumeCancelledLoginEvent sets it back to null.
     */
    private fun updateLoginSignUpStatus(status: LoginSignUpStatus) {
        _uiState.value = _uiState.value?.copy(loginSignUpStatus = status)
    }

    /**
     * Each call appends one entry; the view removes it by uuid through consumeDialogErrorMessage.
     */
    private fun showDialogErrorMessage(@StringRes message: Int) {
        // The + operator builds a new list, so earlier messages stay queued until consumed. Two
        // calls with the same resource give two entries with different uuids, and both are shown.
        _uiState.value = _uiState.value?.let { it.copy(dialogErrorMessages = it.dialogErrorMessages + Message(message = message)) }
    }

    private fun showToastMessage(@StringRes message: Int) {
        _uiState.value = _uiState.value?.let { it.copy(toastMessages = it.toastMessages + Message(message = message)) }
    }

    fun consumeCancelledLoginEvent() {
        _uiState.value = _uiState.value?.copy(loginSignUpStatus = null)
    }

    fun consumeGoogleSignOut() {
        _uiState.value = _uiState.value?.copy(signOutOfGoogle = false)
    }

    /**
     * Removes only the entry with that uuid; an unknown uuid leaves the list as it was.
     */
    fun consumeDialogErrorMessage(uuid: UUID) {
        _uiState.value = _uiState.value?.let { state ->
            state.copy(dialogErrorMessages = state.dialogErrorMessages.filterNot { it.uuid == uuid })
        }
    }

    fun consumeToastMessage(uuid: UUID) {
        _uiState.value = _uiState.value?.let { state ->
            state.copy(toastMessages = state.toastMessages.filterNot { it.uuid == uuid })
        }
    }

    /**
     * Sticky, so the listing screen gets it when it comes back to the front and hides the listing.
     */
    fun postSuccessfulLoginEvents(propertyIndex: PropertyIndex?) {
        // Nothing is posted for a null index.
        propertyIndex?.let { EventBus.getDefault().postSticky(LoginSuccessMessage(it)) }
    }

    /**
     * Uses the saved launch values, so it still has them after process death even though callers
     * pass no arguments.
     */
    fun trackExitWithoutLogin() {
        accountTrackingUtil.trackExitWithoutLogin(savedPointOfEntry, savedLaunchSource)
    }

    /**
     * Every provider other than Google maps to the Facebook actions; failedAction below follows
     * the same rule.
     */
    private val SocialProvider.successAction: Action
        get() = if (this == SocialProvider.GOOGLE) {
            Action.AUTH_GOOGLE_GRANT_LOGIN_SUCCESSFUL
        } else {
            Action.AUTH_FACEBOOK_GRANT_LOGIN_SUCCESSFUL
        }

    private val SocialProvider.failedAction: Action
        get() = if (this == SocialProvider.GOOGLE) Action.AUTH_GOOGLE_ERROR else Action.AUTH_FACEBOOK_ERROR

    /**
     * Keys for the saved-state handle, plus the Graph API field name. Renaming a key loses values
     * already saved under the old one.
     */
    private companion object {
        const val EMAIL = "email"
        const val KEY_SIGN_UP_POINT_OF_ENTRY = "sign_up_point_of_entry"
        const val KEY_AUTH_LAUNCH_SOURCE = "auth_launch_source"
    }
}
