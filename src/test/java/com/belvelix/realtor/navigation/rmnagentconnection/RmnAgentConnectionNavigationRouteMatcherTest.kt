package com.belvelix.realtor.navigation.rmnagentconnection

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.DeepLinkType
import com.belvelix.realtor.functional.navigation.deeplinks.RmnAgentConnectionDeeplinks
import com.belvelix.realtor.functional.navigation.deeplinks.getDeepLink
import com.belvelix.realtor.functional.navigation.internal.AppRouter_Factory
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.search_business.domain.usecase.GetSearchRewriteEnabledUseCase
import com.obdato.home.presentation.ui.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 58: an agent's invite link takes a signed-out user to sign-up, a signed-in one home; a link without an invite goes nowhere. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RmnAgentConnectionNavigationRouteMatcherTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val invite = Uri.parse("https://www.realty.example/signup/rmn?rmn-invite=abc")

    private fun router(signedIn: Boolean) = AppRouter_Factory.newInstance(
        linkedSetOf<RouteMatcher>(
            RmnAgentConnectionNavigationRouteMatcher(
                RmnAgentConnectionNavigationIntent(context, unused<IUserStore>(mapOf("isActiveUser" to signedIn))),
                RmnAgentConnectionDeeplinks(),
                object : GetSearchRewriteEnabledUseCase { override fun invoke() = true },
            ),
        ),
        RDCTrackerManager(context),
    )

    private fun opened(signedIn: Boolean, link: Uri) = runBlocking {
        val router = router(signedIn)
        router.navigate(NavigationRequest(link))
        (router.pendingNavigationTarget.first() as RmnAgentConnectionNavigationTarget).intent
    }

    @Test
    fun anInviteLinkOpensSignUpOrHome() {
        val signUp = opened(signedIn = false, link = invite)
        assertEquals(RegistrationActivity::class.java.name, signUp.component?.className)
        assertEquals(AuthLaunchSource.RMN_AGENT_CONNECTION_DEEPLINK, signUp.getSerializableExtra(ActivityExtraKeys.AUTH_LAUNCH_SOURCE))
        assertEquals(DeepLinkType.RMN_AGENT_CONNECTION, signUp.getDeepLink()?.type)
        assertEquals(invite.toString(), signUp.getDeepLink()?.uri)

        assertEquals(HomeActivity::class.java.name, opened(signedIn = true, link = invite).component?.className)

        val noInvite = NavigationRequest(Uri.parse("https://www.realty.example/signup/rmn?rmn-invite="))
        assertFalse(runBlocking { router(signedIn = false).navigate(noInvite) })
    }
}
