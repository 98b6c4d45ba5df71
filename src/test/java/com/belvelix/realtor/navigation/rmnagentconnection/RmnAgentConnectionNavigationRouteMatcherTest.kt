package com.belvelix.realtor.navigation.rmnagentconnection

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.RmnAgentConnectionDeeplinks
import com.belvelix.realtor.functional.navigation.internal.AppRouter_Factory
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.activity.ActivityExtraKeys
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.search_business.domain.usecase.GetSearchRewriteEnabledUseCase
import com.obdato.home.presentation.ui.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 58: an agent invite link sends a signed-out user to registration and a signed-in one home, the invite kept; a link without an invite goes nowhere. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RmnAgentConnectionNavigationRouteMatcherTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val invite = Uri.parse("https://www.example.com/signup/rmn?rmn-invite=abc")

    private fun open(uri: Uri, activeUser: Boolean): Intent? = runBlocking {
        val matcher = RmnAgentConnectionNavigationRouteMatcher(
            RmnAgentConnectionNavigationIntent(context, unused<IUserStore>(mapOf("isActiveUser" to activeUser))),
            RmnAgentConnectionDeeplinks(),
            object : GetSearchRewriteEnabledUseCase { override fun invoke() = true },
        )
        val router = AppRouter_Factory.newInstance(linkedSetOf<RouteMatcher>(matcher), RDCTrackerManager(context))
        if (router.navigate(NavigationRequest(uri))) (router.pendingNavigationTarget.first() as RmnAgentConnectionNavigationTarget).intent else null
    }

    @Test
    fun anInviteLinkOpensRegistrationOrHomeWithTheInvite() {
        val signedOut = open(invite, activeUser = false)!!
        assertEquals(RegistrationActivity::class.java.name, signedOut.component?.className)
        assertEquals(AuthLaunchSource.RMN_AGENT_CONNECTION_DEEPLINK, signedOut.getSerializableExtra(ActivityExtraKeys.AUTH_LAUNCH_SOURCE))
        assertEquals(invite, signedOut.data)

        val signedIn = open(invite, activeUser = true)!!
        assertEquals(HomeActivity::class.java.name, signedIn.component?.className)
        assertEquals(invite, signedIn.data)
    }

    @Test
    fun aLinkWithoutAnInviteOrOnAnotherPathIsNotOpened() {
        assertEquals(null, open(Uri.parse("https://www.example.com/signup/rmn?rmn-invite="), activeUser = true))
        assertEquals(null, open(Uri.parse("https://www.example.com/signup/rmn/x?rmn-invite=abc"), activeUser = true))
    }
}
