/*
 * Runs the commute panel: a destination field with place suggestions, a travel-time picker, and Go
 * and Cancel buttons, all reached through one view binding. Typed text filters placeAdapter.
 * Picking a suggestion, or pressing Go with text that was never picked, asks CommutePanelViewModel
 * for the place. The place comes back through commuteSearchState and becomes selectedPlace.
 * runCommuteSearch then builds commute criteria and posts them to the hosting
 * SearchResultsActivity's search state manager. placeAdapter stays null until the view model
 * answers initPlaceAdapter, so no suggestions appear before that.
 */
package com.belvelix.realtor.search.panel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.belvelix.androidlib.adapters.PlaceAutocompleteAdapter
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.SrpCommutePanelUpliftBinding
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.panel.viewmodel.CommutePanelViewModel
import com.belvelix.realtor.search.panel.viewmodel.CommutePanelViewModel.CommuteSearchState
import com.belvelix.realtor.search.panel.viewmodel.CommutePanelViewModel.PlaceAdapterState
import com.belvelix.realtor.search.panel.viewmodel.CommutePanelViewModel.ViewState
import com.belvelix.realtor.search.results.ui.SearchResultsActivity
import com.belvelix.realtor.search.state.SearchState
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint

/**
 * Commute panel of the search results screen. The results screen slides it up when a commute
 * search is asked for; the user picks a destination and a travel time, and Go hands the commute
 * search to the screen's search state.
 */
@AndroidEntryPoint
@Instrumented
class SrpCommutePanelFragment : Hilt_SrpCommutePanelFragment() {

    private val viewModel: CommutePanelViewModel by viewModels()

    /**
     * Null before onCreateView and after onDestroyView; every use outside onViewCreated goes
     * through a null check, so late calls do nothing.
     */
    private var binding: SrpCommutePanelUpliftBinding? = null
    private var placeAdapter: PlaceAutocompleteAdapter? = null
    /**
     * Only showPlace sets a non-null place; typing or clearing the field drops it, and Go runs the
     * search at once only while it is set.
     */
    private var selectedPlace: GooglePlace? = null

    /** True while the panel is slid up over the results. */
    var isPanelOpen = false
        private set

