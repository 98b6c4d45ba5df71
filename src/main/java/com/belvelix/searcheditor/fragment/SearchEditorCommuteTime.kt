/*
 * Runs the commute-destination panel of a search editor: it binds views found in a supplied view
 * group, feeds typed text to a place-autocomplete adapter, fetches full details for a picked
 * prediction, and reports the chosen place plus a travel time back to the owning fragment.
 * initialize must run first, because the text watcher, focus, click and value listeners it
 * installs drive every other path. The state shared between paths is selectedPlace and
 * isCurrentLocationSearch, which setCommuteOptions reads when it pushes options to the fragment.
 * Text written by code goes through a helper that detaches the watcher, so it does not start a new
 * autocomplete lookup.
 */
package com.belvelix.searcheditor.fragment

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.location.Location
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.belvelix.androidlib.adapters.PlaceAutocompleteAdapter
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.androidlib.presentation.ui.view.CustomProgressBar
import com.belvelix.location.BaseLocationManagerCallBack
import com.belvelix.location.LocationManager
import com.belvelix.realtor.location.RealtorLocationManager
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import com.belvelix.searcheditor.CommuteEditorOptions
import com.belvelix.searcheditor.R
import com.belvelix.searcheditor.domain.TransformGooglePlaceUseCase
import com.belvelix.searcheditor.ui.FancyRadioView
import javax.inject.Inject

/**
 * View fields stay null until initialize binds them, and they are reached through safe calls; the
 * injected use case converts a Places API place into the GooglePlace model sent to the fragment.
 */
class SearchEditorCommuteTime @Inject constructor(private val transformGooglePlaceUseCase: TransformGooglePlaceUseCase) {

    private var abstractSelectorSearchEditorTabFragment: AbstractSelectorSearchEditorTabFragment? = null
    private var commuteDestination: EditText? = null
    private var commuteTravelTime: FancyRadioView? = null
    private var currentLocation: CardView? = null
    private var group: ViewGroup? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Set by setCurrentLocation or by restored options and cleared by clearSearch; while it is
     * true, non-empty text does not open suggestions, since the field holds the current-location
     * label rather than a query.
     */
    private var isCurrentLocationSearch = false
    private var placeAdapter: PlaceAutocompleteAdapter? = null
    private var placesClient: PlacesClient? = null
    private var progressBar: CustomProgressBar? = null
    private var searchClearImageView: View? = null
    private var searchEditorCommute: View? = null
    private var searchEditorTabScrollview: NestedScrollView? = null
    private var searchTextWatcher: TextWatcher? = null
    /**
     * Filled by a successful place fetch, by setCurrentLocation or by restored options, and nulled
     * by resetCommuteFilter; setCommuteOptions sends nothing while it is null.
     */
    private var selectedPlace: GooglePlace? = null
    private var suggestions: View? = null

    private var autocompleteLocationView: View? = null
    private var currentLocationButton: FrameLayout? = null

    /**
     * Empties the field without a lookup, disables the travel-time selector, drops the adapter's
     * cached predictions and asks the fragment to reset its commute options.
     */
    private fun clearSearch() {
        setSearchEditTextWithoutAutocompleteLookup("")
        commuteTravelTime?.isEnabled = false
        isCurrentLocationSearch = false
        placeAdapter?.clearCachedResults()
        searchClearImageView?.visibility = GONE
        autocompleteLocationView?.visibility = GONE
        suggestions?.visibility = VISIBLE
        abstractSelectorSearchEditorTabFragment?.resetCommuteEditorOptions()

        // The current-location card is shown only while the field has focus, matching the rule in
        // commuteDestinationFocus.
        if (commuteDestination?.hasFocus() == true) {
            currentLocation?.visibility = VISIBLE
        } else {
            currentLocation?.visibility = GONE
        }
    }

