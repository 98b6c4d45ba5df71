/*
 * Hosts the login and sign-up flow and finishes with a result once the user is authenticated or
 * cancels. Launch extras are read back through getters and passed into two view models:
 * RegistrationViewModel drives login and sign-up, and RegistrationGateViewModel backs the entry
 * bottom sheet. Public host calls such as navigateToLoginScreen are handed to
 * RegistrationViewModel. When its navigation flow emits a state, the matching internal "legacy"
 * method swaps the fragment or starts the Facebook or Google SDK. SDK results come back through
 * onActivityResult and feed the view model, whose uiState then finishes the activity.
 */
package com.belvelix.realtor.registration_gate.presentation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.androidlib.util.xIsTablet
import com.belvelix.androidlib.util.xLockPortraitOrientation
import com.belvelix.realtor.account.loginsignup.DiscoverRegistrationState
import com.belvelix.realtor.account.loginsignup.GoogleSignInHelper
import com.belvelix.realtor.account.loginsignup.RegistrationHost
import com.belvelix.realtor.account.loginsignup.RegistrationNavigationState
import com.belvelix.realtor.account.loginsignup.RegistrationViewModel
import com.belvelix.realtor.account.loginsignup.forgot_password.ForgotPasswordFragment
import com.belvelix.realtor.account.loginsignup.login.LoginFragment
import com.belvelix.realtor.account.loginsignup.signup.SignupFragment
import com.belvelix.realtor.account.loginsignup.xShowAlertDialog
import com.belvelix.realtor.account.loginsignup.xShowToast
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.registration_gate.domain.model.RegistrationGateUiState
import com.belvelix.realtor.registration_gate.presentation.viewmodel.RegistrationGateViewModel
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import com.obdato.designsystems.UpliftAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Each RegistrationHost override either forwards to RegistrationViewModel or, for the
 * forgot-password screen, commits the fragment directly.
 */
@AndroidEntryPoint
class RegistrationGateActivity : Hilt_RegistrationGateActivity(), RegistrationHost {
    private val tag = RegistrationGateActivity::class.java.simpleName

    internal val registrationViewModel: RegistrationViewModel by viewModels()
    private val registrationGateViewModel: RegistrationGateViewModel by viewModels()

    /**
     * Falls back to UNKNOWN when there are no extras or the key is absent; intents built by
     * createIntent always carry a source, SETTINGS by default.
     */
    override val authLaunchSource: AuthLaunchSource
        get() = if (intent.extras != null &&
            intent.extras!!.get(ActivityExtraKeys.AUTH_LAUNCH_SOURCE) != null
        ) {
            intent.extras!![ActivityExtraKeys.AUTH_LAUNCH_SOURCE] as AuthLaunchSource
        } else {
            AuthLaunchSource.UNKNOWN
        }

    /**
     * Fragments shown as dialogs by tag, like the gate bottom sheet, are not in this container, so
     * they never match here.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container_view)

    private val propertyIndex: PropertyIndex?
        get() =
            intent.getSerializableExtra(PropertyIndex::class.java.simpleName) as? PropertyIndex

    /**
     * A status carried by the PropertyIndex wins over the separate PROPERTY_STATUS extra. For
     * example, an index with status X plus an extra Y yields X, and neither yields
     * PropertyStatus.unknown.
     */
    private val propertyStatus: PropertyStatus
        get() {
            propertyIndex?.let {
                return it.propertyStatus
            }
            return intent.extras?.get(ActivityExtraKeys.PROPERTY_STATUS) as? PropertyStatus
                ?: PropertyStatus.unknown
        }

    /**
     * These three flags are read only in the discover-feed flow and default to false when absent.
     */
    internal val showFacebookScreen: Boolean
        get() = intent.getBooleanExtra(ActivityExtraKeys.SHOW_FACEBOOK_SCREEN, false)

    internal val showGoogleScreen: Boolean
        get() = intent.getBooleanExtra(ActivityExtraKeys.SHOW_GOOGLE_SCREEN, false)

    internal val showLoginScreen: Boolean
        get() = intent.getBooleanExtra(ActivityExtraKeys.SHOW_LOGIN_SCREEN, false)

    override val signUpPointOfEntry: SignUpPointOfEntry?
        get() {
            return intent.extras?.get(ActivityExtraKeys.SIGN_UP_POINT_OF_ENTRY) as? SignUpPointOfEntry
        }

    /**
     * Both are created in onCreate before any observer or result callback can use them.
     */
    private lateinit var googleSignInHelper: GoogleSignInHelper
    private lateinit var facebookCallbackManager: CallbackManager

