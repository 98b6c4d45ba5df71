/*
 * Runs email signup for the screen. signUpWithEmail checks the input locally, then calls the
 * repository on an IO thread and handles the result on the main thread. Each outcome is written
 * into one LiveData of SignupUiState by copying the current value and changing a single field. A
 * response carrying both tokens signs the user in and posts a finish event. An error code or a
 * thrown exception becomes a field error or the connection flag, which the view clears through the
 * consume methods.
 */
package com.belvelix.realtor.account.loginsignup.uplift.signup

import android.app.Activity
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

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class SignupViewModel(
        private val signUpPointOfEntry: SignUpPointOfEntry?,
        private val authLaunchSource: AuthLaunchSource?,
        private val userAccountRepository: IUserAccountRepository,
        private val userManagement: IUserManagement,
        private val accountTrackingUtil: AccountTrackingUtil
) : ViewModel() {
    /**
     * The state starts at its defaults, so uiState.value is non-null and the ?.copy updates below
     * take effect.
     */
    private val _uiState = MutableLiveData(SignupUiState())
    internal val uiState: LiveData<SignupUiState> = _uiState

    /**
     * Posts an OK result with SIGNED_UP status so the view can finish the activity; the other
     * fields keep their values.
     */
    private fun finishActivityWithSuccess() {
        _uiState.value = uiState.value?.copy(
                finishActivityEvent = FinishActivityEvent(
                        Activity.RESULT_OK,
                        LoginSignUpStatus.SIGNED_UP
                )
        )
    }

    /**
     * Logs the throwable as non-fatal and tracks a failed grant. An IOException is reported as a
     * connection error; anything else is reported as unknown.
     */
    private fun handleEmailSignUpException(e: Throwable) {
        FirebaseNonFatalErrorHandler.logException(e)
        userManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED)
        if (e is IOException) {
            signUpFailure(LogInSignUpResponse.LogInErrorType.CONNECTION_ERROR)
        } else {
            signUpFailure(LogInSignUpResponse.LogInErrorType.UNKNOWN)
        }
    }

    /**
     * A response that reports errors passes its own code on. A response with non-empty access and
     * refresh tokens completes signup. A null response, or one missing either token, is an unknown
     * failure.
     */
    private fun handleEmailSignUpResponse(
            email: String,
            emailOptIn: Boolean,
            response: AuthenticationGrantResponse?
    ) {
        // Comparing with true lets a null response fall through to the final else.
        if (response?.hasErrors() == true) {
            val errorCode = response.errorCode
            userManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED)
            signUpFailure(errorCode)
        } else if (response != null && !Strings.isEmpty(response.accessToken) && !Strings.isEmpty(response.refreshToken)) {
            userManagement.signIn(
                    response.accessToken, response.refreshToken,
                    UserStatus.ACTIVE_USER,
                    Action.AUTH_EMAIL_PWD_GRANT_LOGIN_SUCCESSFUL,
                    email
            )
            // Tracks the signup with the fixed method label "email", together with the opt-in flag
            // and the entry point and launch source given at construction.
            accountTrackingUtil.trackSignUpEvent(
                    "email",
                    emailOptIn, signUpPointOfEntry, authLaunchSource
            )
            finishActivityWithSuccess()
        } else {
            userManagement.trackAndUpdateAuthUserPropertyInFirebase(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED)
            signUpFailure(LogInSignUpResponse.LogInErrorType.UNKNOWN)
        }
    }

    /**
     * Each setter replaces only its own field, so an earlier error stays set until it is consumed.
     */
    private fun setConnectionError() {
        _uiState.value = uiState.value?.copy(connectionError = true)
    }

    private fun setEmailInputError(msg: Int) {
        _uiState.value = uiState.value?.copy(emailInputError = msg)
    }

    private fun setPasswordInputError(msg: Int) {
        _uiState.value = uiState.value?.copy(passwordInputError = msg)
    }

    private fun setSignupLoading(isLoading: Boolean) {
        _uiState.value = uiState.value?.copy(isSignupLoading = isLoading)
    }

    /**
     * Maps the code to one UI signal. Invalid user or member not found means the email can't be
     * found. Authentication error, duplicate email or subscription user means the email is already
     * used. Any unlisted code shows a generic message on the email field; for example, UNKNOWN
     * sets emailInputError to sorry_something_went_wrong.
     */
    private fun signUpFailure(ece: ErrorCodeEnum) {
        if (ece == LogInSignUpResponse.LogInErrorType.INVALID_USER_OR_PASSWORD || ece == LogInSignUpResponse.LogInErrorType.MEMBER_NOT_FOUND) {
            setEmailInputError(R.string.cant_find_email)
        } else if (ece == GatewayError.LogInErrorCode.AuthenticationError || ece == LogInSignUpResponse.LogInErrorType.DUPLICATE_EMAIL || ece == LogInSignUpResponse.LogInErrorType.SUBSCRIPTION_USER) {
            setEmailInputError(R.string.account_email_already_used)
        } else if (ece == LogInSignUpResponse.LogInErrorType.CONNECTION_ERROR) {
            setConnectionError()
        } else if (ece == LogInSignUpResponse.LogInErrorType.PASSWORD_TOO_SHORT) {
            setPasswordInputError(R.string.password_must_be_six_characters)
        } else {
            setEmailInputError(R.string.sorry_something_went_wrong)
        }
    }

    /**
     * The view calls this after showing the error, so the flag is not acted on again on the next
     * emission.
     */
    fun consumeConnectionError() {
        _uiState.value = uiState.value?.copy(connectionError = false)
    }

    fun consumeEmailInputError() {
        _uiState.value = uiState.value?.copy(emailInputError = null)
    }

    fun consumePasswordInputError() {
        _uiState.value = uiState.value?.copy(passwordInputError = null)
    }

    /**
     * Checks run in order and stop at the first failure, with no network call: email format, then
     * an empty password, then a length under six. For example, a five-character password sets
     * password_must_be_six_characters.
     */
    fun signUpWithEmail(email: String, password: String, emailOptIn: Boolean) {
        if (!Strings.isEmailAddress(email)) {
            setEmailInputError(R.string.invalid_email_uplift)
            return
        }
        if (Strings.isEmpty(password)) {
            setPasswordInputError(R.string.incorrect_password_try_again)
            return
        }
        if (password.length < 6) {
            setPasswordInputError(R.string.password_must_be_six_characters)
            return
        }
        // Loading is set before subscribing and is cleared in both callbacks before the result is
        // handled.
        setSignupLoading(true)
        // The request runs on the IO scheduler; results are observed on the main thread, where
        // LiveData.value may be assigned.
        userAccountRepository.emailSignUp(email, password, emailOptIn, signUpPointOfEntry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setSignupLoading(false)
                    handleEmailSignUpResponse(email, emailOptIn, it)
                }, {
                    setSignupLoading(false)
                    handleEmailSignUpException(it)
                })
    }
}
