/*
 * Drives RmnAgentConnectionDeepLinkHandler with a recording invite store, a feature flag that
 * always answers true, and a user store whose isActiveUser answer is fixed for each call. open()
 * passes the link through canHandle, parse and DeepLinkNavigatorImpl into an AppRouter that holds
 * only the home route matcher, then reads the one target the router replayed. A guest gets a
 * registration intent that carries the deep link type and the original uri, while a member gets
 * the home agent connection target. Each open saves the invite value, whereas a link without the
 * rmn-invite parameter saves nothing and needs no sign-in.
 */
package com.obdato.functional.deeplink.handler

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplink.DeepLinkNavigatorImpl
import com.belvelix.realtor.functional.navigation.deeplinks.DeepLinkType
import com.belvelix.realtor.functional.navigation.deeplinks.getDeepLink
import com.belvelix.realtor.functional.navigation.internal.AppRouter_Factory
import com.belvelix.realtor.navigation.registration.RmnAgentConnectionRegistrationTarget
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.settings.IRmnInviteStore
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.deeplink.DeepLinkParseResult
import com.obdato.home.navigation.HomeDeeplinks
import com.obdato.home.navigation.HomeRmnAgentConnectionTarget
import com.obdato.home.navigation.HomeRouteMatcherImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/** An agent's invite link is kept and opens sign-up for a guest, the home screen for a member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RmnAgentConnectionDeepLinkHandlerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val invite = Uri.parse("https://www.realty.example/signup/rmn?rmn-invite=abc")
    /**
     * Records every value the handler passes to saveRmnInvite, in order; the list belongs to the
     * test instance, so the second test starts empty.
     */
    private val saved = mutableListOf<String>()
    private val inviteStore = object : IRmnInviteStore {
        override fun saveRmnInvite(rmnInvite: String) { saved += rmnInvite }
    }
    /**
     * FeatureKey is written fully qualified because it is not imported; any key and default get
     * true.
     */
    private val flagOn = object : GetFeatureFlagEnabledUseCase {
        override fun invoke(featureKey: com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey, defaultValue: Boolean) = true
    }

    /**
     * runBlocking lets open return the router's target directly; a user store and router are made
     * fresh for each call, so the guest and member runs do not share navigation state.
     */
    private fun open(signedIn: Boolean) = runBlocking {
        val userStore = unused<IUserStore>(mapOf("isActiveUser" to signedIn))
        val handler = RmnAgentConnectionDeepLinkHandler(userStore, flagOn, inviteStore)
        val router = AppRouter_Factory.newInstance(
            linkedSetOf<RouteMatcher>(HomeRouteMatcherImpl(context, HomeDeeplinks(), userStore)),
            RDCTrackerManager(context),
        )
        // If canHandle were false nothing would be navigated, and the single() below would then
        // fail.
        if (handler.canHandle(invite)) DeepLinkNavigatorImpl(router).navigate(invite, handler.parse(invite))
        // single() throws unless exactly one target was replayed, which pins one navigation per
        // link.
        router.pendingNavigationTarget.replayCache.single()
    }

    @Test
    fun anInviteLinkOpensSignUpForAGuestAndHomeForAMember() {
        val signUp = (open(signedIn = false) as RmnAgentConnectionRegistrationTarget).intent
        assertEquals(RegistrationActivity::class.java.name, signUp.component?.className)
        assertEquals(DeepLinkType.RMN_AGENT_CONNECTION, signUp.getDeepLink()?.type)
        assertEquals(invite, signUp.data)

        assertEquals(HomeRmnAgentConnectionTarget, open(signedIn = true))
        // One entry per open call, and both hold the value of the rmn-invite query parameter.
        assertEquals(listOf("abc", "abc"), saved)
    }

    @Test
    fun aLinkWithoutAnInviteIsKeptNowhereAndAsksNoSignIn() {
        val handler = RmnAgentConnectionDeepLinkHandler(unused(mapOf("isActiveUser" to false)), flagOn, inviteStore)
        val result = handler.parse(Uri.parse("https://www.realty.example/signup/rmn")) as DeepLinkParseResult.RmnAgentConnection
        assertFalse(result.requiresAuth)
        assertEquals(emptyList<String>(), saved)
    }
}
