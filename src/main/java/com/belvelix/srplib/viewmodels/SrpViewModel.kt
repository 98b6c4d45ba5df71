/*
 * Holds the state of a search results screen and turns search-editor and map events into
 * SearchFilter objects, which applyFilter stores and passes to executeSearch. A SearchRepository
 * built from the four injected services does the work in viewModelScope coroutines, and its
 * suggestion, result, location-search and location-query LiveData objects are exposed here by
 * reference. The current filter is the shared state: suggestions, sorts, map pans and drawn
 * polygons each start from a builder copy of it, so several of those paths need a filter to be set
 * first. A response cached through setResponse lets applyFilter replay results instead of
 * searching again when the filter has not changed.
 */
package com.belvelix.srplib.viewmodels

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.androidlib.view.SortSpinner
import com.belvelix.graphql.IGraphQLManager
import com.belvelix.functional.rdc_map.util.LatLngConvertors
import com.belvelix.realtor.gps.RxGpsManager
import com.belvelix.realtor_core.javalib.model.SearchResponse
import com.belvelix.realtor_core.javalib.model.domain.GeoPolygon
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.LocationQueryResponse
import com.belvelix.realtor_core.javalib.model.domain.SearchFilter
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo
import com.belvelix.realtor_core.javalib.model.responses.LocationSearchResponse
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestionResponse
import com.belvelix.realtor_core.javalib.search.SearchManager
import com.belvelix.realtor_core.javalib.search.SrpPathProcessors
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.searcheditor.ISearchEditor
import com.belvelix.searcheditor.ISearchEditorCallback
import com.belvelix.searcheditor.SearchEditorSelections
import com.belvelix.searchresults.ISearchResultsMapCallback
import com.belvelix.srplib.SrpActivity
import com.belvelix.srplib.data.SearchRepository
import java.util.Arrays
import kotlinx.coroutines.launch

/**
 * Implements both the search-editor and the map callbacks, so one instance receives typed text,
 * editor searches and map gestures; callbacks with empty bodies ignore their events.
 */
