/*
 * Drives an email-and-password login screen: logInWithEmail checks the input locally, then runs
 * the repository sign-in on an IO thread and handles the result on the main thread. Every outcome
 * is written into one LoginUiState held in LiveData, each change copying the current state with
 * one field replaced. A successful response signs the user in, tracks the login and sets a finish
 * event. Failures become email, password or connection errors that the screen clears through the
 * consume methods. The pending sign-in is cancelled on a new attempt and when the ViewModel is
 * cleared.
 */
package com.belvelix.realtor.account.loginsignup.uplift.login

import android.app.Activity
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler
import com.belvelix.realtor.account.AccountTrackingUtil
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor.account.loginsignup.uplift.FinishActivityEvent
import com.belvelix.realtor.usermanagement.R
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.domain.GatewayError
import com.belvelix.realtor_core.javalib.model.domain.enums.ErrorCodeEnum
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse
import com.belvelix.realtor_core.javalib.model.responses.LogInSignUpResponse
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.repositories.account.IUserAccountRepository

import java.io.IOException

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class LoginViewModel(
    private val signUpPointOfEntry: SignUpPointOfEntry?,
    private val authLaunchSource: AuthLaunchSource?,
    private val userAccountRepository: IUserAccountRepository,
    private val userManagement: IUserManagement,
    private val accountTrackingUtil: AccountTrackingUtil,
) : ViewModel() {
    /**
     * Starts from a default LoginUiState so the ?.copy setters below have a value to copy; if the
     * value were null, each setter would store null again.
     */
    private val _uiState = MutableLiveData(LoginUiState())
    internal val uiState: LiveData<LoginUiState> = _uiState

    /**
     * Holds the sign-in in flight so a new attempt or onCleared can cancel it; it is null before
     * the first attempt.
     */
    private var signInSubscription: Subscription? = null

    override fun onCleared() {
        // Unsubscribing stops the callbacks from writing to _uiState after the ViewModel is gone.
        signInSubscription?.unsubscribe()
        super.onCleared()
    }

    private fun finishActivityWithSuccess() {
        _uiState.value = _uiState.value?.copy(finishActivityEvent = FinishActivityEvent(Activity.RESULT_OK, LoginSignUpStatus.LOGGED_IN))
    }

    private fun handleEmailSignInException(e: Throwable) {
        FirebaseNonFatalErrorHandler.logException(e)
        userManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED)
        // An IOException gets the connection error; any other throwable maps to UNKNOWN, which no
        // branch of handleSignInFailure matches, so only the loading flag changes.
        if (e is IOException) {
            handleSignInFailure(LogInSignUpResponse.LogInErrorType.CONNECTION_ERROR)
        } else {
            handleSignInFailure(LogInSignUpResponse.LogInErrorType.UNKNOWN)
        }
    }

    private fun handleEmailSignInResponse(
        email: String,
        response: AuthenticationGrantResponse?
    ) {
        // Server-reported errors are checked first; success then needs both tokens non-empty, and
        // a null response or a missing token falls to the generic failure.
        if (response != null && response.hasErrors()) {
            val errorCode = response.errorCode
            handleSignInFailure(errorCode)
            userManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED)
        } else if (response != null && !Strings.isEmpty(response.accessToken) && !Strings.isEmpty(response.refreshToken)
        ) {
            // Hands both tokens, the active status, the success action and the email to
            // userManagement before the screen is told to finish.
            userManagement.signIn(response.accessToken, response.refreshToken, UserStatus.ACTIVE_USER, Action.AUTH_EMAIL_PWD_GRANT_LOGIN_SUCCESSFUL, email)
            accountTrackingUtil.trackLoginEvent("email", signUpPointOfEntry, authLaunchSource)
            finishActivityWithSuccess()
        } else {
            userManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED)
            handleSignInFailure(LogInSignUpResponse.LogInErrorType.UNKNOWN)
        }
    }

    /**
     * Unknown user or wrong credentials show under the email field; gateway authentication errors
     * and too-short passwords show under the password field; connection errors set a flag. Any
     * other code leaves the state unchanged.
     */
    private fun handleSignInFailure(ece: ErrorCodeEnum) {
        if ((ece == LogInSignUpResponse.LogInErrorType.INVALID_USER_OR_PASSWORD)
            || (ece == LogInSignUpResponse.LogInErrorType.MEMBER_NOT_FOUND)
        ) {
            setEmailInputError(
                R.string.cant_find_email
            )
        } else if ((ece == GatewayError.LogInErrorCode.AuthenticationError)) {
            setPasswordInputError(
                R.string.incorrect_password_or_email_try_again
            )
        } else if ((ece == LogInSignUpResponse.LogInErrorType.CONNECTION_ERROR)) {
            setConnectionError()
        } else if ((ece == LogInSignUpResponse.LogInErrorType.PASSWORD_TOO_SHORT)) {
            setPasswordInputError(
                R.string.password_must_be_six_characters
            )
        }
    }

    private fun setConnectionError() {
        _uiState.value = _uiState.value?.copy(connectionError = true)
    }

    private fun setEmailInputError(@StringRes errorMessage: Int) {
        _uiState.value = _uiState.value?.copy(emailInputError = errorMessage)
    }

    private fun setLoginLoading(loading: Boolean) {
        _uiState.value = _uiState.value?.copy(isLoginLoading = loading)
    }

    private fun setPasswordInputError(@StringRes errorMessage: Int) {
        _uiState.value = _uiState.value?.copy(passwordInputError = errorMessage)
    }

    /**
     * The screen calls the consume methods after showing an error, so that an observer attaching
     * again does not show it a second time.
     */
    fun consumeConnectionError() {
        _uiState.value = _uiState.value?.copy(connectionError = false)
    }

    fun consumeEmailInputError() {
        _uiState.value = _uiState.value?.copy(emailInputError = null)
    }

    fun consumePasswordInputError() {
        _uiState.value = _uiState.value?.copy(passwordInputError = null)
    }

    fun logInWithEmail(
        email: String,
        password: String,
    ) {
        // Checks run in order: email format, then empty password, then length. Only the first
        // failure is reported and nothing is sent. For example, "abc" with an empty password
        // yields only the invalid-email error.
        if (!Strings.isEmailAddress(email)) {
            setEmailInputError(R.string.invalid_email_uplift)
            return
        }
        if (Strings.isEmpty(password)) {
            setPasswordInputError(
                R.string.incorrect_password_try_again
            )
            return
        }
        // A 5-character password stops here with the six-character message; a 6-character password
        // goes on to sign-in.
        if (password.length < 6) {
            setPasswordInputError(
                R.string.password_must_be_six_characters
            )
            return
        }
        setLoginLoading(true)
        // Cancels any earlier attempt so its late result cannot overwrite the state of this one.
        signInSubscription?.unsubscribe()
        // The request runs on the IO scheduler, while the callbacks run on the main thread, where
        // setting LiveData.value is allowed.
        signInSubscription = userAccountRepository.emailSignIn(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Action1<AuthenticationGrantResponse?> {
                    override fun call(response: AuthenticationGrantResponse?) {
                        // Both callbacks clear the loading flag before handling the outcome, so
                        // the spinner stops on success and on error alike.
                        setLoginLoading(false)
                        handleEmailSignInResponse(email, response)
                    }
                },
                object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        setLoginLoading(false)
                        handleEmailSignInException(throwable)
                    }
                })
    }
}
