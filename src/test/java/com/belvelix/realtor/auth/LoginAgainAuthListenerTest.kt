package com.belvelix.realtor.auth

import com.belvelix.realtor.R
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.functional.authentication.inject.RdcAuthInitializerEntryPoint
import com.obdato.functional.authentication.internal.RdcAuthImpl
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.homeWithFlagOn
import testsupport.logIn
import testsupport.nextStarted
import testsupport.signUp

/**
 * With gaa2605_auth_rewrite on: a member whose session can no longer be refreshed is asked to sign in again, and a
 * signed-in member's account is deleted on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.OnStubServer::class)
class LoginAgainAuthListenerTest {

    @Test
    fun aSignOutForAFailedTokenRefreshOpensTheSignInAskingToSignInAgain() {
        val app = RuntimeEnvironment.getApplication()
        homeWithFlagOn("gaa2605_auth_rewrite")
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

    @Test
    fun aSignedInMembersAccountDeletionReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        homeWithFlagOn("gaa2605_auth_rewrite")
        signUp(app, "leaving@example.com")
        logIn("leaving@example.com")
        // The core's deletion sends the member's access token, so it keeps the session until the server has deleted it.
        val rdcAuth = EntryPointAccessors.fromApplication(app, RdcAuthInitializerEntryPoint::class.java).rdcAuthInitializer() as RdcAuthImpl
        assertEquals(Result.success(Unit), runBlocking { rdcAuth.deleteAccount() })
    }
}
