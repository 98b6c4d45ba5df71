/*
 * Covers two paths of the Discover feed. The first test drives DiscoverViewModel through a
 * hand-written domain manager that fails unless a refresh is forced and records every forceRefresh
 * flag it receives. It idles the main looper after each load and only then reads uiState. The
 * second test drives DiscoverFeedUseCaseImpl over a repository that hands out one queued answer
 * per call. It checks that a failed fetch for one member does not fall back to the feed fetched
 * for a different member.
 */
package com.belvelix.discover.presentation.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.discover.data.repository.DiscoverRepository
import com.belvelix.discover.domain.manager.analytics.DiscoverAnalyticsManager
import com.belvelix.discover.domain.manager.usecase.DiscoverDomainManager
import com.belvelix.discover.domain.model.DiscoverFeed
import com.belvelix.discover.domain.model.DiscoverPriceReduced
import com.belvelix.discover.domain.model.MarketTrends
import com.belvelix.discover.domain.usecase.DiscoverFeedUseCaseImpl
import com.belvelix.discover.presentation.model.ftue.DiscoverFeedUiModel
import com.belvelix.discover.presentation.ui.state.DiscoverSection
import com.belvelix.discover.presentation.ui.state.DiscoverUiState
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.claimhome.sellers.bridge.internal.ClaimHomeParityFlowBridgeImpl
import com.obdato.functional.rdc_notifications.domain.usecase.GetMyListingsNotificationsBellFeatureFlagUseCase
import java.time.Clock
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/**
 * A failed Discover feed shows its error, and a refresh that brings the feed replaces the
 * error with the feed's sections. (DiscoverDomainManagerImpl is not in the build yet, so the manager
 * here answers as the feed service would.) A member whose first fetch fails is not served the feed
 * cached for the member before.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoverViewModelTest {

    /**
     * The forceRefresh argument of every feed request, in call order.
     */
    private val refreshes = mutableListOf<Boolean>()
    /**
     * Two sections that stand for a loaded feed; after the refresh, the UI state must expose
     * exactly this list.
     */
    private val feed = DiscoverFeedUiModel(listOf(DiscoverSection.EmptyUserSection, DiscoverSection.PreferenceCheckInSection))

    /**
     * Answers the feed only when forceRefresh is true and a failure otherwise; the red dot is off
     * and the unread-count flow emits nothing.
     */
    private val manager = object : DiscoverDomainManager {
        override fun isRedDotEnabled() = false
        override fun getUnreadNotificationCount(): Flow<Int> = emptyFlow()
        override fun getDiscoverFeed(lastVisitedDate: Date?, forceRefresh: Boolean): Flow<Result<DiscoverFeedUiModel>> {
            refreshes += forceRefresh
            return flowOf(if (forceRefresh) Result.success(feed) else Result.failure(IllegalStateException()))
        }
    }

    @Test
    fun aFailedFeedShowsAnErrorAndARefreshShowsTheFeedSections() {
        val viewModel = DiscoverViewModel(
            manager,
            unused<Router>(),
            DiscoverAnalyticsManager(),
            RDCTrackerManager(ApplicationProvider.getApplicationContext()),
            unused<ISettings>(),
            ClaimHomeParityFlowBridgeImpl(),
            unused<GetMyListingsNotificationsBellFeatureFlagUseCase>(),
        )

        viewModel.loadDiscoverFeed()
        shadowOf(Looper.getMainLooper()).idle()
        // The failure carries no message, yet the state shows the fixed text "Data is not
        // available" with loading off.
        assertEquals(DiscoverUiState(isLoading = false, errorMessage = "Data is not available"), viewModel.uiState.value)

        viewModel.loadDiscoverFeed(refresh = true)
        shadowOf(Looper.getMainLooper()).idle()
        // The success state equals one with only the sections set, so the earlier error message is
        // cleared rather than kept next to the feed.
        assertEquals(DiscoverUiState(isLoading = false, discoverSections = feed.sections), viewModel.uiState.value)
        // Exactly two requests were made: a plain load, then a forced one.
        assertEquals(listOf(false, true), refreshes)
    }

    @Test
    fun aNewMemberWhoseFetchFailedIsNotServedTheLastMembersFeed() {
        // An otherwise empty feed, told apart from the others only by its market-trends summary.
        fun feedOf(summary: String) = DiscoverFeed(emptyList(), emptyList(), DiscoverPriceReduced(null, null, emptyList()),
            MarketTrends(250000.0, summary, emptyList()), emptyList(), emptyList(), emptyList())
        // One answer is removed per repository call: a success for the first member, then a
        // failure, then a success for the second member.
        val answers = mutableListOf<Result<DiscoverFeed>>(Result.success(feedOf("first")), Result.failure(IllegalStateException()),
            Result.success(feedOf("second")))
        val repository = object : DiscoverRepository {
            // A fourth call would find the list empty, and removeAt(0) would throw
            // IndexOutOfBoundsException.
            override suspend fun getDiscoverFeed(visitorId: String?, lastVisitedDate: Date?, limit: Int?, city: String?,
                county: String?, stateCode: String?, filerBy: List<Any>?) = answers.removeAt(0)
        }
        val useCase = DiscoverFeedUseCaseImpl(repository, unused<ISettings>(), Clock.systemUTC())

        runBlocking {
            // The second argument, "1" here and "2" below, tells the two members apart; the first
            // member gets the "first" feed.
            useCase.getDiscoverFeed(null, "1", null, null, null, null, false, null)
            // The second member's first fetch meets the queued failure; runCatching absorbs it if
            // it is thrown, so the test carries on.
            runCatching { useCase.getDiscoverFeed(null, "2", null, null, null, null, false, null) }
            // A repeat call for member "2" reaches the repository again and gets "second";
            // returning the first member's feed would have produced "first" instead.
            assertEquals("second", useCase.getDiscoverFeed(null, "2", null, null, null, null, false, null)?.marketTrends?.summary)
        }
    }
}
