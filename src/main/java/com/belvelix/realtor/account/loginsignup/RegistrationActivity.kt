/*
 * Hosts the registration fragments in one container and turns RegistrationViewModel's output into
 * Android work. It reads its launch extras and passes the point of entry and launch source to the
 * view model. It then answers that model's navigation events by starting the legacy Google or
 * Facebook sign-on. The results of those sign-ons come back through onActivityResult: Google
 * accounts go to the view model, and everything else goes to the Facebook callback manager
 * registered earlier. The view model's uiState then drives finishing, Google sign-out and the
 * dialogs and toasts, each consumed right after it is acted on.
 */
package com.belvelix.realtor.account.loginsignup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.belvelix.androidlib.delegation.IFtueSearchIntent
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.account.AccountTrackingUtil
import com.belvelix.realtor.account.loginsignup.forgot_password.ForgotPasswordFragment
import com.belvelix.realtor.account.loginsignup.login.LoginFragment
import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.navigation.model.PropertySummaryModel
import com.belvelix.realtor.account.loginsignup.signup.SignupFragment
import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor.library_projects.ftue.databinding.RegistrationActvityBinding
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.account.IUserAccountRepository
import com.obdato.functional.authentication.core.GetAuth0ExperimentEnabledUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hosts the email log-in, sign-up and forgot-password screens, and their Google and Facebook
 * sign-ons (run by RegistrationViewModel as on the registration gate). The launching intent comes
 * back as the result on a successful log-in or sign-up, so the caller sees its own extras.
 */
