/*
 * Answers the search-results map's questions and events for these listings from a criteria object,
 * a camera start and settings that are all fixed at construction. Search-type queries are read
 * from that criteria. A tapped card builds a listing-detail launch intent and hands it to the
 * onCardPagerItemClick lambda, and a pin tap sends one mini-card impression event. Most other map
 * events, such as pans, drawing, school searches and legend closes, are ignored, and the map gets
 * no top padding.
 */
package com.belvelix.realtor.mylistings.callback

import android.content.Intent
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.listingdetail.ListingDetailActivityIntent
import com.belvelix.realtor.main.MainApplication
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.BuySearchCriteria
import com.belvelix.realtor.search.criteria.IdSearchCriteria
import com.belvelix.realtor.search.criteria.RentNotificationSearchCriteria
import com.belvelix.realtor.search.criteria.RentSearchCriteria
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.CurrentView
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.searchresults.ISearchResultsMapCallback
import com.belvelix.searchresults.comparator.DistanceComparator
import java.util.Collections

/**
 * Map callback for these listings. googleMapOptions holds the initial camera target (first) and
 * zoom (second). The is*Search checks test the runtime type of searchCriteria, so subclasses also
 * match; only the recently sold check asks the criteria whether it is a sold search.
 */
public class SearchResultsMapCallback(
    private val listingManager: ListingDetailRepository,
    private val searchCriteria: AbstractSearchCriteria,
    private val onCardPagerItemClick: (Intent) -> Unit,
    private val googleMapOptions: Pair<LatLng, Float>,
    private val settings: ISettings,
) : ISearchResultsMapCallback {
    override fun onMapReady() {
    }

    override fun setupSearchResultsMapView() {
    }

    override fun getGoogleMapPaddingTop(): Int {
        // Zero means the map gets no extra padding at its top edge.
        return 0
    }

    override fun setShouldHideAppbarShadow(shouldHide: Boolean) {
    }

    override fun onRenderingComplete() {
    }

    override fun isBuySearch(): Boolean {
        return searchCriteria is BuySearchCriteria
    }

    override fun isIdSearch(): Boolean {
        return searchCriteria is IdSearchCriteria
    }

    override fun isRecentlySoldSearch(): Boolean {
        return searchCriteria.isSoldSearch()
    }

    override fun isRentNotificationSearch(): Boolean {
        return searchCriteria is RentNotificationSearchCriteria
    }

    override fun isRentSearch(): Boolean {
        return searchCriteria is RentSearchCriteria
    }

    override fun searchHereButtonClicked(bounds: LatLngBounds?) {
    }

    override fun onCardPagerItemClick(
        realtyEntity: RealtyEntity?,
        list: MutableList<RealtyEntity>?
    ) {
        // A null entity does nothing: there is no sort and no intent.
        if (realtyEntity != null) {
            listingManager.G(realtyEntity.propertyIndex)
            // Collections.sort reorders the caller's list in place with a DistanceComparator
            // centred on the tapped entity's lat and lon, so the detail screen receives the list
            // in that order and the caller's own list is left in that order as well.
            Collections.sort(list, DistanceComparator(LatLong(realtyEntity.lat, realtyEntity.lon)))
            // The intent carries the app-wide current criteria from MainApplication together with
            // this callback's own criteria's searchGuid and short description, the label "Map" and
            // the settings, while the null first argument and the true flag are passed as they
            // stand.
            val intent = ListingDetailActivityIntent.getLaunchIntent(
                null,
                MainApplication.getCurrentSearchCriteria(),
                list,
                realtyEntity,
                "Map",
                true,
                searchCriteria.searchGuid,
                searchCriteria.formattedDescriptionWithShortCriteria, settings
            )
            // The owner's lambda starts the screen, so this class needs no Activity or Context of
            // its own.
            onCardPagerItemClick.invoke(intent)
        }
    }

    /**
     * Defers to the default implementation in ISearchResultsMapCallback, as do the two overrides
     * that follow.
     */
    override fun onHowLoudTextClicked() {
        super.onHowLoudTextClicked()
    }

    override fun onRiskFactorTextClicked() {
        super.onRiskFactorTextClicked()
    }

    override fun dismissMapLayerOptionsCard() {
        super.dismissMapLayerOptionsCard()
    }

    override fun onPinClick(list: MutableList<RealtyEntity>?) {
        // A null or empty list sends nothing, and only the first entity is reported, however many
        // entities the list holds.
        if (list != null && !list.isEmpty()) {
            val listing = list[0]
            // The list may hold null entries, and a null first entry also sends nothing.
            listing?.let { listing ->
                AnalyticEventBuilder()
                    .setAction(Action.SRP_MINI_CARD_IMPRESSION)
                    .setCurrentView(CurrentView.MAPVIEW)
                    .addMapiTrackingListItem(searchCriteria.searchResults.metaTracking)
                    .addMapiTrackingListItem(listing.tracking)
                    .setRealtyEntity(listing)
                    .setPageNumber(listing.page_no)
                    .setRank(listing.rank)
                    .setSiteSection(
                        PropertyStatus.getPropertyStatusForTracking(
                            searchCriteria.propertyStatus
                        )
                    )
                    .setCurrentView(CurrentView.MAPVIEW)
                    .setPosition(ClickPosition.RESULT.position)
                    .setClickAction(ClickAction.PIN.action)
                    .setSearchId(searchCriteria.searchGuid)
                    .send()
            }
        }
    }

    override fun onCurrentLocationClick(bounds: LatLngBounds?) {
    }

    override fun getGoogleMapOptions(): GoogleMapOptions {
        // A new GoogleMapOptions is built on every call. For example, a pair of LatLng(40.0,
        // -74.0) and 12f yields a camera centred at 40.0, -74.0 at zoom 12, with bearing and tilt
        // left at the builder defaults.
        val options = GoogleMapOptions()
        options.camera(
            CameraPosition.builder().
            target(googleMapOptions.first).
            zoom(googleMapOptions.second).
            build()
        )
        return options;
    }

    override fun onPropertyRenderingComplete() {
    }

    /**
     * Pan and forced map-view searches are ignored, so no search is started from here when the map
     * moves.
     */
    override fun onUserMapPanSearch(bounds: LatLngBounds?, zoom: Float) {
    }

    override fun onForceMapViewSearch(bounds: LatLngBounds?, zoom: Float) {
    }

    override fun onNoResults() {
    }

    override fun openMapOptionsDrawer() {
    }

    override fun setFloatingButtonBarVisibility(visible: Boolean) {
    }

    /**
     * Drawn areas, and the school search that follows, are ignored here too.
     */
    override fun onDrawingComplete(location: LatLong?, firstValue: Int, secondValue: Int, firstPoints: MutableList<LatLong>?, secondPoints: MutableList<LatLong>?, zoom: Float) {
    }

    override fun onSchoolSearch(
        schoolInfo: ISchoolInfo?,
        location: LatLong?,
        firstValue: Int,
        secondValue: Int,
        firstPoints: MutableList<LatLong>?,
        secondPoints: MutableList<LatLong>?,
        zoom: Float
    ) {
    }

    override fun onViewportSettled(
        bounds: LatLngBounds?,
        center: LatLong?,
        zoom: Float
    ) {
    }

    override fun onFloodHeatMapLegendClose() {
    }

    override fun onWildfireHeatMapLegendClose() {
    }

    override fun onNoiseHeatMapLegendClose() {
    }
}
