/*
 * Search panel fragment that turns typed text into a list of location suggestions and runs every
 * search the screen's search state asks for. In onCreate it subscribes to the activity's search
 * state manager; each RunSearch state reaches runSearch, which calls the home search use case and
 * publishes the homes found as an OnSearchResults state. showAutocompleteCard pushes text into
 * searchRequests, whose collector, started with each view, sends successful suggestions to the
 * view model, whose screen state fills the list. Picking a list entry closes the panel and
 * publishes a RunSearch state, which comes back through the same subscription to runSearch. The
 * state subscription lives from onCreate to onDestroy, so searches still run while the panel's
 * view is gone.
 */
package com.belvelix.realtor.search.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belvelix.realtor.databinding.SrpSearchPanelUpliftBinding
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.manager.SearchStateData
import com.belvelix.realtor.search.panel.viewmodel.SearchPanelViewModel
import com.belvelix.realtor.search.panel.viewmodel.SearchPanelViewModel.ViewState
import com.belvelix.realtor.search.results.SearchResults
import com.belvelix.realtor.search.results.ui.DoSearchErrorConsumer
import com.belvelix.realtor.search.results.ui.SearchResultsActivity
import com.belvelix.realtor.search.state.SearchState
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.functional.search_business.domain.internal.mapper.LocationSuggestionLegacyMapper
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionResult
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.commute.CommuteTimeOptions
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase
import com.obdato.functional.search_business.domain.usecase.PerformHomeSearchUseCase
import com.obdato.functional.search_business.extensions.toRealtyEntity
import com.obdato.home.extensions.toSearchInput
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Search panel of the search results screen, over the results while the screen's search box is in
 * use: it lists the places the typed text suggests, and a picked place becomes the search the
 * screen's search state runs; its nearby card searches around the user, its commute card slides
 * up the commute panel. As the screen's
 * search service, it runs each search handed to that state (a picked place, a commute search)
 * through the app's home search and hands back the homes found.
 */
@AndroidEntryPoint
@Instrumented
class SrpSearchPanelFragment : Hilt_SrpSearchPanelFragment() {

    /**
     * Turns the stream of typed-text requests into suggestion results; collected per view in
     * onViewCreated.
     */
    @Inject
    lateinit var autoCompleteUseCase: AutoCompleteUseCase

    /**
     * Converts the use case's suggestions and property status into the LocationSuggestion list the
     * view model takes.
     */
    @Inject
    lateinit var locationSuggestionMapper: LocationSuggestionLegacyMapper

    /**
     * Runs the search built in runSearch; only its success value, with a total and a result list,
     * is used.
     */
    @Inject
    lateinit var performHomeSearchUseCase: PerformHomeSearchUseCase

    /**
     * Fragment-scoped view model whose screenState events decide what the list shows.
     */
    private val viewModel: SearchPanelViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; view callbacks read it through an
     * early return.
     */
    private var binding: SrpSearchPanelUpliftBinding? = null

    /**
     * Nothing is replayed, so text sent while no view collects is lost. While the collector is
     * busy one request can wait in the extra buffer; a further tryEmit then returns false and that
     * text is dropped.
     */
    private val searchRequests = MutableSharedFlow<LocationAutoCompleteSuggestionRequest>(extraBufferCapacity = 1)

    /** The places listed, in the list's order. */
    private var locationSuggestions: List<LocationSuggestion> = emptyList()