open class SrpViewModel(
  private val mapiGateway: IAwsMapiGateway,
  private val graphQLManager: IGraphQLManager,
  private val searchManager: SearchManager,
  private val gpsManager: RxGpsManager
) : ViewModel(),
  ISearchEditorCallback,
  ISearchResultsMapCallback {

  /**
   * One repository per view model; the LiveData fields below are the repository's own objects, so
   * observers see whatever it posts.
   */
  private val repository = SearchRepository(mapiGateway, graphQLManager, gpsManager)

  private val suggestionsLiveData: MutableLiveData<LocationSuggestionResponse> =
    repository.suggestions
  /**
   * handleResponse posts to this same LiveData, so fresh repository results and replayed cached
   * results reach the same observers.
   */
  private var responseLiveData: MutableLiveData<SearchResponse> = repository.searchResults
  /**
   * Cached response compared against in applyFilter; only setResponse writes it, and while it is
   * null every applyFilter call is treated as a new search.
   */
  private var searchResponse: SearchResponse? = null
  private var selectedSuggestion: LocationSuggestion? = null
  private var currentFilter: SearchFilter? = null
  private var searchUri: Uri? = null
  /**
   * Computed in applyLocationSuggestion and copied into map-pan filters by searchMapBounds, so
   * panning keeps the mode of the chosen location.
   */
  private var newYorkExperience = false
  private var locationChanged = false
  private var panSearch = false
  /**
   * Set to true by handleResponse on an empty listing list; only setNoListings sets it back.
   */
  private var noListings = false
  private var searchInProgress = false
  private var pendingText: String? = null
  private var pendingFilter: SearchFilter? = null

  private val locationSearchLiveData: MutableLiveData<LocationSearchResponse> =
    repository.locationSearchResults
  private val locationQueryLiveData: MutableLiveData<LocationQueryResponse> =
    repository.locationQueryResults
  private val closeLiveData = MutableLiveData<Boolean>()
  private val loadingLiveData = MutableLiveData<Boolean>()
  private val searchingLiveData = MutableLiveData<Boolean>()
  private val progressLiveData = MutableLiveData<Boolean>()
  private val countLiveData = MutableLiveData<Int>()

  private var searchText: String? = ""

  init {
    // Accessed only; the value is not kept.
    repository.updatedRows
  }

  /**
   * Rebuilds the current filter with the expanded radius and reapplies it; because the filter now
   * differs, applyFilter runs a new search. Reached from handleResponse when a response has no
   * listing list and a search URI is set.
   */
  private fun expandSearchRadius() {
    currentFilter = currentFilter?.builderCopy?.setRadius(SrpActivity.EXPANDED_SEARCH_RADIUS_MILES)?.build()
    applyFilter(currentFilter)
  }

  /**
   * Keeps structured location and the chosen sort across editor searches: if the new location
   * equals the old builder's squashedCityState, the free-text location is dropped and city, state
   * and county are copied from the old filter. The sort is always taken from the old filter, and
   * with no current filter it becomes null.
   */
  private fun mergeFilter(newFilter: SearchFilter): SearchFilter? {
    val oldFilter = currentFilter?.builderCopy
    val retval = newFilter.builderCopy
    val location = newFilter.location
    if (location != null) {
      if (location == oldFilter?.squashedCityState) {
        retval.setLocation(null)
        retval.setCity(oldFilter?.city)
        retval.setState(oldFilter?.state)
        retval.setCounty(oldFilter?.county)
      }
    }
    retval.setSort(oldFilter?.sort)
    return retval.build()
  }

  fun getResultCount(): Int {
    return repository.getMatchingRowCount(currentFilter)
  }

  fun getSearchText(): String? {
    return searchText
  }

  /**
   * isBuildingSearch returns true only when searchUri is non-null, which makes the dereference
   * here hold.
   */
  fun getBuildingName(): String? {
    return if (isBuildingSearch()) {
      searchUri!!.getQueryParameter("building_name")
    } else null
  }

  fun getCloseLiveData(): MutableLiveData<Boolean> {
    return closeLiveData
  }

  fun getLoadingLiveData(): MutableLiveData<Boolean> {
    return loadingLiveData
  }

  fun getCountLiveData(): MutableLiveData<Int> {
    return countLiveData
  }

  fun getProgressLiveData(): MutableLiveData<Boolean> {
    return progressLiveData
  }

  fun getPendingFilter(): SearchFilter? {
    return pendingFilter
  }

  fun getPendingText(): String? {
    return pendingText
  }

  /**
   * parseBoolean is true only for the text "true" in any case; a missing parameter yields null,
   * which parses as false.
   */
  fun isBuildingSearch(): Boolean {
    return if (searchUri == null) false else java.lang.Boolean.parseBoolean(
      searchUri!!.getQueryParameter("is_building")
    )
  }

  fun isSearchInProgress(): Boolean {
    return searchInProgress
  }

  /**
   * Clears the selected suggestion so getSelectedSuggestion no longer reports an earlier location;
   * the call returns before the nearby search finishes.
   */
  fun findNearby() {
    selectedSuggestion = null
    viewModelScope.launch {
      repository.searchNearby()
    }
  }

  /**
   * Starts from a copy of the current filter, or a fresh builder when none is set, so non-location
   * options such as sort survive while every location field, the radius and the visible region are
   * cleared.
   */
  fun applyLocationSuggestion(locationSuggestion: LocationSuggestion) {

    selectedSuggestion = locationSuggestion
    val suggestedType = locationSuggestion.areaType
    val builder = currentFilter?.builderCopy ?: SearchFilterBuilder()

    /* Clear old search options from this location suggestion */
    builder.setMlsId(null)
    builder.setLocation(null)
    builder.setSchoolDistrictId(null)
    builder.setSchoolId(null)
    builder.setCounty(null)
    builder.setCity(null)
    builder.setState(null)
    builder.setPostalCode(null)
    builder.clearVisibleRegion()
    builder.setRadius(null)
    builder.setPropertyStatus(PropertyStatus.for_sale)
    // areaType is compared with each enum's toString text; an unmatched or null type falls to the
    // final branch and searches by city and state.
    if (LocationSuggestionResponse.AreaType.school_district.toString() == suggestedType) {
      builder.setLocation(locationSuggestion.suggestedText)
      builder.setSchoolDistrictId(locationSuggestion.schoolDistrictId)
    } else if (LocationSuggestionResponse.AreaType.school.toString() == suggestedType) {
      builder.setLocation(locationSuggestion.suggestedText)
      builder.setSchoolId(locationSuggestion.schoolId)
    } else if (LocationSuggestionResponse.AreaType.county.toString() == suggestedType) {
      builder.setCounty(locationSuggestion.county)
      builder.setState(locationSuggestion.stateCode)
    } else if (LocationSuggestionResponse.AreaType.address.toString() == suggestedType) {
      // For example line "12 Main St", city "Springfield", stateCode "IL" and postalCode "62701"
      // give the location "12 Main St, Springfield, IL 62701".
      builder.setLocation(
        locationSuggestion.line + ", " + locationSuggestion.city + ", " + locationSuggestion.stateCode + " " + locationSuggestion.postalCode
      )
      // An address search leaves the property status unset instead of the for_sale status set
      // above.
      builder.setPropertyStatus(null)
    } else if (LocationSuggestionResponse.AreaType.postal_code.toString() == suggestedType) {
      builder.setPostalCode(locationSuggestion.postalCode)
    } else {
      builder.setCity(locationSuggestion.city)
      builder.setState(locationSuggestion.stateCode)
    }
    // Derived from the finished builder so the stored flag and the filter agree; locationChanged
    // is left set for callers to read and reset.
    newYorkExperience = SrpPathProcessors.isNewYorkSearch(builder)
    builder.setNewYorkExperience(newYorkExperience)
    locationChanged = true
    applyFilter(builder.build())
  }

  /**
   * Three cases: a non-empty listing list is posted; an empty list sets noListings and is still
   * posted; a null response or null list widens the radius only when a search URI is set,
   * otherwise nothing is posted.
   */
  fun handleResponse(response: SearchResponse?) {
    if (response?.listings != null && response.listings.size > 0) {
      responseLiveData.postValue(response)
    } else if (response?.listings != null && response.listings.size == 0) {
      noListings = true
      responseLiveData.postValue(response)
    } else if (searchUri != null) {
      expandSearchRadius()
    }
  }

  /**
   * Requires a current filter, and only acts when that filter already has a non-empty sort
   * different from selectedSort; the new sort is the spinner's mapping of sortOptions[index], not
   * selectedSort itself.
   */
  fun applySortOption(sortSpinner: SortSpinner, sortOptions: List<String>, index: Int, selectedSort: String) {
    val filter = currentFilter?.builderCopy
    if (Strings.isNonEmpty(filter!!.sort)) {
      if (filter.sort != selectedSort) {
        val newFilter =
          filter.setSort(sortSpinner.getSortOptionForMapi(sortOptions[index])).build()
        applyFilter(newFilter)
      }
    }
  }

  /**
   * The point text is passed through unchanged; onUserMapPanSearch supplies the map center's
   * toString.
   */
  fun performLocationSearch(point: String) {
    viewModelScope.launch {
      repository.fetchLocationSearch(point)
    }
  }

  /**
   * postValue lets this be called from any thread; runSearch uses it to post false.
   */
  override fun close(value: Boolean) {
    closeLiveData.postValue(value)
  }

  fun getSearchingLiveData(): MutableLiveData<Boolean> {
    return searchingLiveData
  }

  /**
   * Requires a current filter and non-null bounds. The viewport is set from the converted
   * northeast and southwest corners, the zoom is recorded, the builder is prepared for a pan
   * search and the New York flag is restored before the filter is applied.
   */
  fun searchMapBounds(bounds: LatLngBounds?, zoom: Int) {
    val filter = currentFilter?.builderCopy
    filter?.setCurrentMapViewportBounds(
      LatLngConvertors.toRealtorLatLong(bounds!!.northeast),
      LatLngConvertors.toRealtorLatLong(bounds!!.southwest)
    )
    filter?.setZoom(zoom)
    filter?.prepareMapPanSearch()
    filter?.setNewYorkExperience(newYorkExperience)
    applyFilter(filter!!.build())
  }

  fun getLocationQueryLiveData(): MutableLiveData<LocationQueryResponse> {
    return locationQueryLiveData
  }

  fun getLocationSearchLiveData(): MutableLiveData<LocationSearchResponse> {
    return locationSearchLiveData
  }

  open fun checkListings() {
    if (searchResponse != null && searchResponse?.listings != null) {
      searchResponse?.listings?.size!!
    }
  }

  /**
   * Filters are compared with equals; a different filter, or no cached response, stores the filter
   * and searches unless it wants polygon bounds, in which case it is only stored. The same filter
   * with a cached response replays that response with no repository call.
   */
  fun applyFilter(newFilter: SearchFilter?) {
    if (newFilter != currentFilter || searchResponse == null) {
      currentFilter = newFilter
      if (!currentFilter!!.doesSearchWantPolygonBounds()) {
        executeSearch(newFilter)
      }
    } else {
      // Resend the last search result.
      handleResponse(searchResponse)
    }
  }

  fun getCurrentFilter(): SearchFilter? {
    return currentFilter
  }

  fun getSearchUri(): Uri? {
    return searchUri
  }

  /**
   * Until this is called, applyFilter never takes its replay branch.
   */
  fun setResponse(response: SearchResponse?) {
    searchResponse = response
  }

  companion object {
    /**
     * Gives code holding a model access to its private repository.
     */
    fun getRepository(model: SrpViewModel) : SearchRepository {
      return model.repository
    }
  }

  fun isPanSearch(): Boolean {
    return panSearch
  }

  fun isLocationChanged(): Boolean {
    return locationChanged
  }

  fun setLocationChanged(locationChanged: Boolean) {
    this.locationChanged = locationChanged
  }

  override fun dismissMapLayerOptionsCard() {
    super.dismissMapLayerOptionsCard()
  }

  override fun getGoogleMapOptions(): GoogleMapOptions? {
    return null
  }

  override fun getGoogleMapPaddingTop(): Int {
    return 0
  }

  /**
   * Requires a current filter; isRentSearch below has the same requirement.
   */
  override fun isBuySearch(): Boolean {
    return currentFilter!!.isBuySearch()
  }

  override fun isRentNotificationSearch(): Boolean {
    return false
  }

  override fun isRecentlySoldSearch(): Boolean {
    return false
  }

  override fun isIdSearch(): Boolean {
    return false
  }

  override fun isRentSearch(): Boolean {
    return currentFilter!!.isRentSearch()
  }

  override fun onCardPagerItemClick(realtyEntity: RealtyEntity?, realtyEntitiesOrNull: List<RealtyEntity>?) {
  }

  override fun onCurrentLocationClick(latLngBounds: LatLngBounds?) {
    // The current-location button runs a map-bounds search at the fixed zoom 10.
    searchMapBounds(latLngBounds, 10)
  }

  /**
   * Only rectPolygon is used, wrapped as a single GeoPolygon; the builder is prepared for a
   * polygon search before the polygons are set, then applied.
   */
  override fun onDrawingComplete(
    ll: LatLong?,
    count: Int,
    distance: Int,
    boundsCoords: List<LatLong?>?,
    rectPolygon: List<LatLong?>?,
    zoomLevel: Float,
  ) {
    val filter = currentFilter?.builderCopy
    filter!!.preparePolygonSearch()
    filter.setPolygons(Arrays.asList(GeoPolygon(rectPolygon)))
    applyFilter(filter.build())
  }

  override fun onFloodHeatMapLegendClose() {
  }

  override fun onForceMapViewSearch(latLngBounds: LatLngBounds, zoomLevel: Float) {
    // A forced map-view search takes the same path as a user pan.
    onUserMapPanSearch(latLngBounds, zoomLevel)
  }

  override fun onHowLoudTextClicked() {
    super.onHowLoudTextClicked()
  }

  override fun onMapReady() {
  }

  override fun onNoiseHeatMapLegendClose() {
  }

  fun onCenterChanged(lat: Double, lng: Double) {
  }

  override fun onNoResults() {
  }

  override fun onPinClick(realtyEntitiesOrNull: List<RealtyEntity>?) {
  }

  override fun onSchoolSearch(
    schoolInfo: ISchoolInfo?,
    ll: LatLong?,
    count: Int,
    distance: Int,
    boundsCoords: List<LatLong?>?,
    rectPolygon: List<LatLong?>?,
    zoomLevel: Float,
  ) {
  }

  override fun onPropertyRenderingComplete() {
  }

  override fun onRenderingComplete() {
  }

  override fun onRiskFactorTextClicked() {
    super.onRiskFactorTextClicked()
  }

  /**
   * The zoom is truncated toward zero, so 12.7 becomes 12, then a location search starts for the
   * bounds' center.
   */
  override fun onUserMapPanSearch(latLngBounds: LatLngBounds, zoomLevel: Float) {
    searchMapBounds(latLngBounds, zoomLevel.toInt())
    performLocationSearch(latLngBounds.center.toString())
  }

  override fun onViewportSettled(latLngBounds: LatLngBounds?, leftPadding: LatLong?, topPadding: Float) {
  }

  override fun onWildfireHeatMapLegendClose() {
  }

  override fun openMapOptionsDrawer() {
  }

  /**
   * Goes straight to the repository, bypassing applyFilter, so a preview leaves currentFilter and
   * the cached response unchanged.
   */
  override fun runPreviewSearch(selections: SearchEditorSelections?, editor: ISearchEditor?) {
    viewModelScope.launch {
      repository.refreshSearch(selections?.toSearchFilter())
    }
  }

  override fun runSearch(selections: SearchEditorSelections?, suppressExitAnimation: Boolean) {
    // Requires non-null selections.
    val editorSelectionsFilter = selections!!.toSearchFilter()
    val filter = editorSelectionsFilter
    if (suppressExitAnimation) {
      close(false)
    }
    // With an empty MLS id and no location there is nothing to search, so the editor closes (when
    // suppressed) without a search.
    if (Strings.isEmpty(filter?.mlsId) && filter?.location == null) {
      return
    }
    selectedSuggestion = null
    // A search that shows the exit animation is recorded as a pan search.
    panSearch = !suppressExitAnimation
    // applyFilter stores the merged filter and searches when it differs from currentFilter or
    // when no response is cached; otherwise it replays the cached one.
    applyFilter(mergeFilter(filter!!))
  }

  override fun searchHereButtonClicked(latLngBounds: LatLngBounds?) {
  }

  override fun requestLocationSuggestions(text: String?, editor: ISearchEditor?) {
    // The text is stored first because the fetch reads it back through getSearchText; the editor
    // argument is ignored.
    setSearchText(text)

    viewModelScope.launch {
      repository.fetchLocationSuggestions(getSearchText())
    }
  }

  override fun setFloatingButtonBarVisibility(isVisible: Boolean) {}

  override fun setShouldHideAppbarShadow(isVisible: Boolean) {}

  override fun setupSearchResultsMapView() {
  }

  fun setPanSearch(panSearch: Boolean) {
    this.panSearch = panSearch
  }

  fun getSelectedSuggestion(): LocationSuggestion? {
    return selectedSuggestion
  }

  fun getResponseLiveData(): MutableLiveData<SearchResponse> {
    return responseLiveData
  }

  fun setNewYorkExperience(newYorkExperience: Boolean) {
    this.newYorkExperience = newYorkExperience
  }

  fun setSearchText(searchText: String?) {
    this.searchText = searchText
  }

  fun hasNoListings(): Boolean {
    return noListings
  }

  fun setNoListings(value: Boolean) {
    noListings = value
  }

  /**
   * The filter is written only when set, so restoring code must handle a missing
   * "CurrentSearchFilter" key; "FiltersVisible" is always written. putSerializable needs
   * SearchFilter to be Serializable.
   */
  open fun saveState(outState: Bundle, filterVisible: Boolean) {
    if (currentFilter != null) {
      outState.putSerializable("CurrentSearchFilter", currentFilter)
    }
    outState.putBoolean("FiltersVisible", filterVisible)
  }

  /**
   * Does not touch currentFilter, so calling it directly does not change what applyFilter later
   * compares against.
   */
  fun executeSearch(filter: SearchFilter?) {

    viewModelScope.launch {
      repository.loadSearchResults(filter)
    }
  }

  fun getSuggestionsLiveData(): MutableLiveData<LocationSuggestionResponse> {
    return suggestionsLiveData
  }

}
