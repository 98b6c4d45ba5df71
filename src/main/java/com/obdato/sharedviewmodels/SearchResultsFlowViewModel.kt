/*
 * Passes search-results events between screens by setting one sealed-state value on one of five
 * LiveData streams: list, map, floating button, promo and map experience. Observers of each stream
 * react to the latest value. Most methods only wrap their arguments in a state object and assign
 * it with setValue, so they must be called on the main thread. A stream keeps only its latest
 * value, so an observer that was inactive while several events arrived gets only the last one, and
 * an observer that attaches later gets the last one too. The fly-around flag is read once at
 * construction, and the fly-around click goes straight to analytics instead of through a stream.
 */
package com.obdato.sharedviewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.androidlib.util.FlyAroundUtils
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.flyaround.GetFlyAroundForSrpFeatureFlagUseCase
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds the instance and injects the use case. As a ViewModel, it and its stream values
 * outlive configuration changes of the screens that observe it.
 */
@HiltViewModel
class SearchResultsFlowViewModel @Inject constructor(
    getFlyAroundForSrpFeatureFlagUseCase: GetFlyAroundForSrpFeatureFlagUseCase,
) : ViewModel() {

    /**
     * Carries list-side commands such as setup, paging, tracking and nav-bar changes. The type
     * allows null, but no method here sets null.
     */
    private val listViewState = MutableLiveData<ListViewState?>()
    /**
     * Searches, school-layer changes, location clicks and the app-bar shadow toggle all share this
     * stream. A shadow change set while the map observer is inactive therefore replaces a pending
     * search request.
     */
    private val mapViewState = MutableLiveData<MapViewState?>()
    private val buttonViewState = MutableLiveData<ButtonViewState?>()
    private val torsaZoPromoState = MutableLiveData<TorsaZoPromoState?>()
    private val mapExperienceState = MutableLiveData<MapExperienceState?>()

    /**
     * Evaluated once when the view model is created. isFlyAroundEnabled returns this cached value,
     * so a flag change during the view model's lifetime is not picked up.
     */
    private val flyAroundEnabled: Boolean = getFlyAroundForSrpFeatureFlagUseCase.invoke()

    /**
     * Each getter exposes its stream as read-only LiveData, so only this class can post states.
     */
    fun getButtonViewState(): LiveData<ButtonViewState?> {
        return buttonViewState
    }

    fun getListViewState(): LiveData<ListViewState?> {
        return listViewState
    }

    fun getMapExperienceState(): LiveData<MapExperienceState?> {
        return mapExperienceState
    }

    fun getMapViewState(): LiveData<MapViewState?> {
        return mapViewState
    }

    fun getTorsaZoPromoState(): LiveData<TorsaZoPromoState?> {
        return torsaZoPromoState
    }

    fun isFlyAroundEnabled(): Boolean {
        return flyAroundEnabled;
    }

    /**
     * Forwards the drawn shape and the search points unchanged. Unlike the school search, both
     * lists must be non-null here.
     */
    fun onDrawingCompleteSearch(
        mapCenter: LatLong?,
        latSpan: Int,
        lonSpan: Int,
        latLongDrawList: List<LatLong?>,
        latLongSearchList: List<LatLong?>,
        radius: Float,
    ) {
        mapViewState.value = MapViewState.OnDrawingCompleteSearch(
            mapCenter,
            latSpan,
            lonSpan,
            latLongDrawList,
            latLongSearchList,
            radius
        )
    }

    fun onEditSearchEmpty() {
        listViewState.value = ListViewState.OnEditSearchEmptyState
    }

    fun onForceMapViewSearch(rectPolygon: LatLngBounds?) {
        mapViewState.value = MapViewState.OnForceMapViewSearch(rectPolygon)
    }

    fun onNeighborhoodLocationSearch(neighborhoodLocation: String) {
        mapViewState.value = MapViewState.OnNeighborhoodLocationSearch(neighborhoodLocation)
    }

    fun onNoResults() {
        mapViewState.value = MapViewState.OnNoResults
    }

    fun onPostalCodeLocationSearch(postalCode: String) {
        mapViewState.value = MapViewState.OnPostalCodeLocationSearch(postalCode)
    }

    fun onRenderingComplete() {
        mapViewState.value = MapViewState.OnRenderingCompleteState
    }

    /**
     * Same geometry as a drawing search plus the school. Here the point lists may be null and the
     * radius is named in meters.
     */
    fun onSchoolSearch(
        schoolInfo: ISchoolInfo?,
        mapCenter: LatLong?,
        latSpan: Int,
        lonSpan: Int,
        latLongDrawList: List<LatLong?>?,
        latLongSearchList: List<LatLong?>?,
        pointRadiusMeters: Float,
    ) {
        mapViewState.value = MapViewState.OnSchoolSearch(
            schoolInfo,
            mapCenter,
            latSpan,
            lonSpan,
            latLongDrawList,
            latLongSearchList,
            pointRadiusMeters
        )
    }

    fun onSearchHereButtonClicked(bounds: LatLngBounds?) {
        mapViewState.value = MapViewState.OnSearchHereButtonClicked(bounds)
    }

    /**
     * Carries the visible bounds, the center and the zoom together, so the observer gets one
     * consistent snapshot of the map.
     */
    fun onUserMapPan(
        rectPolygon: LatLngBounds?,
        mapCenter: LatLong?,
        zoom: Float,
    ) {
        mapViewState.value = MapViewState.OnUserMapPanSearch(rectPolygon, mapCenter, zoom)
    }

    /**
     * All arguments are non-null here, unlike most other map events. selections is passed as
     * given, so the observer sees whatever set the caller holds.
     */
    fun onUpdateMapSchoolLayer(
        latLngBounds: LatLngBounds,
        mapCenter: LatLong,
        rating: Int,
        selections: Set<String>,
    ) {
        mapViewState.value =
            MapViewState.OnUpdateMapSchoolLayer(latLngBounds, mapCenter, rating, selections)
    }

    fun disableMapSchoolLayer() {
        mapViewState.value = MapViewState.OnDisableMapSchoolLayer
    }

    fun onCurrentLocationClick() {
        mapViewState.value = MapViewState.OnCurrentLocationClick
    }

    fun setFloatingButtonBarVisibility(visible: Boolean) {
        buttonViewState.value = ButtonViewState.SetFloatingButtonBarVisibility(visible)
    }

    fun setShouldHideAppbarShadow(hide: Boolean) {
        mapViewState.value = MapViewState.SetShouldHideAppbarShadow(hide)
    }

    fun setUpSearchResultsListView() {
        listViewState.value = ListViewState.SetUpSearchResultsListViewState
    }

    fun setupSearchResultsMapView() {
        mapViewState.value = MapViewState.SetupSearchResultsMapView
    }

    /**
     * Posts the same singleton each time. LiveData still notifies active observers because it does
     * not compare values, so a repeated show request is delivered again.
     */
    fun showTorsaZoPromo() {
        torsaZoPromoState.value = TorsaZoPromoState.ShowTorsaZoPromo
    }

    /**
     * Shares a stream with ShowTorsaZoPromo, so reporting the showing state replaces a pending show
     * request.
     */
    fun setTorsaZoPromoShowing(showing: Boolean) {
        torsaZoPromoState.value = TorsaZoPromoState.TorsaZoPromoShowing(showing)
    }

    fun trackSrpPageEvents() {
        listViewState.value = ListViewState.TrackSrpPageEventsState
    }

    fun pageMoreResults() {
        listViewState.value = ListViewState.PageMoreResultsState
    }

    /**
     * The list is passed as given, and its entries may be null. Any filtering is left to the
     * observer.
     */
    fun buildAndSendTrackingEvent(listings: List<RealtyEntity?>) {
        listViewState.value = ListViewState.BuildAndSendTrackingEventState(listings)
    }

    fun unHideBottomNavBar() {
        listViewState.value = ListViewState.UnHideBottomNavBarState
    }

    /**
     * Sends the analytics event at once on the calling thread; no stream is involved. The link
     * name depends on both flags. For example, isMapView true and isRentalsSearch false takes the
     * map-trigger helper with false.
     */
    fun sendFlyAroundClickEvent(propertyId: String, isMapView: Boolean, isRentalsSearch: Boolean) {

        var linkName: String = if (isMapView) {
            FlyAroundUtils.getSrpMapFlyAroundModalTrigger(isRentalsSearch)
        } else {
            FlyAroundUtils.getSrpListFlyAroundModalTrigger(isRentalsSearch)
        }
        AnalyticEventBuilder()
            .setAction(Action.FLY_AROUND_CLICK)
            .setPropertyId(propertyId)
            .setLinkName(linkName)
            .send()
    }

    /**
     * Unlike the per-listing tracking calls, this state carries no data. It only signals that the
     * end of the list was reached.
     */
    fun buildAndSendTrackingEndOfListEvent() {
        listViewState.value = ListViewState.BuildAndSendTrackingEndOfListEvent
    }

    /**
     * Carries a single promoted entity, despite the field's plural name.
     */
    fun buildAndSendPromotedTrackingEvent(listings: RealtyEntity) {
        listViewState.value = ListViewState.BuildAndSendPromotedTrackingEventState(listings)
    }

    /**
     * A null status is forwarded as is, so the observer must handle a missing status.
     */
    fun setMapExperience(propertyStatus: PropertyStatus?) {
        mapExperienceState.value = MapExperienceState.MapExperienceType(propertyStatus)
    }

    /**
     * Has one subtype today. A when over this sealed type is still exhaustive and must grow if a
     * subtype is added.
     */
    sealed class ButtonViewState {
        data class SetFloatingButtonBarVisibility(val visible: Boolean) : ButtonViewState()
    }

    sealed class MapExperienceState {
        data class MapExperienceType(val propertyStatus: PropertyStatus?) : MapExperienceState()
    }


    /**
     * State objects without fields are singletons and compare by identity. Data classes compare by
     * their fields, so two searches with equal arguments are equal values.
     */
    sealed class MapViewState {
        data class OnUserMapPanSearch(
            val rectPolygon: LatLngBounds?,
            val mapCenter: LatLong?,
            val zoom: Float,
        ) : MapViewState()

        object OnRenderingCompleteState : MapViewState()

        data class OnSearchHereButtonClicked(val bounds: LatLngBounds?) : MapViewState()

        data class OnNeighborhoodLocationSearch(val neighborhoodLocation: String) : MapViewState()

        data class OnPostalCodeLocationSearch(val postalCode: String) : MapViewState()

        data class OnUpdateMapSchoolLayer(
            val latLngBounds: LatLngBounds,
            val mapCenter: LatLong,
            val rating: Int,
            val selections: Set<String>,
        ) : MapViewState()

        data class OnSchoolSearch(
            val schoolInfo: ISchoolInfo?,
            val mapCenter: LatLong?,
            val latSpan: Int,
            val lonSpan: Int,
            val latLongDrawList: List<LatLong?>?,
            val latLongSearchList: List<LatLong?>?,
            val pointRadiusMeters: Float,
        ) : MapViewState()

        data class OnDrawingCompleteSearch(
            val mapCenter: LatLong?,
            val latSpan: Int,
            val lonSpan: Int,
            val latLongDrawList: List<LatLong?>,
            val latLongSearchList: List<LatLong?>,
            val radius: Float,
        ) : MapViewState()

        data class OnForceMapViewSearch(val rectPolygon: LatLngBounds?) : MapViewState()

        object OnNoResults : MapViewState()

        object SetupSearchResultsMapView : MapViewState()

        object OnDisableMapSchoolLayer : MapViewState()

        object OnCurrentLocationClick : MapViewState()

        data class SetShouldHideAppbarShadow(val hide: Boolean) : MapViewState()
    }

    /**
     * Every state here is a command for the list screen. Only the two tracking states carry
     * listings.
     */
    sealed class ListViewState {
        object OnEditSearchEmptyState : ListViewState()
        object UnHideBottomNavBarState : ListViewState()
        object TrackSrpPageEventsState : ListViewState()
        object PageMoreResultsState : ListViewState()
        object BuildAndSendTrackingEndOfListEvent : ListViewState()
        data class BuildAndSendTrackingEventState(val listings: List<RealtyEntity?>) : ListViewState()
        data class BuildAndSendPromotedTrackingEventState(val listings: RealtyEntity) : ListViewState()

        object SetUpSearchResultsListViewState : ListViewState()
    }

    /**
     * Declared as a data object, so ShowTorsaZoPromo gets a readable toString and an equals and
     * hashCode suited to a singleton.
     */
    sealed class TorsaZoPromoState {
        data object ShowTorsaZoPromo : TorsaZoPromoState()
        data class TorsaZoPromoShowing(val showing: Boolean) : TorsaZoPromoState()
    }
}
