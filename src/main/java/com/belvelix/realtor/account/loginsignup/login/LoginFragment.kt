/*
 * Validates the typed email and password on the device, then runs one log-in attempt on the view's
 * lifecycle scope. The attempt ends in navigation with LOGGED_IN or a message on the password
 * field. Both log-in paths return a string resource id for failure and null for success, so logIn
 * treats them alike. The forgot-password, sign-up and social sign-on controls only forward to the
 * RegistrationHost activity.
 */
package com.belvelix.realtor.account.loginsignup.login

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
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.usecase.SignInUseCase
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Email log-in inside the sign-in screen or the registration gate. With the auth rewrite on, the
 * sign-in use case logs in; otherwise the legacy password grant does and the session is handed to
 * user management.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Set by inject() during onAttach, before any view exists, so the click handlers can use it;
     * the same holds for the fields below.
     */
    @Inject
    lateinit var userManagement: IUserManagement

    @Inject
    lateinit var settings: ISettings

    /**
     * Used only on the legacy password-grant path.
     */
    @Inject
    lateinit var userAccountRepository: IUserAccountRepository

    @Inject
    lateinit var accountTrackingUtil: AccountTrackingUtil

    /**
     * Asked on every attempt, so the chosen path can change between attempts without recreating
     * the screen.
     */
    @Inject
    lateinit var getAuthRewriteEnabledUseCase: GetAuthRewriteEnabledUseCase

    @Inject
    lateinit var signInUseCase: SignInUseCase

    /** The sign-in screen or the registration gate. */
    private val host: RegistrationHost
        get() = requireActivity() as RegistrationHost

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.login_fragment_uplift, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            setNavigationContentDescription(R.string.back)
        }
        view.findViewById<Button>(R.id.login_button).setOnClickListener { onLoginClick(view) }
        view.findViewById<TextView>(R.id.forgot_password_link).setOnClickListener {
            host.navigateToForgotPasswordScreen()
        }
        view.findViewById<View>(R.id.google_sign_on_button).setOnClickListener { host.startGoogleSignOn() }
        view.findViewById<View>(R.id.facebook_sign_on_button).setOnClickListener { host.startFacebookSignOn() }
        view.findViewById<TextView>(R.id.sign_up_link).setOnClickListener {
            host.navigateToSignUpScreen()
        }
    }

    /**
     * Checks run in order (email format, empty password, length) and stop at the first failure,
     * without sending a request.
     */
    private fun onLoginClick(view: View) {
        // The email is trimmed but the password is not: " abcde" is six characters and passes the
        // length check.
        val email = view.findViewById<TextView>(R.id.email_edit_text).text.toString().trim()
        val password = view.findViewById<TextView>(R.id.password_edit_text).text.toString()
        val emailLayout = view.findViewById<TextInputLayout>(R.id.email_input_layout)
        val passwordLayout = view.findViewById<TextInputLayout>(R.id.password_input_layout)
        // Both errors are cleared first, so only the message of the check that fails is shown.
        emailLayout.error = null
        passwordLayout.error = null
        when {
            !Strings.isEmailAddress(email) -> emailLayout.error = getString(R.string.invalid_email_uplift)
            password.isEmpty() -> passwordLayout.error = getString(R.string.incorrect_password_try_again)
            // "abcde" (5) gets the six-character message; "abcdef" goes on to logIn.
            password.length < 6 -> passwordLayout.error = getString(R.string.password_must_be_six_characters)
            else -> logIn(view, email, password)
        }
    }

    private fun logIn(view: View, email: String, password: String) {
        // The button stays disabled until the attempt ends, so only one attempt runs at a time.
        setLoading(view, true)
        viewLifecycleOwner.lifecycleScope.launch {
            val error = try {
                // Inside the try, so a throw from the flag check also ends as a message.
                if (getAuthRewriteEnabledUseCase()) {
                    // A failed result goes through errorFor; success gives null, which leads to
                    // navigation. The launch source is passed as its enum name.
                    signInUseCase(
                        AuthCredentials.Email(email, password),
                        host.authLaunchSource.name,
                    ).exceptionOrNull()?.let { errorFor(it) }
                } else {
                    logInWithPasswordGrant(email, password)
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled attempt is not shown as a login error; nothing after
                // this runs then.
                throw e
            } catch (e: Exception) {
                // Any other throw, from either path, is mapped by errorFor.
                errorFor(e)
            }
            // Loading ends on both outcomes, before the result is acted on.
            setLoading(view, false)
            if (error == null) {
                host.navigateToNextScreen(LoginSignUpStatus.LOGGED_IN)
            } else {
                // Every failure, network ones included, is shown on the password field.
                view.findViewById<TextInputLayout>(R.id.password_input_layout).error = getString(error)
            }
        }
    }

    @StringRes
    private suspend fun logInWithPasswordGrant(email: String, password: String): Int? {
        // The repository call is awaited with toBlocking().first() on the IO dispatcher, off the
        // main thread; anything it throws reaches logIn's catch.
        val response = withContext(Dispatchers.IO) {
            userAccountRepository.emailSignIn(email, password).toBlocking().first()
        }
        // A missing response, errors, or an empty access or refresh token all count as failure,
        // and the failure is tracked before the message id is returned.
        if (response == null || response.hasErrors() ||
            Strings.isEmpty(response.accessToken) || Strings.isEmpty(response.refreshToken)
        ) {
            userManagement.trackAndUpdateAuthUserTrackingEvent(Action.AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED)
            return R.string.incorrect_password_or_email_try_again
        }
        // Reached only with both tokens present; the session goes to user management with the
        // email and is marked as coming from login.
        userManagement.signIn(
            response.accessToken,
            response.refreshToken,
            UserStatus.ACTIVE_USER,
            UpdateEvent.Login,
            Action.AUTH_EMAIL_PWD_GRANT_LOGIN_SUCCESSFUL,
            email,
            isFromLoginOrSignUp = true,
        )
        // Only this path tracks the login here, with the host's entry point and launch source.
        accountTrackingUtil.trackLoginEvent(
            "email",
            host.signUpPointOfEntry,
            host.authLaunchSource,
        )
        return null
    }

    /**
     * IOException gets the network message; anything else reads as a wrong email or password.
     */
    @StringRes
    private fun errorFor(e: Throwable): Int =
        if (e is IOException) R.string.login_error_message_network else R.string.incorrect_password_or_email_try_again

    private fun setLoading(view: View, loading: Boolean) {
        view.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (loading) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.login_button).isEnabled = !loading
    }
}
