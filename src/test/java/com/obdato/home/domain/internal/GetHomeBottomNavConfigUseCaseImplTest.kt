/*
 * Builds the home bottom bar use case over a real agent store, the RMN experience use case with
 * the flag always on, and agent info that fetch() gets from the stub server through the consumer
 * connections path. The user store always reports an active member. tabs() stands for one start of
 * the home screen: it collects the first bar config and keeps only the tab types, after offering a
 * feature for every tab type. The test contacts a listing, which links the member to its agent on
 * the server, and expects the agent-mode tabs and the stored agent profile. It then disconnects
 * the agent and expects the default tabs when read with a fresh store.
 */
package com.obdato.home.domain.internal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType.CHAT
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType.COLLECTIONS
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType.DISCOVER_FEED
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType.HUB
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType.MORE_MENU
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType.MY_HOME
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType.MY_LISTINGS
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType.SEARCH
import com.obdato.functional.agent.data.internal.AgentRepositoryImpl
import com.obdato.functional.agent.data.internal.AgentStoreRepositoryImpl
import com.obdato.functional.agent.data.internal.ConsumerRepositoryImpl
import com.obdato.functional.agent.data.mapper.UpdateRmnAgentConnectionMapperImpl
import com.obdato.functional.agent.domain.internal.DisconnectAgentUseCaseImpl
import com.obdato.functional.agent.domain.internal.FetchRMNAgentInfoUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetAgentProfileUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetConsumerConnectionsUseCaseImpl
import com.obdato.functional.agent.domain.internal.RMNExperienceUseCaseImpl
import com.obdato.functional.agent.domain.internal.StoreAgentInfoUseCaseImpl
import com.obdato.functional.agent.domain.internal.UpdateRmnAgentConnectionStatusUseCaseImpl
import com.obdato.functional.agent.domain.internal.mapper.ListingDetailDataMapper
import com.obdato.functional.agent.domain.internal.mapper.RMNConsumerConnectionsMapperImpl
import com.obdato.functional.agent.presentation.mapper.AgentProfileMapperImpl
import com.obdato.home.data.internal.HomeBottomNavRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/**
 * A member who contacted a home is connected to its agent on the server, so the home screen's bar
 * turns to agent mode (with the Chat tab and the hub); once the member removes the agent, a new start shows the
 * default tabs again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetHomeBottomNavConfigUseCaseImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Always emits true, so the RMN gate never hides agent mode and only the agent data decides
     * the tabs.
     */
    private val flagOn = object : GetRMNFlagUseCase {
        override fun invoke() = flowOf(true)
    }

    private val member = unused<IUserStore>(mapOf("isActiveUser" to true))

    /**
     * One RDCTrackerManager is shared by the consumer repository and the connections mapper, and
     * whatever is found is stored into the given store, so tabs() and the disconnect use case can
     * share one AgentStoreRepositoryImpl.
     */
    private fun fetch(network: RDCNetworking, store: AgentStoreRepositoryImpl) = RDCTrackerManager(context).let { tracker ->
        FetchRMNAgentInfoUseCaseImpl(
            GetConsumerConnectionsUseCaseImpl(ConsumerRepositoryImpl(network, Dispatchers.Unconfined, tracker), RMNConsumerConnectionsMapperImpl(tracker)),
            StoreAgentInfoUseCaseImpl(store), AgentProfileMapperImpl(),
        )
    }

    /** A start of the home screen: its bar from what the server says of the member's agent. */
    private suspend fun tabs(network: RDCNetworking, store: AgentStoreRepositoryImpl = AgentStoreRepositoryImpl()) =
        GetHomeBottomNavConfigUseCaseImpl(
            HomeBottomNavRepositoryImpl(),
            RMNExperienceUseCaseImpl(flagOn, store, fetch(network, store), member),
            HomeBottomNavFeatureType.entries.map { HomeBottomNavFeature(it, {}, it.name, {}) }.toSet(),
        )().first().items.map { it.type }

    @Test
    fun theAgentOfAContactedHomeTurnsTheBarToAgentModeUntilRemoved() = runBlocking {
        // Done first, before signUp and any request reach the network.
        useStubServer(context)
        val network = stubNetworking(context, signUp(context, "agent-mode@test.example"))

        // Contacting listing "4100015838" is what gives the member an agent on the stub server
        // before the bar is read.
        network.createContactedProperty(ContactedPropertyCreateInput("4100015838"))
        // Kept in a variable so that the same store tabs() fills can be read for the agent profile
        // below.
        val store = AgentStoreRepositoryImpl()
        assertEquals(listOf(SEARCH, COLLECTIONS, CHAT, HUB, MORE_MENU), tabs(network, store))
        // The profile read back shows that the fetch during tabs() wrote the server's agent into
        // this store.
        assertEquals("Dana Price", store.getAgentProfile().first()?.fullName)

        // Called with false, and only its first emission is read; it uses the same store and
        // network as the agent-mode start.
        val removal = DisconnectAgentUseCaseImpl(
            UpdateRmnAgentConnectionStatusUseCaseImpl(
                AgentRepositoryImpl(network, unused(), UpdateRmnAgentConnectionMapperImpl(), ListingDetailDataMapper(), Dispatchers.Unconfined),
            ),
            GetAgentProfileUseCaseImpl(flagOn, store, fetch(network, store), AgentProfileMapperImpl()),
        )(false).first()
        // getOrThrow rethrows a failure, so a failed disconnect fails here rather than on the
        // status comparison.
        assertEquals("DISCONNECTED", removal.getOrThrow().status)
        // tabs(network) gets a new empty store, so the default tabs show that the server no longer
        // reports an agent, not that the old store was cleared.
        assertEquals(listOf(SEARCH, MY_LISTINGS, DISCOVER_FEED, MY_HOME, MORE_MENU), tabs(network))
    }
}
