/*
 * Checks the typed email and password, then signs the user up on one of two paths; the
 * auth-rewrite check chooses the path again on every attempt. On the rewrite path the call's own
 * result only yields an error message, and moving on to the next screen is left to the sign-up
 * status flow collected in onViewCreated. On the other path the fragment waits for the account
 * response on the IO dispatcher, signs in with its tokens and moves on itself. Either way a
 * failure appears on the email field, and the button stays disabled while an attempt runs.
 */
package com.belvelix.realtor.account.loginsignup.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.belvelix.realtor.account.AccountTrackingUtil
import com.belvelix.realtor.account.loginsignup.RegistrationHost
import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.repositories.account.IUserAccountRepository
import com.google.android.material.textfield.TextInputLayout
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import com.obdato.functional.authentication.domain.model.AuthCredentials
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Email sign-up inside the sign-in screen or the registration gate. With the auth rewrite on,
 * RdcAuth signs up and the sign-up listener reports the result; otherwise the legacy sign-up grant
 * does and the session is handed to user management.
 */
@AndroidEntryPoint
class SignupFragment : Hilt_SignupFragment() {

    @Inject
    lateinit var userManagement: IUserManagement

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var userAccountRepository: IUserAccountRepository

    @Inject
    lateinit var accountTrackingUtil: AccountTrackingUtil

    @Inject
    lateinit var signUpAuthListener: SignupAuthListener

    @Inject
    lateinit var getAuthRewriteEnabledUseCase: GetAuthRewriteEnabledUseCase

    @Inject
    lateinit var rdcAuth: RdcAuth

    /** The sign-in screen or the registration gate. */
    private val host: RegistrationHost
        get() = requireActivity() as RegistrationHost

    /**
     * attachToRoot is false because the fragment manager adds the view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.signup_fragment_uplift, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            // Going through the activity's back dispatcher lets the host's own back handling
            // decide where the user goes.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setNavigationContentDescription(R.string.back)
        }
        view.findViewById<Button>(R.id.sign_up_button).setOnClickListener { onSignUpClick(view) }
        view.findViewById<View>(R.id.google_sign_on_button).setOnClickListener { host.startGoogleSignOn() }
        view.findViewById<View>(R.id.facebook_sign_on_button).setOnClickListener { host.startFacebookSignOn() }
        view.findViewById<TextView>(R.id.login_link).setOnClickListener {
            host.navigateToLoginScreen()
        }
        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed;
        // each status the listener emits is passed to the host to choose the next screen.
        viewLifecycleOwner.lifecycleScope.launch {
            signUpAuthListener.signUpStatusFlow.collect { result ->
                host.navigateToNextScreen(result.status)
            }
        }
    }

    private fun onSignUpClick(view: View) {
        // The email is trimmed before checking but the password is taken as typed, so spaces count
        // toward its length.
        val email = view.findViewById<TextView>(R.id.email_edit_text).text.toString().trim()
        val password = view.findViewById<TextView>(R.id.password_edit_text).text.toString()
        val emailLayout = view.findViewById<TextInputLayout>(R.id.email_input_layout)
        val passwordLayout = view.findViewById<TextInputLayout>(R.id.password_input_layout)
        // Both errors are cleared first so a message from an earlier attempt does not stay once
        // its field is fixed.
        emailLayout.error = null
        passwordLayout.error = null
        when {
            !Strings.isEmailAddress(email) -> emailLayout.error = getString(R.string.invalid_email_uplift)
            password.isEmpty() -> passwordLayout.error = getString(R.string.incorrect_password_try_again)
            password.length < 6 -> passwordLayout.error = getString(R.string.password_must_be_six_characters)
            else -> signUp(view, email, password)
        }
    }

    private fun signUp(view: View, email: String, password: String) {
        // The button is disabled before the coroutine starts, so a second tap cannot start another
        // attempt.
        setLoading(view, true)
        viewLifecycleOwner.lifecycleScope.launch {
            // Held outside the try so the later branch knows which path ran; if the check itself
            // throws it stays false, but the error is then set and nothing navigates.
            var authRewrite = false
            val error = try {
                authRewrite = getAuthRewriteEnabledUseCase()
                if (authRewrite) {
                    rdcAuth.signUp(
                        AuthCredentials.Email(email, password),
                        launchSource = host.authLaunchSource.name,
                        signUpEntryPoint = host.signUpPointOfEntry?.name,
                    ).exceptionOrNull()?.let { errorFor(it) }
                } else {
                    signUpWithPasswordGrant(email, password)
                }
            } catch (e: CancellationException) {
                // Rethrown so that leaving the screen cancels the attempt instead of being caught
                // below and shown as a sign-up error.
                throw e
            } catch (e: Exception) {
                errorFor(e)
            }
            setLoading(view, false)
            if (error != null) {
                view.findViewById<TextInputLayout>(R.id.email_input_layout).error = getString(error)
            } else if (!authRewrite) {
                host.navigateToNextScreen(LoginSignUpStatus.SIGNED_UP)
            }
        }
    }

    @StringRes
    private suspend fun signUpWithPasswordGrant(email: String, password: String): Int? {
        val pointOfEntry = host.signUpPointOfEntry
        // The repository call is waited on with toBlocking().first(), which holds the thread, so
        // it runs on the IO dispatcher.
        val response = withContext(Dispatchers.IO) {
            userAccountRepository.emailSignUp(email, password, true, pointOfEntry).toBlocking().first()
        }
        // A missing response, one with errors, or an empty access or refresh token all count as
        // failure and are tracked as a failed grant.
        if (response == null || response.hasErrors() ||
            Strings.isEmpty(response.accessToken) || Strings.isEmpty(response.refreshToken)
        ) {
            userManagement.trackAndUpdateAuthUserTrackingEvent(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED)
            return R.string.signup_error_uplift
        }
        // Hands both tokens to user management as an active user; the sign-up tracking below runs
        // only after this call.
        userManagement.signIn(
            response.accessToken,
            response.refreshToken,
            UserStatus.ACTIVE_USER,
            UpdateEvent.Login,
            Action.AUTH_EMAIL_PWD_GRANT_LOGIN_SUCCESSFUL,
            email,
            isFromLoginOrSignUp = true,
        )
        accountTrackingUtil.trackSignUpEvent("email", true, pointOfEntry, host.authLaunchSource)
        return null
    }

    /**
     * An IOException, such as a lost connection, gets the network message; every other error gets
     * the generic one.
     */
    @StringRes
    private fun errorFor(e: Throwable): Int =
        if (e is IOException) R.string.signup_error_message_network else R.string.signup_error_uplift

    private fun setLoading(view: View, loading: Boolean) {
        view.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (loading) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.sign_up_button).isEnabled = !loading
    }
}