    private fun clickCurrentLocation(fragment: AbstractSelectorSearchEditorTabFragment) {
        // An unknown location leads to a permission request through the fragment; otherwise the
        // current-location search is applied at once.
        if (RealtorLocationManager.getCurrentLocation(fragment.context)
            == RealtorLocationManager.UNKNOWN_LOCATION
        ) {
            // permission dialog
            abstractSelectorSearchEditorTabFragment?.requestLocationPermissions()
        } else {
            setCurrentLocation()
        }
    }

    private fun clickTravelTime() {
        onCommuteChanged()
    }

    /**
     * On focus the card appears only for an empty field, and the scroll view scrolls so the top of
     * the commute section sits at the top of the viewport.
     */
    private fun commuteDestinationFocus(hasFocus: Boolean) {
        if (hasFocus) {
            if (commuteDestination?.text.toString().isEmpty()) {
                currentLocation?.visibility = VISIBLE
            }

            searchEditorCommute?.apply {
                val top = this.top
                searchEditorTabScrollview?.scrollTo(0, top)
            }
        } else {
            currentLocation?.visibility = GONE
        }
    }

    /**
     * fetchPlace returns only these fields, so the place handed to the transform use case carries
     * nothing else.
     */
    private fun getMovePlaceFieldList(): List<Place.Field> = listOf(
        Place.Field.ID,
        Place.Field.FORMATTED_ADDRESS,
        Place.Field.DISPLAY_NAME,
        Place.Field.LOCATION,
        Place.Field.VIEWPORT,
        Place.Field.WEBSITE_URI,
        Place.Field.INTERNATIONAL_PHONE_NUMBER,
        Place.Field.RATING,
        Place.Field.PRICE_LEVEL,
        Place.Field.TYPES
    )

    /**
     * Converts the selector index to minutes: the default index 3 gives (3 + 1) * 10 = 40, and a
     * missing view counts as index 0, giving 10.
     */
    private fun getTravelTime(): Int = ((commuteTravelTime?.selection ?: 0) + TRAVEL_TIME_INDEX_SHIFT) * TRAVEL_TIME_INCREMENTS

    private fun hideSoftKeyboard() {
        // Hiding the keyboard and then clearing focus also fires the focus listener, which hides
        // the current-location card.
        inputMethodManager?.hideSoftInputFromWindow(commuteDestination?.windowToken, 0)
        commuteDestination?.clearFocus()
    }

    private fun hideSuggestions() {
        autocompleteLocationView?.visibility = GONE
        progressBar?.visibility = GONE
        suggestions?.visibility = VISIBLE
    }

    private fun initLocationSuggestion() {
        progressBar = group?.findViewById(R.id.srp_commute_panel_progress_bar)
        autocompleteLocationView = group?.findViewById(R.id.srp_commute_panel_autocomplete_view)
        val locationsListView: ListView? = group?.findViewById(R.id.srp_commute_panel_location_list)

        // The adapter queries the same PlacesClient, so placesClient must already be created
        // before this runs; each row uses the given layout and its location text view.
        placeAdapter = PlaceAutocompleteAdapter(
            group?.context, placesClient,
            R.layout.search_editor_commute_location_list_item,
            R.id.location, -1
        ).apply { setStyleType(0) }
        locationsListView?.adapter = placeAdapter
        // Tapping a row fetches the full details of that prediction.
        locationsListView?.setOnItemClickListener { adapterView, _, position, _ ->
            processPlaceSelection(placeAdapter?.getItem(position))
        }
    }

    private fun onCommuteChanged() {
        setCommuteOptions()
    }

    private fun onPlaceCallFailure() {
        showMessage(R.string.commute_loc_error)
    }

    private fun onPlaceCallSuccess(response: FetchPlaceResponse?) {
        // A null response is handled the same way as a failed call.
        if (response == null) {
            onPlaceCallFailure()
            return
        }
        // On success the address replaces the query text without a new lookup, the list and
        // keyboard are hidden, and the options are sent with the current travel time.
        val place = transformGooglePlaceUseCase(response.place)
        selectedPlace = place
        selectedPlace?.apply {
            address?.let {
                setSearchEditTextWithoutAutocompleteLookup(it)
            }
        }
        hideSuggestions()
        hideSoftKeyboard()
        setCommuteOptions()
    }

