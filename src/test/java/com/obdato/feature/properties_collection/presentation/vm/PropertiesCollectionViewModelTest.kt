/*
 * Tests the properties-collection view model. Initialize hands it a JSON list of entries, and the
 * ids in those entries go to a SearchRepository. The results become property cards in a Success
 * state, or the state becomes NoResults or Error. The two collection overloads both build the view
 * model. One wraps a lambda in a repository that records each id list in askedFor. The other takes
 * a whole repository, here the app's own over the stub server. Navigation always yields the one
 * ldp intent, so a tap can be checked against it.
 */
package com.obdato.feature.properties_collection.presentation.vm

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.realtor.common.haptics.HapticManager
import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetHapticsFeatureFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.feature.properties_collection.domain.mapper.PidsJsonParser
import com.obdato.feature.properties_collection.domain.mapper.SearchResultToCardMapper
import com.obdato.feature.properties_collection.domain.usecase.BuildSubtitleUseCase
import com.obdato.feature.properties_collection.domain.usecase.FetchPropertiesUseCase
import com.obdato.feature.properties_collection.domain.usecase.NavigateToLdpUseCase
import com.obdato.feature.properties_collection.domain.usecase.ObserveSavedPropertyIdsUseCase
import com.obdato.feature.properties_collection.domain.usecase.ToggleSavePropertyUseCase
import com.obdato.feature.properties_collection.presentation.mapper.ContactAgentDialogStateMapper
import com.obdato.feature.properties_collection.presentation.mapper.LdpNavigationStateMapper
import com.obdato.feature.properties_collection.presentation.mapper.PropertiesCollectionMappers
import com.obdato.feature.properties_collection.presentation.mapper.ToggleSavePropertyStateMapper
import com.obdato.feature.properties_collection.presentation.model.events.PropertiesCollectionUiEvent
import com.obdato.feature.properties_collection.presentation.model.states.PropertiesCollectionUiState
import com.obdato.functional.agent.domain.usecase.NavigateToLdpViewUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import com.obdato.functional.search_business.data.model.NoSearchDataException
import com.obdato.functional.search_business.data.model.SearchResultsData
import com.obdato.functional.search_business.data.internal.SearchRepositoryImpl
import com.obdato.functional.search_business.data.internal.mapper.SavedSearchMapper
import com.obdato.functional.search_business.data.internal.mapper.SavedSearchQueryMapper
import com.obdato.functional.search_business.data.internal.mapper.SearchDataMapper
import com.obdato.functional.search_business.data.repository.SearchRepository
import com.obdato.functional.search_business.domain.internal.mapper.PerformSearchResultMapper
import com.obdato.functional.search_business.domain.usecase.GetRentalBadgeUseCase
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import com.obdato.functional.search_business.utils.BadgeUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/** A shared list of property ids opens as cards of those homes, whatever their status, as the server has them, and a tapped card opens its listing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertiesCollectionViewModelTest {

    /**
     * The Robolectric application, used to build the card and badge mappers and to resolve the
     * plural and string resources in the assertions.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Every LDP navigation emits this same object. Intent does not override equals, so
     * assertEquals on the navigating state compares identity with it.
     */
    private val ldp = Intent("ldp")

    /**
     * Id lists passed to the lambda-backed repository, in call order. JUnit makes a new test
     * instance per test, so the list starts empty in each test.
     */
    private val askedFor = mutableListOf<List<String?>>()

    /** The screen's view model over a search that answers [search] for the ids asked for. */
    private fun collection(search: (List<String?>) -> SearchResultsData) = collection(
        object : SearchRepository by unused<SearchRepository>() {
            // The also records the ids before the lambda runs, so a lambda that throws still
            // leaves its request in askedFor.
            override suspend fun getSearchRecordsByPropertyIds(propertyIds: List<String?>) = search(propertyIds.also { askedFor += it })
        },
    )

    /** The screen's view model over [searchRepository]. */
    private fun collection(searchRepository: SearchRepository) = PropertiesCollectionViewModel(
        FetchPropertiesUseCase(
            searchRepository,
            SearchResultToCardMapper(context, BadgeUtils(context, unused<GetRentalBadgeUseCase>())),
            PerformSearchResultMapper(), PidsJsonParser(), BuildSubtitleUseCase(), Dispatchers.Unconfined,
        ),
        NavigateToLdpUseCase(object : NavigateToLdpViewUseCase { override fun invoke(propertyId: String) = flowOf(ldp) }),
        ToggleSavePropertyUseCase(unused<PropertyCardUseCaseWrapper>(), unused<GetRegistrationGateForSavedListingUseCase>(),
            unused<GetHapticsFeatureFlagUseCase>(), unused<HapticManager>(), unused<IUserStore>()),
        ObserveSavedPropertyIdsUseCase(object : GetSavedListingsUseCase { override fun invoke() = flowOf(emptyList<Nothing>()) }),
        PropertiesCollectionMappers(LdpNavigationStateMapper(), ContactAgentDialogStateMapper(), ToggleSavePropertyStateMapper()),
    ) {}

    /**
     * Returns the state after Initialize with pids and one drained main looper. The fetch use case
     * is given Dispatchers.Unconfined, so this is enough for the lambda-backed repositories, which
     * answer at once.
     */
    private fun PropertiesCollectionViewModel.opened(pids: String) = apply {
        onEvent(PropertiesCollectionUiEvent.Initialize(pids))
        // Without this idle, work posted to the main looper would not have run and the returned
        // state could still be the initial one.
        shadowOf(Looper.getMainLooper()).idle()
    }.state.value

    @Test
    fun sharedIdsShowTheirHomesAndATapOpensTheListing() {
        // Called before stubNetworking so that the repository below is built over the stub server.
        useStubServer(context)
        // The app's search over the stub server, by the ids of a home for sale and a sold one.
        val viewModel = collection(SearchRepositoryImpl(stubNetworking(context), SearchDataMapper(unused()), unused(),
            SavedSearchMapper(SavedSearchQueryMapper(unused()), unused()), unused(), unused()))

        // The first entry carries an id and a path and the second only an id. Both ids are
        // expected among the cards.
        viewModel.onEvent(PropertiesCollectionUiEvent.Initialize("""[{"id":"4100015838","path":"austin/p1"},{"id":"4100007919"}]"""))
        // This waits on a condition rather than a single idle, because the real repository answers
        // over the network.
        idleUntil { viewModel.state.value is PropertiesCollectionUiState.Success }
        val shown = viewModel.state.value as PropertiesCollectionUiState.Success
        // Compared as sets, so the order in which the server returns the homes does not matter.
        assertEquals(setOf("4100015838", "4100007919"), shown.properties.map { it.propertyId }.toSet())
        val card = shown.properties.single { it.propertyId == "4100015838" }
        // The card splits the address into street and city/state/zip lines and shows the price
        // with a dollar sign and grouping commas.
        assertEquals(listOf("190 Maple Ave", "Austin, TX 78704", "$595,000"), listOf(card.streetAddress, card.stateAddress, card.price))
        // The top bar titles the list by its count of homes (the committed id of the package's R piece).
        assertEquals("2 homes", context.resources.getQuantityString(com.obdato.feature.properties_collection.R.plurals.pluralResId, 2, 2))
        // Under it the subtitle names the homes' city, as the top bar formats the state's subtitle.
        val subtitle = shown.subtitle as UiText.DynamicText
        // The subtitle is a resource id with arguments. Formatting it through the context gives
        // the text the top bar shows.
        assertEquals("In Austin", context.getString(subtitle.resId, *subtitle.args))

        // The tapped card and its position, 0, are passed together.
        viewModel.onEvent(PropertiesCollectionUiEvent.SelectProperty(card, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The state carries the intent produced by the navigation use case, which is the shared
        // ldp object.
        assertEquals(ldp, (viewModel.state.value as PropertiesCollectionUiState.NavigatingToLdp).intent)
    }

    @Test
    fun aListWithoutIdsOrHomesShowsNoResultsAndAFailedSearchTheError() {
        // An entry with only a path yields no ids. So NoResults is reached without the search,
        // whose lambda would throw if it ran.
        assertEquals(PropertiesCollectionUiState.NoResults, collection { error("not asked") }.opened("""[{"path":"austin/p1"}]"""))
        // Confirms that the first case never reached the repository. Later cases add to the list
        // only after this check.
        assertEquals(emptyList<Any>(), askedFor)
        // An answer with zero counts and an empty list maps to NoResults.
        assertEquals(PropertiesCollectionUiState.NoResults, collection { SearchResultsData(0, 0, emptyList(), null) }.opened("""[{"id":"p1"}]"""))
        // NoSearchDataException is treated as an empty answer, not as a failure.
        assertEquals(PropertiesCollectionUiState.NoResults, collection { throw NoSearchDataException() }.opened("""[{"id":"p1"}]"""))
        // Any other thrown exception, here an IOException, ends in the Error state.
        assertEquals(PropertiesCollectionUiState.Error, collection { throw IOException("offline") }.opened("""[{"id":"p1"}]"""))
    }
}
