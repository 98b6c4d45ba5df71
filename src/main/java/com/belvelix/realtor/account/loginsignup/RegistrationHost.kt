package com.belvelix.realtor.account.loginsignup

import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus

/**
 * A screen that shows the email log-in, sign-up and forgot-password fragments: the sign-in screen
 * and the registration gate. The fragments move between each other, start the Google and Facebook
 * sign-ons and hand the outcome of a log-in or sign-up back through it.
 */
interface RegistrationHost {
    val authLaunchSource: AuthLaunchSource

    val signUpPointOfEntry: SignUpPointOfEntry?

    fun navigateToForgotPasswordScreen()

    fun navigateToLoginScreen()

    fun navigateToSignUpScreen()

    fun startGoogleSignOn()

    fun startFacebookSignOn()

    fun navigateToNextScreen(status: LoginSignUpStatus)
}