    private fun processPlaceSelection(item: AutocompletePrediction?) {
        if (item == null) {
            showMessage(R.string.commute_loc_error)
            return
        }
        // The request reuses the adapter's session token, so the typed queries and this fetch
        // belong to one Places session.
        val placeRequest = FetchPlaceRequest.builder(item.placeId, getMovePlaceFieldList())
            .setSessionToken(placeAdapter?.sessionToken)
            .build()

        // The fetch is asynchronous; the listeners run later, and nothing happens if the client is
        // null.
        placesClient?.fetchPlace(placeRequest)
            ?.addOnSuccessListener { response ->
                onPlaceCallSuccess(response)
            }
            ?.addOnFailureListener {
                onPlaceCallFailure()
            }

        // The token is reset as soon as the request is issued, not when it completes, so the next
        // typing starts a fresh session.
        placeAdapter?.resetSessionToken()
    }

    private fun processSearchTextChange() {
        // Trimming makes whitespace-only input follow the empty branch.
        val searchText = commuteDestination?.text.toString().trim()
        if (!TextUtils.isEmpty(searchText)) {
            if (!isCurrentLocationSearch) {
                currentLocation?.visibility = GONE
                searchClearImageView?.visibility = VISIBLE
                showSuggestions(searchText)
            } else {
                currentLocation?.visibility = GONE
                searchClearImageView?.visibility = VISIBLE
            }
        } else {
            // Empty text resets the fragment's options, shows the current-location card, disables
            // travel time and hides the list.
            abstractSelectorSearchEditorTabFragment?.resetCommuteEditorOptions()
            currentLocation?.visibility = VISIBLE
            commuteTravelTime?.isEnabled = false
            searchClearImageView?.visibility = GONE
            hideSuggestions()
        }
    }

    /**
     * Does nothing until a place is chosen; it then enables the selector and sends the
     * current-location flag, the place and the minutes from getTravelTime.
     */
    private fun setCommuteOptions() {
        selectedPlace?.apply {
            commuteTravelTime?.isEnabled = true
            commuteTravelTime?.isFocusable = true
            abstractSelectorSearchEditorTabFragment?.setEditorCommuteOptions(
                isCurrentLocationSearch,
                this,
                getTravelTime()
            )
        }
    }

    private fun setSearchEditTextWithoutAutocompleteLookup(text: String) {
        // Detaching the watcher keeps setText from calling processSearchTextChange, which would
        // otherwise open suggestions for an address that is already resolved.
        commuteDestination?.removeTextChangedListener(searchTextWatcher)
        commuteDestination?.setText(text)
        commuteDestination?.addTextChangedListener(searchTextWatcher)
    }

    private fun showMessage(message: Int) {
        // The message is placed at the top of the screen, pushed down by Y_OFFSET.
        val toast = Toast.makeText(group?.context, message, 0)
        toast.setGravity(Gravity.TOP, 0, Y_OFFSET)
        toast.show()
    }

    private fun showSuggestions(searchText: String) {
        placeAdapter?.filter?.filter(searchText)
        autocompleteLocationView?.visibility = VISIBLE
    }

    /**
     * Must be called before any other method; it binds views, creates the Places client, installs
     * listeners, then builds the suggestion list.
     */
    fun initialize(
        viewGroup: ViewGroup,
        scrollView: NestedScrollView?,
        fragment: AbstractSelectorSearchEditorTabFragment
    ) {
        abstractSelectorSearchEditorTabFragment = fragment
        group = viewGroup
        searchEditorTabScrollview = scrollView

        searchEditorCommute = viewGroup.findViewById(R.id.search_editor_commute)
        currentLocationButton = viewGroup.findViewById(R.id.nearby_search_card)
        currentLocation = viewGroup.findViewById(R.id.current_location_commute_editor)
        commuteDestination = viewGroup.findViewById(R.id.srp_commute_panel_edit_text)
        commuteTravelTime = viewGroup.findViewById(R.id.srp_commute_panel_travel_time) as FancyRadioView?
        commuteTravelTime?.setSelection(DEFAULT_TIME_SELECTION)
        commuteTravelTime?.isEnabled = false

        // Any change of value re-sends the commute options through onCommuteChanged.
        commuteTravelTime?.setOnValueChangedListener { fancyRadioView, s, i, i1 -> clickTravelTime() }

        placesClient = Places.createClient(viewGroup.context)

        suggestions = viewGroup.findViewById(R.id.srp_commute_panel_group)
        searchClearImageView = viewGroup.findViewById(R.id.srp_commute_panel_toolbar_clear)

        // Only afterTextChanged acts; the other two callbacks are empty.
        searchTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                processSearchTextChange()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        }
        commuteDestination?.addTextChangedListener(searchTextWatcher)
        searchClearImageView?.setOnClickListener { clearSearch() }
        currentLocationButton?.setOnClickListener {
            clickCurrentLocation(fragment)
        }

