package com.belvelix.realtor.auth

import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.R
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.splash.SplashActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.functional.authentication.inject.RdcAuthInitializerEntryPoint
import com.obdato.home.presentation.ui.HomeActivity
import dagger.hilt.android.EntryPointAccessors
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleFor
import testsupport.logIn
import testsupport.nextStarted
import testsupport.signUp
import testsupport.tab

/** Job 45 with gaa2605_auth_rewrite on: a member whose session can no longer be refreshed is asked to sign in again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class LoginAgainAuthListenerTest {

    @Test
    fun aSignOutForAFailedTokenRefreshOpensTheSignInAskingToSignInAgain() {
        val app = RuntimeEnvironment.getApplication()
        val overrides = """[{"featureKey":"gaa2605_auth_rewrite","variationKey":"on","isEnabled":true}]"""
        val link = Uri.Builder().scheme("move-rdc").authority("remoteConfigOverride")
            .appendQueryParameter("overrides", URLEncoder.encode(overrides, "UTF-8")).build()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity::class.java)).setup()
        idleFor(5)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        tab(home.get().window.decorView, "search")
        signUp(app, "again@example.com")
        logIn("again@example.com")
        @Suppress("ControlFlowWithEmptyBody")
        while (shadowOf(app).nextStartedActivity != null) {}
        // The core's own sign-out for the reason AuthTokenAuthenticator gives when the server refuses a refresh; the
        // initializer the app start is handed is the core itself.
        val rdcAuth = EntryPointAccessors.fromApplication(app, RdcAuthInitializerEntryPoint::class.java).rdcAuthInitializer() as RdcAuth
        runBlocking { rdcAuth.logOut(LogoutReason.TokenRefreshFailed) }
        val signIn = nextStarted()
        assertEquals(RegistrationActivity::class.java.name, signIn.component!!.className)
        assertEquals(true, signIn.getBooleanExtra(ActivityExtraKeys.SHOW_LOGIN_SCREEN, false))
        assertEquals(app.getString(R.string.please_sign_in), signIn.getStringExtra(ActivityExtraKeys.SUBTITLE_TEXT))
    }
}
