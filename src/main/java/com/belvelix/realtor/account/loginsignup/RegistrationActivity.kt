package com.belvelix.realtor.account.loginsignup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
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
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.account.IUserAccountRepository
import com.obdato.functional.authentication.core.GetAuth0ExperimentEnabledUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the email log-in, sign-up and forgot-password screens. The launching intent comes back as
 * the result on a successful log-in or sign-up, so the caller sees its own extras.
 */
@AndroidEntryPoint
class RegistrationActivity : Hilt_RegistrationActivity() {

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

    private val accountTrackingUtil = AccountTrackingUtil()

    val authLaunchSource: AuthLaunchSource
        get() = intent.getSerializableExtra(ActivityExtraKeys.AUTH_LAUNCH_SOURCE) as? AuthLaunchSource
            ?: AuthLaunchSource.UNKNOWN

    val signUpPointOfEntry: SignUpPointOfEntry?
        get() = intent.getSerializableExtra(ActivityExtraKeys.SIGN_UP_POINT_OF_ENTRY) as? SignUpPointOfEntry

    val propertySummaryModel: PropertySummaryModel?
        get() = intent.getSerializableExtra(ActivityExtraKeys.PROPERTY_SUMMARY_MODEL) as? PropertySummaryModel

    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container_view)

    companion object {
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
            propertyIndex?.let { putExtra(PropertyIndex::class.java.simpleName, it) }
            propertySummaryModel?.let { putExtra(ActivityExtraKeys.PROPERTY_SUMMARY_MODEL, it) }
            putExtra(ActivityExtraKeys.AUTH_LAUNCH_SOURCE, authLaunchSource ?: AuthLaunchSource.SETTINGS)
            putExtra(ActivityExtraKeys.SKIP_PAGE_VIEW_TRACKING, skipPageViewTracking)
            putExtra(ActivityExtraKeys.SHOW_LOGIN_SCREEN, showLoginScreen)
            putExtra(ActivityExtraKeys.SHOW_SIGNUP_SCREEN, showSignUpScreen)
            putExtra(ActivityExtraKeys.IS_USER_FROM_FTUE_FLOW, isUserFromFtueFlow)
        }

        @JvmStatic
        fun createIntent(application: Application, authLaunchSource: AuthLaunchSource): Intent =
            createIntent(context = application, authLaunchSource = authLaunchSource)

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
            if (!intent.getBooleanExtra(ActivityExtraKeys.SKIP_PAGE_VIEW_TRACKING, false)) {
                accountTrackingUtil.trackAuthScreenViewed(signUpPointOfEntry, authLaunchSource)
            }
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
        if (status == LoginSignUpStatus.LOGGED_IN || status == LoginSignUpStatus.SIGNED_UP) {
            setResult(result, intent)
        } else {
            setResult(result)
        }
        finish()
    }

    fun navigateToForgotPasswordScreen() = showScreen(ForgotPasswordFragment())

    fun navigateToLoginScreen() = showScreen(LoginFragment())

    fun navigateToSignUpScreen() = showScreen(SignupFragment())

    private fun showScreen(fragment: Fragment) {
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fragment_container_view, fragment)
        }
    }
}
