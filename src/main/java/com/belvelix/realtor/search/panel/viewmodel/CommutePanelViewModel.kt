/*
 * Backs a commute search panel: it restores the last run commute search and the stored destination
 * and traffic choice, resolves a picked place ID into a GooglePlace, and sends analytics events.
 * The view hears results only through three LiveData streams. A selection flows from
 * processPlaceSelection through onFetchPlace to the success or failure handler. Settings are
 * shared by the stored-search emission, setStoredCommuteDestination and trackGo.
 */
package com.belvelix.realtor.search.panel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.belvelix.database.room.datasource.SearchRoomDataSource
import com.belvelix.database.room.table.CommuteSearchRoomModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.searcheditor.domain.TransformGooglePlaceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommutePanelViewModel @Inject constructor(
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val placesClient: PlacesClient,
    private val transformGooglePlaceUseCase: TransformGooglePlaceUseCase
) : ViewModel() {

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    private val _commuteSearchState = MutableLiveData<CommuteSearchState>()
    val commuteSearchState: LiveData<CommuteSearchState> get() = _commuteSearchState

    private val _placeAdapterState = MutableLiveData<PlaceAdapterState>()
    val placeAdapterState: LiveData<PlaceAdapterState> get() = _placeAdapterState

    /**
     * The listeners run when the Places task completes, so the flag is carried along and the go
     * step can follow only a successful fetch.
     */
    private fun onFetchPlace(request: FetchPlaceRequest, processGoAfter: Boolean) {
        placesClient.fetchPlace(request).addOnSuccessListener { response ->
            onPlaceCallSuccess(response, processGoAfter)
        }.addOnFailureListener {
            onPlaceCallFailure()
        }
    }

    private fun onPlaceCallFailure() {
        _viewState.value = ViewState.PlaceCallFailureState
    }

    /**
     * A null response is handled exactly like a failed call.
     */
    private fun onPlaceCallSuccess(response: FetchPlaceResponse?, processGoAfter: Boolean) {
        if (response == null) {
            onPlaceCallFailure()
        } else {
            val place = response.place

            val gPlace = transformGooglePlaceUseCase.invoke(place)
            _commuteSearchState.value = CommuteSearchState.OnGetGooglePlace(gPlace)
            // Both values are set back to back, so an observer that is inactive at this moment
            // later receives only OnProcessGo and never the place.
            if (processGoAfter) {
                _commuteSearchState.value = CommuteSearchState.OnProcessGo
            }
        }
    }

    fun initPlaceAdapter() {
        // Hands the view this same client, so its adapter runs on the injected instance.
        _placeAdapterState.value = PlaceAdapterState.OnInitPlaceAdapter(placesClient)
    }

    fun onPopulateLastSearch() {
        val dataSource = SearchRoomDataSource.getInstance()
        // Reads Room on the caller's thread; the nullable cast lets a missing search pass as null,
        // while a result of another type would throw.
        val roomModel = dataSource.getLastRunCommuteSearch(userStore.memberId) as CommuteSearchRoomModel?

        if (roomModel != null) {
            _commuteSearchState.value = CommuteSearchState.OnGetLastCommuteSearch(roomModel)
        }
        _viewState.value = ViewState.OnHideSuggestions
        _commuteSearchState.value = CommuteSearchState.OnGetStoredCommuteSearch(
            settings.commuteDestination,
            settings.userCommuteWithTraffic
        )
    }

    fun processPlaceSelection(
        placeId: String,
        processGoAfter: Boolean,
        sessionToken: AutocompleteSessionToken?
    ) {
        // Only these fields are requested, so the Place given to the transform use case carries no
        // others.
        val placeFields = listOf(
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

        // The token groups this fetch with the autocomplete queries of the same session.
        val request = FetchPlaceRequest.builder(placeId, placeFields)
            .setSessionToken(sessionToken)
            .build()

        onFetchPlace(request, processGoAfter)
    }

    fun setStoredCommuteDestination(destination: String?) {
        settings.commuteDestination = destination
    }

    fun trackCancel() {
        AnalyticEventBuilder().setAction(Action.COMMUTE_SEARCH_CANCEL).send()
    }

    fun trackGo(travelTime: Int) {
        AnalyticEventBuilder()
            .setAction(Action.COMMUTE_SEARCH_GO)
            .setCommuteSearchTravelTime(travelTime)
            .setCommuteSearchTrafficSwitch(settings.userCommuteWithTraffic)
            .send()
    }

    fun trackTrafficSwitch(commuteWithTraffic: Boolean) {
        AnalyticEventBuilder()
            .setAction(Action.COMMUTE_SEARCH_TRAFFIC_SWITCH)
            .setCommuteSearchTrafficSwitch(commuteWithTraffic)
            .send()
    }

    fun trackTravelTime(travelTime: Int) {
        AnalyticEventBuilder()
            .setAction(Action.COMMUTE_SEARCH_TRAVEL_TIME)
            .setCommuteSearchTravelTime(travelTime)
            .send()
    }

    /**
     * One-shot view signals, kept apart from commute data.
     */
    sealed class ViewState {
        object OnHideSuggestions : ViewState()
        object PlaceCallFailureState : ViewState()
    }

    /**
     * Carries search data to the panel: stored preferences, the last Room search, a resolved
     * place, or a request to run the search.
     */
    sealed class CommuteSearchState {
        data class OnGetStoredCommuteSearch(val storedDest: String?, val storedWithTraffic: Boolean) :
            CommuteSearchState()
        data class OnGetLastCommuteSearch(val commuteSearchRoomModel: CommuteSearchRoomModel) :
            CommuteSearchState()
        data class OnGetGooglePlace(val place: GooglePlace) : CommuteSearchState()
        object OnProcessGo : CommuteSearchState()
    }

    sealed class PlaceAdapterState {
        /**
         * Wraps the client so the view can build its place adapter.
         */
        data class OnInitPlaceAdapter(val placesClient: PlacesClient) : PlaceAdapterState()
    }
}