    /**
     * Held from onCreate to onDestroy, independent of the view's lifetime.
     */
    private var searchStateSubscription: Disposable? = null

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity.
     */
    private val searchResultsActivity: SearchResultsActivity
        get() = requireActivity() as SearchResultsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only RunSearch states pass the filter, so the OnSearchResults state published by
        // runSearch never loops back. observeOn keeps runSearch and its state manager writes on
        // the main thread; stream errors go to DoSearchErrorConsumer.
        searchStateSubscription = searchResultsActivity.searchStateManager.searchState
            .filter { it.searchState is SearchState.RunSearch }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ runSearch((it.searchState as SearchState.RunSearch).searchCriteria) }, DoSearchErrorConsumer)
    }

    /**
     * Inflated without attaching, since the fragment manager adds the root to its container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SrpSearchPanelUpliftBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is no view to wire, so nothing is set up.
        val binding = binding ?: return
        // The adapter holds only the display text; locationSuggestions holds the matching objects
        // at the same indexes.
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        binding.locationList.adapter = adapter
        // position indexes locationSuggestions, which stays valid because the adapter is always
        // refilled from that same list.
        binding.locationList.setOnItemClickListener { _, _, position, _ -> onLocationPicked(locationSuggestions[position]) }
        // Closes the panel, then switches to the search tab and asks for a search around the
        // user's current location.
        binding.nearbySearchCard.setOnClickListener {
            searchResultsActivity.closeSearchFilter()
            searchResultsActivity.onCurrentLocationClick()
        }
        // If no commute panel is attached, the safe call leaves nothing to slide up; the search
        // panel is closed either way.
        binding.commuteSearchCard.setOnClickListener {
            searchResultsActivity.closeSearchFilter()
            searchResultsActivity.srpCommutePanelFragment?.slideUpDownPanel(true)
        }
        // A null content and any other state fall to the else branch and change nothing.
        viewModel.screenState.observe(viewLifecycleOwner) { event ->
            when (val state = event.getContentIfNotHandled()) {
                is ViewState.LocationsSuggestedListLoaded -> {
                    // The list is stored before the adapter is refilled so a later click maps to
                    // the same entry.
                    locationSuggestions = state.locationsSuggestions
                    adapter.clear()
                    adapter.addAll(locationSuggestions.map { it.suggestedText })
                    // The autocomplete card is found by its index among the animator's children
                    // rather than a fixed position.
                    binding.searchPanelViewAnimator.displayedChild = binding.searchPanelViewAnimator.indexOfChild(binding.searchAutocompleteCard)
                }
                // No suggestions switch the animator back to its first child.
                ViewState.EmptyLocationsSuggested -> binding.searchPanelViewAnimator.displayedChild = 0
                else -> Unit
            }
        }
        // Tied to the view's lifecycle, so collection stops in onDestroyView and starts again,
        // with a new random UUID string, on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            autoCompleteUseCase(searchRequests, flowOf(UUID.randomUUID().toString())).collect { result ->
                if (result is LocationAutoCompleteSuggestionResult.Success) {
                    // Only Success results reach the view model; any other result leaves the list
                    // as it was.
                    viewModel.handleSuggestionsForSearchPanel(
                        locationSuggestionMapper.toLegacyResponse(result.suggestions, result.propertyStatus)
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view can be released.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops reacting to search states; the safe call covers a subscription that was never
        // made.
        searchStateSubscription?.dispose()
    }

    /** Lists the places that the text typed into the screen's search box suggests. */
    fun showAutocompleteCard(text: String) {
        // tryEmit never suspends, so it can be called from a text watcher; its false result, when
        // the buffer is full, is ignored.
        searchRequests.tryEmit(LocationAutoCompleteSuggestionRequest(text))
    }

    /** A picked place is searched for sale, and the panel closes over the results. */
    private fun onLocationPicked(suggestion: LocationSuggestion) {
        // Starts from fresh sale criteria rather than the current ones, so earlier filters are not
        // carried over.
        val criteria = AbstractSearchCriteria.forNewSaleSearch()
        criteria.selectedSuggestion = suggestion
        // Closing first shows the results area before the search runs.
        searchResultsActivity.closeSearchFilter()
        // Publishing RunSearch returns through the onCreate subscription to runSearch.
        searchResultsActivity.searchStateManager.updateSearchState(SearchState.RunSearch(criteria))
    }

    /** Runs the search and hands its homes to the screen's search state as the search's results. */
    private fun runSearch(criteria: AbstractSearchCriteria) {
        val searchStateManager = searchResultsActivity.searchStateManager
        // Set before the search starts, so the activity's searchCriteria shows this search even if
        // it fails.
        searchStateManager.currentSearchCriteria = criteria
        // Runs in the fragment's scope, not the view's, so a search in flight survives view
        // destruction but is cancelled in onDestroy. A failure is ignored, leaving earlier results
        // and state untouched.
        lifecycleScope.launch {
            // The criteria become a SearchInput, then get a commute filter when they describe a
            // commute search.
            performHomeSearchUseCase.performHomeSearch(criteria.toSearchInput().withCommute(criteria), false)
                .onSuccess { found ->
                    val results = SearchResults().apply { addRealtyEntity(found.total, found.results.map { it.toRealtyEntity() }) }
                    // Results are stored before the state is pushed, so observers of
                    // OnSearchResults reading searchResults see these homes.
                    searchStateManager.searchResults = results
                    searchStateManager.searchState.onNext(SearchStateData(results, SearchState.OnSearchResults(criteria, results)))
                }
        }
    }

    /** A commute search's destination and travel time go to the home search as its commute filter. */
    private fun SearchInput.withCommute(criteria: AbstractSearchCriteria): SearchInput {
        // Only FormSearchCriteria carry location criteria; any other criteria leave location null
        // and the input unchanged.
        val location = (criteria as? FormSearchCriteria)?.locationCriteria
        val place = location?.commutePlace
        val point = place?.latLng
        // Unchanged unless the search method is COMMUTE and the commute place has coordinates.
        if (location?.searchMethod != SearchMethod.COMMUTE || point == null) return this
        // A null address becomes an empty string. The time option is the first CommuteTimeOptions
        // entry whose minutes equal commuteTravelTime; a travel time that no entry's minutes equal
        // falls back to COMMUTE_30_MINUTES.
        val commute = CommuteSearch(
            coordinate = Coordinate(point.latitude, point.longitude),
            address = place.address.orEmpty(),
            selectedTimeOption = CommuteTimeOptions.entries.firstOrNull { it.minutes == location.commuteTravelTime }
                ?: CommuteTimeOptions.COMMUTE_30_MINUTES,
        )
        // Copies at each level so the receiver stays unchanged; a null commonFilters is replaced
        // by a default SearchFiltersCommon, and other filters are kept.
        return copy(filters = filters.copy(commonFilters = (filters.commonFilters ?: SearchFiltersCommon()).copy(commuteSearchData = commute)))
    }
}