        commuteDestination?.setOnFocusChangeListener { _, hasFocus ->
            commuteDestinationFocus(hasFocus)
        }

        val inputMethodManager = viewGroup.context.getSystemService(INPUT_METHOD_SERVICE)
        // The manager is kept for hideSoftKeyboard.
        this.inputMethodManager = inputMethodManager as InputMethodManager

        initLocationSuggestion()
    }

    /**
     * Clears the chosen place, disables the selector and empties the field without a lookup; it
     * does not notify the fragment.
     */
    fun resetCommuteFilter() {
        selectedPlace = null
        commuteTravelTime?.isEnabled = false
        commuteTravelTime?.isFocusable = false
        setSearchEditTextWithoutAutocompleteLookup("")
    }

    fun setCommuteEditorOptions(options: CommuteEditorOptions) {
        selectedPlace = options.mLocation

        // Inverts getTravelTime with integer division: 40 minutes gives 40 / 10 - 1 = 3, and 45
        // also gives 3.
        val travelTimeSelection: Int = (options.mTravelTime / TRAVEL_TIME_INCREMENTS) - TRAVEL_TIME_INDEX_SHIFT
        commuteTravelTime?.setSelection(travelTimeSelection)
        isCurrentLocationSearch = options.mIsCurrentLocationSearch

        selectedPlace?.address?.let {
            setSearchEditTextWithoutAutocompleteLookup(it)
        }

        // The selector is enabled even when the options carry no location.
        commuteTravelTime?.isEnabled = true
        commuteTravelTime?.isFocusable = true
    }

    fun setCurrentLocation() {
        // The placeholder place holds only the localized current-location label as its address;
        // the flag set below keeps later edits of that text from opening suggestions.
        selectedPlace = GooglePlace()
        selectedPlace?.address = abstractSelectorSearchEditorTabFragment?.getString(R.string.current_location_commute_editor)
        isCurrentLocationSearch = true

        abstractSelectorSearchEditorTabFragment?.getString(R.string.current_location_commute_editor)?.let {
            setSearchEditTextWithoutAutocompleteLookup(it)
        }

        hideSoftKeyboard()
        // Sends the placeholder place to the fragment with the flag set to true.
        setCommuteOptions()
    }

    /**
     * Every callback is a no-op, and the continue check returns false for every location.
     */
    class LocationCallback(activity: Activity, locationManager: LocationManager) :
        BaseLocationManagerCallBack(activity, locationManager) {
        override fun onLocationUpdatesStarted() {}

        override fun onCachedLocationAvailable(location: Location) {}

        override fun onLocationUpdateShouldContinueSendingUpdates(location: Location?): Boolean {
            return false
        }
    }

    /**
     * The travel-time constants map selector indexes to minutes in steps of 10, shifted by one so
     * index 0 means 10 minutes.
     */
    companion object {
        private const val TRAVEL_TIME_INCREMENTS = 10

        private const val TRAVEL_TIME_INDEX_SHIFT = 1

        private const val Y_OFFSET = 400

        private const val DEFAULT_TIME_SELECTION = 3

        private const val MINUTE_MULTIPLIER = 10
    }
}