    companion object {
        private const val FACEBOOK_EMAIL_PERMISSION = "email"

        /**
         * The three boolean flags and the launch source are always written. Nullable arguments are
         * written only when non-null, so the getters above see a missing key and use their
         * fallbacks.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            action: ActivityActionEnum? = null,
            propertyIndex: PropertyIndex? = null,
            pointOfEntry: SignUpPointOfEntry? = null,
            launchSource: AuthLaunchSource = AuthLaunchSource.SETTINGS,
            propertyStatus: PropertyStatus? = null,
            showLoginScreen: Boolean = false,
            showGoogleScreen: Boolean = false,
            showFacebookScreen: Boolean = false,
        ): Intent {
            val intent = Intent(context, RegistrationGateActivity::class.java).apply {
                putExtra(ActivityExtraKeys.SHOW_LOGIN_SCREEN, showLoginScreen)
                putExtra(ActivityExtraKeys.SHOW_GOOGLE_SCREEN, showGoogleScreen)
                putExtra(ActivityExtraKeys.SHOW_FACEBOOK_SCREEN, showFacebookScreen)
                action?.let {
                    putExtra(ActivityExtraKeys.AFTER_LOGIN_ACTION, it)
                }
                pointOfEntry?.let {
                    putExtra(ActivityExtraKeys.SIGN_UP_POINT_OF_ENTRY, it)
                }
                propertyIndex?.let {
                    putExtra(PropertyIndex::class.java.simpleName, it)
                }
                propertyStatus?.let {
                    putExtra(ActivityExtraKeys.PROPERTY_STATUS, it)
                }
                putExtra(ActivityExtraKeys.AUTH_LAUNCH_SOURCE, launchSource)
            }
            return intent
        }

        /**
         * Started with the LOGIN_ACTIVITY request code so the caller can receive RESULT_OK from
         * handleLoginSignUpState. The show-screen flags are not passed here, so they stay false.
         */
        @JvmStatic
        @JvmOverloads
        fun createAndLaunch(
            activity: Activity,
            action: ActivityActionEnum? = null,
            propertyIndex: PropertyIndex? = null,
            pointOfEntry: SignUpPointOfEntry? = null,
            launchSource: AuthLaunchSource = AuthLaunchSource.SETTINGS,
            propertyStatus: PropertyStatus? = null,
        ) {
            activity.startActivityForResult(
                createIntent(
                    context = activity,
                    action = action,
                    propertyIndex = propertyIndex,
                    pointOfEntry = pointOfEntry,
                    launchSource = launchSource,
                    propertyStatus = propertyStatus,
                ),
                ActivityRequestEnum.LOGIN_ACTIVITY.code,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation lock runs before super.onCreate so the activity starts in its final
        // orientation.
        if (!xIsTablet()) {
            xLockPortraitOrientation()
        }
        super.onCreate(savedInstanceState)

        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true

        setContentView(R.layout.registration_gate_activity)
        val view = findViewById<View>(android.R.id.content)
        EdgeToEdgeHelper.applyOnAppCompatActivity(this, view, android.R.color.transparent)

        googleSignInHelper = GoogleSignInHelper(this)
        facebookCallbackManager = CallbackManager.Factory.create()

        // Both view-model values are set before the observers below start collecting.
        registrationViewModel.setSignUpPointOfEntry(signUpPointOfEntry)
        registrationViewModel.setAuthLaunchSource(authLaunchSource)

        // From forgot password, back returns to login. Otherwise the exit is tracked, and the
        // callback disables itself before re-dispatching so the default back handling finishes the
        // activity instead of re-entering this callback.
        onBackPressedDispatcher.addCallback(this) {
            when {
                currentFragment is ForgotPasswordFragment -> {
                    navigateToLoginScreen()
                }

                else -> {
                    registrationViewModel.trackExitWithoutLogin()
                    this.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        observeUiState()
        observeRegistrationNavigationState()
        observeRegistrationGateState()

        // Runs only on a fresh start. After recreation, the fragment manager restores the bottom
        // sheet, and the discover observer is not registered again.
        if (savedInstanceState == null) {
            // Discover-feed check-ins skip the bottom sheet and jump straight to the screen chosen
            // by the show-screen flags.
            if (registrationViewModel.isPointEntryFrom(SignUpPointOfEntry.DISCOVER_FEED_PREFERENCES_CHECKIN)) {
                observeDiscoverRegistrationState()
                registrationViewModel.updateDiscoverRegistrationState(true)
            } else {
                showRegistrationGateBottomSheet()
            }
        }
    }

    /**
     * HIDE_LISTING entries post events with the property index instead of setting a result. All
     * other entries return RESULT_OK with the launch intent as data, and both paths finish.
     */
    private fun handleLoginSignUpState() {
        if (registrationViewModel.isPointEntryFrom(SignUpPointOfEntry.HIDE_LISTING)) {
            registrationViewModel.postSuccessfulLoginEvents(propertyIndex)
        } else {
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Replaced without a back stack entry, so going back from here relies on the back callback's
     * ForgotPasswordFragment branch.
     */
    override fun navigateToForgotPasswordScreen() {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_view, ForgotPasswordFragment())
        }
    }

    override fun navigateToLoginScreen() {
        registrationViewModel.navigateToLoginScreen(this, false)
    }

    internal fun navigateToLegacyLoginScreen() {
        val view = findViewById<View>(android.R.id.content)
        // The edge-to-edge background changes from the transparent one set in onCreate to white
        // before the full-screen legacy fragment appears.
        EdgeToEdgeHelper.applyOnAppCompatActivity(this, view, R.color.white)
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_view, LoginFragment())
        }
    }

    override fun navigateToSignUpScreen() {
        registrationViewModel.navigateToSignUpScreen(this, false)
    }

    internal fun navigateToLegacySignUpScreen() {
        val view = findViewById<View>(android.R.id.content)
        EdgeToEdgeHelper.applyOnAppCompatActivity(this, view, R.color.white)
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_view, SignupFragment())
        }
    }

    /**
     * Only the terminal statuses act here; any other status is ignored, so repeated uiState
     * emissions with those values do nothing.
     */
    override fun navigateToNextScreen(status: LoginSignUpStatus) {
        when (status) {
            LoginSignUpStatus.LOGGED_IN, LoginSignUpStatus.SIGNED_UP -> {
                handleLoginSignUpState()
            }

            LoginSignUpStatus.CANCELLED -> {
                registrationViewModel.consumeCancelledLoginEvent()
                finish()
            }

            else -> Unit
        }
    }

    /**
     * Every request code other than the Google one goes to the Facebook callback manager,
     * including codes unrelated to Facebook.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ActivityRequestEnum.GOOGLE_SIGN_IN_ACTIVITY.code -> {
                onActivityResultGoogleSignIn(resultCode, data)
            }

            else -> {
                onActivityResultFacebookSignIn(requestCode, resultCode, data)
            }
        }
    }

    private fun onActivityResultFacebookSignIn(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        // A cancel from inside the login or sign-up fragment leaves the user there. Otherwise the
        // back dispatch runs the registered callback, which tracks the exit and finishes.
        if (resultCode == Activity.RESULT_CANCELED) {
            when (currentFragment) {
                is LoginFragment, is SignupFragment -> Unit
                else -> onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun onActivityResultGoogleSignIn(resultCode: Int, data: Intent?) {
        // Uses the same cancel rule as Facebook, with a toast added first.
        if (resultCode == Activity.RESULT_CANCELED) {
            showToast(R.string.login_canceled)
            when (currentFragment) {
                is LoginFragment, is SignupFragment -> Unit
                else -> onBackPressedDispatcher.onBackPressed()
            }
        } else {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed, and let skips a null account.
                task.getResult(ApiException::class.java)?.let {
                    registrationViewModel.signInGoogleUser(
                        it,
                        GoogleAuthGrantRequest(
                            it.idToken,
                            googleSignInHelper.googleClientId,
                        ),
                    )
                }
            } catch (exception: ApiException) {
                RealtorLog.e(tag, "Google sign in failed. failed code= ${exception.statusCode}", exception)
                showErrorDialog(R.string.google_login_error)
                RealtorLog.e(exception)
            } catch (ex: Exception) {
                RealtorLog.e(tag, "Google sign in failed with exception ${ex.message}")
            }
        }
    }

    private fun observeUiState() {
        // Each sign-out flag, dialog and toast is consumed right after it is handled, by uuid for
        // messages. A later emission of the same state therefore does not repeat it.
        registrationViewModel.uiState.observe(this) { nextUiState ->
            nextUiState.loginSignUpStatus?.let { navigateToNextScreen(it) }

            if (nextUiState.signOutOfGoogle) {
                googleSignInHelper.signOut()
                registrationViewModel.consumeGoogleSignOut()
            }

            nextUiState.dialogErrorMessages.forEach { uxErrorMessage ->
                uxErrorMessage.xShowAlertDialog(this)

                registrationViewModel.consumeDialogErrorMessage(uxErrorMessage.uuid)
            }

            nextUiState.toastMessages.forEach { toastMessage ->
                toastMessage.xShowToast(this)
                registrationViewModel.consumeToastMessage(toastMessage.uuid)
            }
        }
    }

    private fun observeRegistrationNavigationState() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, so fragment
        // commits and SDK launches are not attempted while the activity is stopped.
        lifecycleScope.launch {
            registrationViewModel.navigationStateFlow
                .flowWithLifecycle(lifecycle)
                .collect { navState ->
                    when (navState) {
                        is RegistrationNavigationState.NavigateToLegacyLoginScreen -> navigateToLegacyLoginScreen()

                        is RegistrationNavigationState.NavigateToLegacySignUpScreen -> navigateToLegacySignUpScreen()

                        is RegistrationNavigationState.NavigateToLegacyFacebookSignOn -> startLegacyFacebookSignOn()

                        is RegistrationNavigationState.NavigateToLegacyGoogleSignOn -> startLegacyGoogleSignOn()
                    }
                }
        }
    }

    /**
     * Dismissing the gate sheet is treated like a back press, so the back callback tracks the exit
     * and finishes unless forgot password is showing.
     */
    private fun observeRegistrationGateState() {
        lifecycleScope.launch {
            registrationGateViewModel.uiStateFlow
                .flowWithLifecycle(lifecycle)
                .collect { uiState ->
                    when (uiState) {
                        is RegistrationGateUiState.Dismissed -> {
                            onBackPressedDispatcher.onBackPressed()
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Registered only on a fresh start and only for discover-feed entries. It pairs with the
     * updateDiscoverRegistrationState(true) call in onCreate.
     */
    private fun observeDiscoverRegistrationState() {
        lifecycleScope.launch {
            registrationViewModel.discoverRegistrationStateFlow
                .flowWithLifecycle(lifecycle)
                .collect { discoverRegistrationState ->
                    when (discoverRegistrationState) {
                        is DiscoverRegistrationState.NavigationPending -> {
                            // Priority is login, then Google, then Facebook. If no flag is set,
                            // nothing is launched, but the state is still updated below.
                            when {
                                showLoginScreen -> navigateToLoginScreen()
                                showGoogleScreen -> startGoogleSignOn()
                                showFacebookScreen -> startFacebookSignOn()
                            }
                            registrationViewModel.updateDiscoverRegistrationState()
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * The point of entry is forwarded only when present, while the source and status always are.
     */
    private fun showRegistrationGateBottomSheet() {
        signUpPointOfEntry?.let {
            registrationGateViewModel.setSignUpPointOfEntry(it)
        }
        registrationGateViewModel.setAuthLaunchSource(authLaunchSource)
        registrationGateViewModel.setPropertyStatus(propertyStatus)

        val tag = RegistrationGateBottomSheetFragment::class.simpleName
        // An existing sheet with the same tag is reused and not shown again if already added, so a
        // repeat call does not stack a second sheet.
        val existingBottomSheet =
            supportFragmentManager.findFragmentByTag(tag) as? BottomSheetDialogFragment
        val bottomSheetFragment =
            existingBottomSheet ?: RegistrationGateBottomSheetFragment()
        if (!bottomSheetFragment.isAdded) {
            bottomSheetFragment.show(supportFragmentManager, tag)
        }
    }

    private fun showErrorDialog(
        @StringRes message: Int,
    ) {
        // A null listener on the positive button leaves it with the dialog's default dismiss
        // behavior.
        UpliftAlertDialogBuilder(this@RegistrationGateActivity).apply {
            setMessage(message)
            setPositiveButton(R.string.close_uplift, null)
        }.create().show()
    }

    private fun showToast(
        @StringRes message: Int,
    ) {
        // Uses the library's Toast wrapper, with the duration constant from android.widget.Toast.
        Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun startFacebookSignOn() {
        registrationViewModel.startFacebookSignOn(this, false)
    }

    /**
     * The callback is registered on the shared LoginManager each time this runs, and only the
     * email permission is requested. The SDK result arrives in onActivityResult and reaches the
     * callback through facebookCallbackManager.
     */
    internal fun startLegacyFacebookSignOn() {
        LoginManager.getInstance().apply {
            registerCallback(facebookCallbackManager, registrationViewModel.facebookCallback)
            logIn(this@RegistrationGateActivity, listOf(FACEBOOK_EMAIL_PERMISSION))
        }
    }

    override fun startGoogleSignOn() {
        registrationViewModel.startGoogleSignOn(this, false)
    }

    internal fun startLegacyGoogleSignOn() {
        // Check if user is already signed in
        val lastSignedInGoogleAccount = GoogleSignIn.getLastSignedInAccount(this)
        // A cached Google account is sent straight to the view model with its ID token, and no
        // sign-in UI is shown.
        if (lastSignedInGoogleAccount != null) {
            registrationViewModel.signInGoogleUser(
                lastSignedInGoogleAccount,
                GoogleAuthGrantRequest(
                    lastSignedInGoogleAccount.idToken,
                    googleSignInHelper.googleClientId,
                ),
            )
        } else { // user is signed out, start the Google Login activity
            val googleSignInIntent = googleSignInHelper.googleSignInClient.signInIntent
            // If nothing can handle the sign-in intent, the request is dropped without feedback.
            if (googleSignInIntent.resolveActivity(packageManager) != null) {
                startActivityForResult(googleSignInIntent, ActivityRequestEnum.GOOGLE_SIGN_IN_ACTIVITY.code)
            }
        }
    }
}