@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity(), RegistrationHost {

    /**
     * Filled in by Hilt during super.onCreate, so these fields must not be read before that call.
     */
    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var userAccountRepository: IUserAccountRepository

    @Inject
    lateinit var getAuth0ExperimentEnabledUseCase: GetAuth0ExperimentEnabledUseCase

    @Inject
    lateinit var searchIntents: IFtueSearchIntent

    @Inject
    lateinit var trackerManager: RDCTrackerManager

    /**
     * Created per activity rather than injected; used here for the back-press exit and the first
     * page-view tracking.
     */
    private val accountTrackingUtil = AccountTrackingUtil()

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes, while the
     * Google helper and callback manager below are rebuilt in every onCreate.
     */
    private val registrationViewModel: RegistrationViewModel by viewModels()

    /**
     * Both are set in onCreate before observeSocialSignOn starts, because the navigation collector
     * and onActivityResult read them.
     */
    private lateinit var googleSignInHelper: GoogleSignInHelper
    private lateinit var facebookCallbackManager: CallbackManager

    /**
     * Read from the intent on every access. An intent without this extra, or with another type
     * under the key, gives UNKNOWN rather than the SETTINGS default that createIntent writes.
     */
    override val authLaunchSource: AuthLaunchSource
        get() = intent.getSerializableExtra(ActivityExtraKeys.AUTH_LAUNCH_SOURCE) as? AuthLaunchSource
            ?: AuthLaunchSource.UNKNOWN

    /**
     * Null when the launcher gave no point of entry, since createIntent writes this extra only
     * when one is passed.
     */
    override val signUpPointOfEntry: SignUpPointOfEntry?
        get() = intent.getSerializableExtra(ActivityExtraKeys.SIGN_UP_POINT_OF_ENTRY) as? SignUpPointOfEntry

    /**
     * Exposed for the hosted fragments; null unless the launcher supplied a summary model.
     */
    val propertySummaryModel: PropertySummaryModel?
        get() = intent.getSerializableExtra(ActivityExtraKeys.PROPERTY_SUMMARY_MODEL) as? PropertySummaryModel

    /**
     * Whatever fragment the container holds now, including one the fragment manager restored after
     * recreation.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container_view)

    companion object {
        // The only Facebook permission asked for; the view model then requests the email field
        // from the Graph API.
        private const val FACEBOOK_EMAIL_PERMISSION = "email"

        // Nullable options are written only when given, while the launch source and the four flags
        // are always written. For example, a null authLaunchSource is stored as SETTINGS, so the
        // getter's UNKNOWN case arises only for intents built elsewhere.
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            action: ActivityActionEnum? = null,
            propertyIndex: PropertyIndex? = null,
            pointOfEntry: SignUpPointOfEntry? = null,
            authLaunchSource: AuthLaunchSource? = AuthLaunchSource.SETTINGS,
            skipPageViewTracking: Boolean = false,
            showLoginScreen: Boolean = false,
            showSignUpScreen: Boolean = false,
            isUserFromFtueFlow: Boolean = false,
            propertySummaryModel: PropertySummaryModel? = null,
        ): Intent = Intent(context, RegistrationActivity::class.java).apply {
            action?.let { putExtra(ActivityExtraKeys.AFTER_LOGIN_ACTION, it) }
            pointOfEntry?.let { putExtra(ActivityExtraKeys.SIGN_UP_POINT_OF_ENTRY, it) }
            // Keyed by the class's simple name instead of an ActivityExtraKeys constant, so
            // whoever reads it must use that same key.
            propertyIndex?.let { putExtra(PropertyIndex::class.java.simpleName, it) }
            propertySummaryModel?.let { putExtra(ActivityExtraKeys.PROPERTY_SUMMARY_MODEL, it) }
            putExtra(ActivityExtraKeys.AUTH_LAUNCH_SOURCE, authLaunchSource ?: AuthLaunchSource.SETTINGS)
            putExtra(ActivityExtraKeys.SKIP_PAGE_VIEW_TRACKING, skipPageViewTracking)
            putExtra(ActivityExtraKeys.SHOW_LOGIN_SCREEN, showLoginScreen)
            putExtra(ActivityExtraKeys.SHOW_SIGNUP_SCREEN, showSignUpScreen)
            putExtra(ActivityExtraKeys.IS_USER_FROM_FTUE_FLOW, isUserFromFtueFlow)
        }

        // For callers that only have an Application context; every other option keeps its default.
        @JvmStatic
        fun createIntent(application: Application, authLaunchSource: AuthLaunchSource): Intent =
            createIntent(context = application, authLaunchSource = authLaunchSource)

        // Starts the screen for a result under the LOGIN_ACTIVITY request code. The screen flags
        // and FTUE flag keep their false defaults, so this overload opens on the log-in screen.
        @JvmStatic
        @JvmOverloads
        fun createAndLaunch(
            activity: Activity,
            action: ActivityActionEnum? = null,
            propertyIndex: PropertyIndex? = null,
            pointOfEntry: SignUpPointOfEntry? = null,
            authLaunchSource: AuthLaunchSource? = AuthLaunchSource.SETTINGS,
            skipPageViewTracking: Boolean = false,
        ) {
            activity.startActivityForResult(
                createIntent(activity, action, propertyIndex, pointOfEntry, authLaunchSource, skipPageViewTracking),
                ActivityRequestEnum.LOGIN_ACTIVITY.code,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RegistrationActvityBinding.inflate(layoutInflater).root)
        // Created before observeSocialSignOn, because the collectors started there use both
        // objects.
        googleSignInHelper = GoogleSignInHelper(this)
        facebookCallbackManager = CallbackManager.Factory.create()
        // Stored in the view model's saved state before any sign-on can start, so its sign-up,
        // login and exit tracking carry them.
        registrationViewModel.setSignUpPointOfEntry(signUpPointOfEntry)
        registrationViewModel.setAuthLaunchSource(authLaunchSource)
        observeSocialSignOn()

        // From forgot-password, back returns to log-in without leaving. From any other screen, the
        // exit is tracked and the activity finishes cancelled, with no intent in the result.
        onBackPressedDispatcher.addCallback(this) {
            if (currentFragment is ForgotPasswordFragment) {
                navigateToLoginScreen()
            } else {
                accountTrackingUtil.trackExitWithoutLogin(signUpPointOfEntry, authLaunchSource)
                finishActivity(Activity.RESULT_CANCELED, LoginSignUpStatus.CANCELLED)
            }
        }

        // After recreation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            // Tracked once per launch, not after recreation, and only when the launcher did not
            // ask to skip it.
            if (!intent.getBooleanExtra(ActivityExtraKeys.SKIP_PAGE_VIEW_TRACKING, false)) {
                accountTrackingUtil.trackAuthScreenViewed(signUpPointOfEntry, authLaunchSource)
            }
            // The sign-up screen opens only when its flag is true; every other fresh launch opens
            // the log-in screen.
            if (intent.getBooleanExtra(ActivityExtraKeys.SHOW_SIGNUP_SCREEN, false)) {
                navigateToSignUpScreen()
            } else {
                navigateToLoginScreen()
            }
        }
    }

    /**
     * A log-in or sign-up hands the launching intent back with the result.
     */
    fun finishActivity(result: Int, status: LoginSignUpStatus) {
        // Only these two statuses return the launching intent with its extras, such as the
        // after-login action and property index; any other status returns the bare result code.
        if (status == LoginSignUpStatus.LOGGED_IN || status == LoginSignUpStatus.SIGNED_UP) {
            setResult(result, intent)
        } else {
            setResult(result)
        }
        finish()
    }

    /**
     * Any status other than the three named here leaves the screen open.
     */
    override fun navigateToNextScreen(status: LoginSignUpStatus) {
        when (status) {
            LoginSignUpStatus.LOGGED_IN, LoginSignUpStatus.SIGNED_UP -> finishActivity(Activity.RESULT_OK, status)
            LoginSignUpStatus.CANCELLED -> finishActivity(Activity.RESULT_CANCELED, status)
            else -> Unit
        }
    }

    override fun navigateToForgotPasswordScreen() = showScreen(ForgotPasswordFragment())

    override fun navigateToLoginScreen() = showScreen(LoginFragment())

    override fun navigateToSignUpScreen() = showScreen(SignupFragment())

    /**
     * Passes false for the FTUE flag; the view model either runs the Auth0 sign-on itself or emits
     * the legacy event handled in observeSocialSignOn.
     */
    override fun startGoogleSignOn() = registrationViewModel.startGoogleSignOn(this, false)

    override fun startFacebookSignOn() = registrationViewModel.startFacebookSignOn(this, false)

    /**
     * The view model opens the SDKs' sign-ons and ends them: their tokens are exchanged, and the
     * outcome, errors and notices come back in its state.
     */
    private fun observeSocialSignOn() {
        lifecycleScope.launch {
            registrationViewModel.navigationStateFlow.flowWithLifecycle(lifecycle).collect { navState ->
                when (navState) {
                    // Only the two legacy sign-on events are acted on; the other navigation states
                    // fall to else. flowWithLifecycle collects only while the activity is at least
                    // started.
                    RegistrationNavigationState.NavigateToLegacyGoogleSignOn -> startActivityForResult(
                        googleSignInHelper.googleSignInClient.signInIntent,
                        ActivityRequestEnum.GOOGLE_SIGN_IN_ACTIVITY.code,
                    )
                    // The view model's callback is registered before logIn, so the result that
                    // onActivityResult passes to the callback manager reaches it.
                    RegistrationNavigationState.NavigateToLegacyFacebookSignOn -> LoginManager.getInstance().apply {
                        registerCallback(facebookCallbackManager, registrationViewModel.facebookCallback)
                        logIn(this@RegistrationActivity, listOf(FACEBOOK_EMAIL_PERMISSION))
                    }
                    else -> Unit
                }
            }
        }
        // Runs for every new state. Each message is consumed by its uuid right after it is shown,
        // so a later state or a re-attached observer does not show it again. The loops walk the
        // captured state's lists, so the consume calls do not disturb them.
        registrationViewModel.uiState.observe(this) { state ->
            state.loginSignUpStatus?.let { navigateToNextScreen(it) }
            // The view model raises this flag after a failed Google sign-in, and only the activity
            // holds the Google client to sign out of.
            if (state.signOutOfGoogle) {
                googleSignInHelper.signOut()
                registrationViewModel.consumeGoogleSignOut()
            }
            state.dialogErrorMessages.forEach {
                it.xShowAlertDialog(this)
                registrationViewModel.consumeDialogErrorMessage(it.uuid)
            }
            state.toastMessages.forEach {
                it.xShowToast(this)
                registrationViewModel.consumeToastMessage(it.uuid)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code other than Google's is handed to the Facebook callback manager.
        if (requestCode != ActivityRequestEnum.GOOGLE_SIGN_IN_ACTIVITY.code) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        } else if (resultCode != Activity.RESULT_CANCELED) {
            try {
                // getResult throws ApiException when the sign-in failed, and a null account is
                // skipped. The view model gets the account plus a grant request built from its id
                // token and the helper's client id.
                GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.let {
                    registrationViewModel.signInGoogleUser(it, GoogleAuthGrantRequest(it.idToken, googleSignInHelper.googleClientId))
                }
            } catch (e: ApiException) {
                // Shown directly rather than through the view model's state, so there is no uuid
                // to consume.
                Message(message = R.string.google_login_error).xShowAlertDialog(this)
            }
        }
    }

    /**
     * Replaces the container's content without adding to the back stack, so back presses reach the
     * callback set in onCreate instead of popping a fragment.
     */
    private fun showScreen(fragment: Fragment) {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_view, fragment)
        }
    }
}