    /** Minutes of the chosen travel time: index 0 is 10 minutes, each next one 10 more. */
    private val travelTime: Int
        get() = ((binding?.srpCommutePanelTravelTime?.selection ?: 0) + 1) * TRAVEL_TIME_INCREMENTS

    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // A typed destination drops the chosen place until a suggestion is picked again.
            selectedPlace = null
            val searchText = s.toString().trim()
            // Empty text hides the clear button and brings the travel time and buttons back in
            // place of the list.
            binding?.srpCommutePanelToolbarClear?.isVisible = searchText.isNotEmpty()
            if (searchText.isEmpty()) {
                showSuggestions(false)
            } else {
                placeAdapter?.filter?.filter(searchText)
                showSuggestions(true)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SrpCommutePanelUpliftBinding.inflate(inflater, container, false).also { binding = it }.root
            .apply { isVisible = isPanelOpen }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Set before the change listener is added, so the default is not tracked as a user's
        // choice.
        binding.srpCommutePanelTravelTime.setSelection(DEFAULT_TIME_SELECTION)
        binding.srpCommutePanelTravelTime.setOnValueChangedListener { _, _, _, _ -> viewModel.trackTravelTime(travelTime) }
        binding.srpCommutePanelEditText.addTextChangedListener(searchTextWatcher)
        binding.srpCommutePanelToolbarClear.setOnClickListener { setDestinationText("") }
        binding.srpCommutePanelLocationList.setOnItemClickListener { _, _, position, _ ->
            placeAdapter?.getItem(position)?.let { viewModel.processPlaceSelection(it.placeId, false, placeAdapter?.sessionToken) }
            placeAdapter?.resetSessionToken()
        }
        binding.srpCommutePanelGoBtn.setOnClickListener { onGo() }
        binding.srpCommutePanelCancelBtn.setOnClickListener {
            viewModel.trackCancel()
            slideUpDownPanel(false)
        }

        viewModel.placeAdapterState.observe(viewLifecycleOwner) { state ->
            if (state is PlaceAdapterState.OnInitPlaceAdapter) {
                placeAdapter = PlaceAutocompleteAdapter(requireContext(), state.placesClient)
                binding.srpCommutePanelLocationList.adapter = placeAdapter
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ViewState.OnHideSuggestions -> showSuggestions(false)
                ViewState.PlaceCallFailureState -> {
                    // Hides the spinner that onGo showed while it looked up a typed destination.
                    binding.srpCommutePanelProgressBar.isVisible = false
                    showMessage(R.string.commute_destination_error)
                }
            }
        }
        viewModel.commuteSearchState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CommuteSearchState.OnGetLastCommuteSearch -> state.commuteSearchRoomModel.let {
                    // Turns stored minutes back into an index: 40 / 10 - 1 = 3; a value that is
                    // not a multiple of 10 is cut down, so 45 also gives 3.
                    binding.srpCommutePanelTravelTime.setSelection(it.commuteTravelTime2 / TRAVEL_TIME_INCREMENTS - 1)
                    showPlace(it.commutePlace)
                }
                // The stored destination wins; the last search's place stays only when it is the same.
                is CommuteSearchState.OnGetStoredCommuteSearch -> state.storedDest?.takeIf { it.isNotEmpty() && it != selectedPlace?.address }?.let {
                    // setDestinationText keeps the selection for non-empty text, so the next line
                    // drops it and Go must look the text up again.
                    setDestinationText(it)
                    selectedPlace = null
                }
                is CommuteSearchState.OnGetGooglePlace -> {
                    showPlace(state.place)
                    showSuggestions(false)
                }
                // If no place is selected at this point, nothing is searched.
                CommuteSearchState.OnProcessGo -> selectedPlace?.let { runCommuteSearch(it) }
            }
        }
        viewModel.initPlaceAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Slides the panel up over the results, with the last commute search filled in, or down out of sight. */
    fun slideUpDownPanel(slideUp: Boolean) {
        isPanelOpen = slideUp
        view?.isVisible = slideUp
        // Each slide up reloads the last commute search, which can overwrite the field and the
        // travel time.
        if (slideUp) viewModel.onPopulateLastSearch()
    }

    private fun onGo() {
        val place = selectedPlace
        val searchText = binding?.srpCommutePanelEditText?.text?.toString().orEmpty().trim()
        // A picked place runs at once, a blank field only shows a message, and unpicked text is
        // filtered and its first suggestion is looked up.
        when {
            place != null -> runCommuteSearch(place)
            searchText.isEmpty() -> showMessage(R.string.commute_destination_missing)
            // A typed destination with no pick goes with its first suggestion, once it is fetched.
            else -> placeAdapter?.filter?.filter(searchText) { count ->
                val prediction = placeAdapter?.takeIf { count > 0 }?.getItem(0)
                // No adapter, or a filter with zero results, ends in the destination error
                // message.
                if (prediction == null) {
                    showMessage(R.string.commute_destination_error)
                } else {
                    binding?.srpCommutePanelProgressBar?.isVisible = true
                    // The place arrives as OnGetGooglePlace, whose showSuggestions(false) also
                    // hides this spinner.
                    viewModel.processPlaceSelection(prediction.placeId, true, placeAdapter?.sessionToken)
                }
            }
        }
    }

    /** Keeps the destination for the next time and hands a commute search to the results screen. */
    private fun runCommuteSearch(place: GooglePlace) {
        viewModel.trackGo(travelTime)
        // The destination is stored before the search is posted, whether or not the host is a
        // SearchResultsActivity.
        viewModel.setStoredCommuteDestination(place.address)
        val criteria = AbstractSearchCriteria.forNewSaleSearch()
        with(criteria.locationCriteria) {
            searchMethod = SearchMethod.COMMUTE
            commutePlace = place
            commuteTravelTime = travelTime
        }
        (activity as? SearchResultsActivity)?.searchStateManager?.updateSearchState(SearchState.RunSearch(criteria))
        // The panel slides down even when the host is not a SearchResultsActivity and no search
        // was posted.
        slideUpDownPanel(false)
    }

    private fun showPlace(place: GooglePlace?) {
        place?.address?.let { setDestinationText(it) }
        // A null place clears the selection but leaves the field text as it was.
        selectedPlace = place
    }

    /** Sets the destination field without an autocomplete lookup. */
    private fun setDestinationText(text: String) {
        binding?.srpCommutePanelEditText?.apply {
            // With the watcher attached, setText would clear selectedPlace and start a lookup for
            // the new text.
            removeTextChangedListener(searchTextWatcher)
            setText(text)
            addTextChangedListener(searchTextWatcher)
        }
        binding?.srpCommutePanelToolbarClear?.isVisible = text.isNotEmpty()
        // Clearing the field, as the clear button does, also drops the chosen place.
        if (text.isEmpty()) selectedPlace = null
    }

    /** Swaps the travel time and buttons for the place suggestions, or back. */
    private fun showSuggestions(show: Boolean) {
        binding?.apply {
            srpCommutePanelAutocompleteView.isVisible = show
            srpCommutePanelGroup.isVisible = !show
            // Closing the list also hides any spinner left over from a Go lookup.
            if (!show) srpCommutePanelProgressBar.isVisible = false
        }
    }

    private fun showMessage(message: Int) {
        // With no context, as after detach, the message is dropped.
        context?.let { Toast.makeText(it, message, 0).show() }
    }

    companion object {
        private const val TRAVEL_TIME_INCREMENTS = 10

        /** Index 3 is 40 minutes. */
        private const val DEFAULT_TIME_SELECTION = 3
    }
}
