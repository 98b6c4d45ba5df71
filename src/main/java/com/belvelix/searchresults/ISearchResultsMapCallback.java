package com.belvelix.searchresults;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;

import java.util.List;

/**
 * Events the search results map sends to its host. BlankSearchResultsMapCallbackInterface
 * implements every one as a no-op.
 */
public interface ISearchResultsMapCallback {
    /**
     * A map pin was selected
     *
     * @param RealtyEntityList
     */
    void onPinClick(List<RealtyEntity> RealtyEntityList);

    /**
     * A card in the pager was tapped; receives that entity and the list it belongs to.
     */
    void onCardPagerItemClick(RealtyEntity RealtyEntity, List<RealtyEntity> RealtyEntityList);

    /**
     * All stops except property have been loaded
     */
    void onRenderingComplete();

    /**
     * All stops including property have been loaded
     */
    void onPropertyRenderingComplete();

    /**
     * Results were received but nothing to render
     */
    void onNoResults();

    /**
     * New viewport was set
     *
     * @param latLngBounds
     * @param radius
     */
    void onUserMapPanSearch(LatLngBounds latLngBounds, float radius);

    /**
     * A search of the current map view was forced
     *
     * @param latLngBounds
     * @param radius
     */
    void onForceMapViewSearch(LatLngBounds latLngBounds, float radius);

    /**
     * All stops performed due to new viewport
     *
     * @param latLngBounds
     * @param mapViewCenter
     * @param radius
     */
    void onViewportSettled(LatLngBounds latLngBounds, LatLong mapViewCenter, float radius);

    /**
     * Drawing was done on map
     *
     * @param searchPolygon
     * @param optimizedSearchPolygon
     */
    void onDrawingComplete(LatLong cachedMapCenter, int bottomLat, int leftLon, List<LatLong> searchPolygon,
                           List<LatLong> optimizedSearchPolygon, float radius);

    /**
     * Like onDrawingComplete, with the school that the search is for.
     */
    void onSchoolSearch(ISchoolInfo ischoolInfo, LatLong cachedMapCenter, int latSpan, int lonSpan,
                        List<LatLong> searchPolygon, List<LatLong> optimizedSearchPolygon, float radius);

    /**
     * Called when map is loaded
     */
    void setupSearchResultsMapView();

    /**
     * Map Filter options drawer tab button clicked
     */
    void openMapOptionsDrawer();

    /**
     * Called when map is loaded and ready
     */
    void onMapReady();

    /**
     * Called on Noise Heat Map Legend removal
     */
    void onNoiseHeatMapLegendClose();

    /**
     * Called on Flood Heat Map Legend removal
     */
    void onFloodHeatMapLegendClose();

    /**
     * Called on Wildfire Heat Map Legend removal
     */
    void onWildfireHeatMapLegendClose();

    /**
     * Shows or hides the floating button bar over the map.
     */
    void setFloatingButtonBarVisibility(boolean isVisible);

    /**
     * Top padding the map should leave; the blank callback returns 0.
     */
    int getGoogleMapPaddingTop();

    /**
     * Returns the map options.
     */
    GoogleMapOptions getGoogleMapOptions();

    /**
     * Send bounds of current location.
     *
     * @param currentDeviceLocationBounds
     */
    void onCurrentLocationClick(LatLngBounds currentDeviceLocationBounds);

    /**
     * The search-here button was tapped; receives the map bounds at that moment.
     */
    void searchHereButtonClicked(LatLngBounds mapBounds);

    void setShouldHideAppbarShadow(boolean shouldHide);

    /**
     * Default is a no-op, so implementers override it only if they show a layer options card.
     */
    default void dismissMapLayerOptionsCard() {
        /* do nothing by default */
    }

    /**
     * The is*Search queries report the current search type; the blank callback answers false to
     * each.
     */
    boolean isRentSearch();

    boolean isRentNotificationSearch();

    boolean isRecentlySoldSearch();

    boolean isBuySearch();

    boolean isIdSearch();

    /**
     * Default no-op handlers; only implementers that react to these texts need to override them.
     */
    default void onHowLoudTextClicked() {

    }

    default void onRiskFactorTextClicked() {

    }
}
