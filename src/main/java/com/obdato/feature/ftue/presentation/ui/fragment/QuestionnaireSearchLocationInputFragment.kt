/*
 * Hosts the location search step of the questionnaire, where typed text becomes autocomplete
 * suggestions and a chosen suggestion is handed to `viewModel`. Each keystroke goes to
 * `locationInputViewModel.searchLocation`, and its `screenState` drives the list or a selection. A
 * tap on a row, a keyboard search that resolves to an address, or a fallback to the first listed
 * suggestion all end in `selectSuggestion`. The `isFromMyHomeScreen`, `compareAgents` and
 * `isFromFtue` flags come from the arguments in `onCreate`. The first two can be replaced from
 * saved state in `onCreateView`, and the flags decide hints, which options show, tracking and how
 * many back presses close the screen.
 */
package com.obdato.feature.ftue.presentation.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.ZalbetiaManagerImpl
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.extensions.hideKeyboard
import com.belvelix.realtor_core.extensions.showKeyboard
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.obdato.designsystems.UpliftAlertDialogBuilder
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.databinding.FragmentQuestionnaireSearchV2Screen2Binding
import com.obdato.feature.ftue.presentation.ui.adapter.LocationListAdapter
import com.obdato.feature.ftue.presentation.vm.QuestionnaireSearchLocationInputViewModel
import com.obdato.feature.ftue.presentation.vm.QuestionnaireSearchLocationInputViewModel.ViewState
import com.obdato.feature.ftue.presentation.vm.QuestionnaireViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuestionnaireSearchLocationInputFragment : Hilt_QuestionnaireSearchLocationInputFragment() {

    /**
     * Non-null only between `onCreateView` and `onDestroyView`; reading `binding` outside that
     * window throws.
     */
    private var _binding: FragmentQuestionnaireSearchV2Screen2Binding? = null
    private val binding: FragmentQuestionnaireSearchV2Screen2Binding get() = _binding!!
    private var isFromMyHomeScreen: Boolean = false
    private var compareAgents: Boolean = false
    private var isFromFtue: Boolean = false

    @Inject
    lateinit var zalbetiaManager: ZalbetiaManager

    private val locationInputViewModel: QuestionnaireSearchLocationInputViewModel by viewModels()
    /**
     * Latest query text, kept so a selection made from the home screen can be tracked with the
     * text that produced it.
     */
    private var searchText: String = ""

    companion object {
        private val logTag = QuestionnaireSearchLocationInputFragment::class.java.name
        private const val IS_FROM_MY_HOME_SCREEN = "IS_FROM_MY_HOME_SCREEN"
        private const val COMPARE_AGENTS = "COMPARE_AGENTS"
        private const val IS_FROM_FTUE = "IS_FROM_FTUE"

        /**
         * All flags default to false, so a bare call gives the non-home, non-first-time variant.
         */
        fun newInstance(
            isFromMyHomeScreen: Boolean = false,
            compareAgents: Boolean = false,
            isFromFTue: Boolean = false,
        ) = QuestionnaireSearchLocationInputFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_FROM_MY_HOME_SCREEN, isFromMyHomeScreen)
                putBoolean(COMPARE_AGENTS, compareAgents)
                putBoolean(IS_FROM_FTUE, isFromFTue)
            }
        }
    }

    /**
     * `trackingNeeded` is false only when the screen is opened from the home screen and the
     * question is not the claim-home one; for example, true and false give `!true || false`, which
     * is false.
     */
    private val suggestionListener: (LocationSuggestion) -> Unit = { locationSuggestion ->
        selectSuggestion(
            locationSuggestion = locationSuggestion,
            isFromKeyboardSearch = false,
            trackingNeeded = !isFromMyHomeScreen || viewModel.isClaimHomeQuestion()
        )
    }

    private fun setupSearchField() {
        binding.searchInput.apply {
            setOnClickListener {
                viewModel.trackKeyboardSearch()
            }

            // Every text change triggers a new search, and a null sequence is sent as an empty
            // string.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    locationInputViewModel.searchLocation(s?.toString() ?: "")
                    searchText = s?.toString() ?: ""
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // Only the search IME action is consumed (returns true); other actions fall through to
            // default handling.
            setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = textView.text.toString()
                    locationInputViewModel.handleSearchAction(textView.text.toString(), isFromMyHomeScreen)
                    requireContext().hideKeyboard(this)
                    true
                } else {
                    false
                }
            }

            // The hint is applied once during view setup, so changing the flag after
            // `onCreateView` does not update it.
            if(isFromMyHomeScreen) {
                hint = resources.getString(R.string.search_home_address_hint)
            }
        }
    }

    private fun setupBackButton() {
        binding.backButton.apply {
            setOnClickListener {
                // Back clicks are tracked only outside the home-screen flow; the autocomplete id
                // is reset after the back dispatch.
                if (!isFromMyHomeScreen)
                    viewModel.trackSearchLocationInputBackClick()
                requireActivity().onBackPressedDispatcher.onBackPressed()
                locationInputViewModel.resetAutoCompleteId()
            }
            setImageResource(R.drawable.ic_back)
        }
    }

    /**
     * Fallback used when no address is found: take the first row currently shown, or tell the user
     * nothing matched when the list is empty.
     */
    private fun selectCurrentSuggestion() {
        val locationSuggestion = getSelectedSuggestion()
        if (locationSuggestion != null) {
            selectSuggestion(locationSuggestion, true, trackingNeeded = !isFromMyHomeScreen || viewModel.isClaimHomeQuestion())
        } else {
            showNoAddressDialog()
        }
    }

    private fun setupClearButton() {
        binding.clearButton.apply {
            setOnClickListener {
                viewModel.trackClaimHomeSearchCancel()
                // Clearing the text also fires the text watcher, which runs a search with an empty
                // string.
                binding.searchInput.text.clear()
                locationInputViewModel.resetAutoCompleteId()
            }
            setImageResource(R.drawable.ic_clear)
        }
    }

    private fun setupGoogleLocationOption() {
        binding.emptyMessage.apply {
            // The current-location option is hidden in the home-screen and claim-home flows;
            // elsewhere it records the choice and leaves the screen.
            if (isFromMyHomeScreen || viewModel.isClaimHomeQuestion()) {
                visibility = View.GONE
            } else {
                setOnClickListener {
                    viewModel.setLastSelection(QuestionnaireViewModel.LastSelection.GOOGLE_LOCATION)
                    viewModel.onCurrentLocationClicked(isCurrentLocationClicked = true, isFromMainLocationScreen = false)
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun getSelectedSuggestion(): LocationSuggestion? {
        // Assumes the adapter installed in `setupRecyclerView`; any other adapter type makes this
        // cast throw.
        val adapter = binding.resultsList.adapter as LocationListAdapter
        return adapter.firstSuggestion
    }

    /**
     * Order matters: the selection is reported and the last-selection kind set before any back
     * press leaves the screen.
     */
    private fun selectSuggestion(
        locationSuggestion: LocationSuggestion,
        isFromKeyboardSearch: Boolean,
        trackingNeeded: Boolean
    ) {
        viewModel.onLocationSuggestionSelected(locationSuggestion, isFromKeyboardSearch, trackingNeeded)
        viewModel.onCurrentLocationClicked(isCurrentLocationClicked = false, isFromMainLocationScreen = false)
        viewModel.setLastSelection(QuestionnaireViewModel.LastSelection.AUTO_COMPLETE_LOCATION)
        // Outside the home-screen flow one back press always follows a selection.
        if (!isFromMyHomeScreen) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // From the home screen the selection is tracked, and only the first-time flow closes the screen
        if (isFromMyHomeScreen) {
            locationInputViewModel.trackSearchSelection(locationSuggestion, searchText)
            if(isFromFtue){
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.resultsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = LocationListAdapter(
                onClickAction = suggestionListener
            )
        }
    }

    private fun observeViewState() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed and never touch
        // a null binding.
        locationInputViewModel.screenState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.LocationsSuggestionsLoaded -> {
                    val adapter = binding.resultsList.adapter as LocationListAdapter
                    // The home-screen flow lists address suggestions; other flows list non-address
                    // ones.
                    if (isFromMyHomeScreen) {
                        adapter.setAddressSuggestions(state.response)
                    } else {
                        adapter.setNonAddressSuggestions(state.response)
                    }
                }
                is ViewState.NoAddressFoundError -> {
                    selectCurrentSuggestion()
                }
                is ViewState.AddressFound -> {
                    selectSuggestion(state.locationSuggestion, true, trackingNeeded = !isFromMyHomeScreen || viewModel.isClaimHomeQuestion())
                }
                else -> RealtorLog.e(logTag, "Error in getting AutoComplete Location Results")
            }
        }
    }

    private fun showKeyboard() {
        requireContext().showKeyboard(binding.searchInput)
    }

    private fun showNoAddressDialog() {
        // Address errors stay suppressed while the dialog is up and are re-enabled when it is
        // dismissed; the listener attaches to the dialog returned by `show()`.
        locationInputViewModel.setAddressErrorSuppressed(true)
        UpliftAlertDialogBuilder(requireContext())
            .setTitle(R.string.no_address_found_title)
            .setMessage(R.string.no_address_found_message)
            .setNegativeButton(R.string.no_address_found_dismiss) { _, _ -> }
            .show()
            .setOnDismissListener {
                locationInputViewModel.setAddressErrorSuppressed(false)
            }
        locationInputViewModel.trackAddressSearchError()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuestionnaireSearchV2Screen2Binding.inflate(inflater, container, false)

        // Runs after `onCreate`, so saved values override the arguments for these two flags;
        // `isFromFtue` is not saved and always comes from the arguments.
        savedInstanceState?.let {
            isFromMyHomeScreen = it.getBoolean("IS_FROM_MY_HOME_SCREEN")
            compareAgents = it.getBoolean("COMPARE_AGENTS")
        }

        // The impression is tracked only in the home-screen flow outside the claim-home question.
        if (isFromMyHomeScreen && !viewModel.isClaimHomeQuestion()) {
            locationInputViewModel.trackSellersModalImpression(compareAgents)
        }

        // Listeners and the adapter are set up before observing and initializing, so the first
        // emitted state finds a ready `LocationListAdapter`.
        setupSearchField()
        setupRecyclerView()
        setupBackButton()
        setupClearButton()
        setupGoogleLocationOption()
        observeViewState()
        locationInputViewModel.initialize()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun popBackStack() {
        // `parentFragmentManager` throws when the fragment is not attached, so the pop is skipped
        // in that case.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Has effect on views only if called before `onCreateView`, and `onCreate` overwrites it
     * whenever arguments are present.
     */
    fun setFromMyHomeScreen(fromMyHomeScreen: Boolean) {
        this.isFromMyHomeScreen = fromMyHomeScreen
    }

    fun setCompareAgents(compareAgents: Boolean) {
        this.compareAgents = compareAgents
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only these two flags are written here; `onCreateView` reads them back with the same
        // keys.
        outState.putBoolean(IS_FROM_MY_HOME_SCREEN, isFromMyHomeScreen)
        outState.putBoolean(COMPARE_AGENTS, compareAgents)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys read as false, matching the `newInstance` defaults.
            isFromMyHomeScreen = it.getBoolean(IS_FROM_MY_HOME_SCREEN, false)
            compareAgents = it.getBoolean(COMPARE_AGENTS, false)
            isFromFtue = it.getBoolean(IS_FROM_FTUE, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the keyboard on the search field as soon as the view exists, then records the
        // current page with `zalbetiaManager`.
        showKeyboard()
        zalbetiaManager.setCurrentPage(ZalbetiaManagerImpl.Companion.CurrentPage.FOR_SALE_SEARCH_LOCATION)
    }
}
