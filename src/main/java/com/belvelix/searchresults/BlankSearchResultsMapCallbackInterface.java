/*
 * Supplies a do-nothing ISearchResultsMapCallback for places that need a map callback where no
 * host should react. Every void event method has an empty body. The query methods return fixed
 * defaults of zero, null or false. The shared INSTANCE holds no state, so one object can be handed
 * to any number of callers.
 */
package com.belvelix.searchresults;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;

import java.util.List;

/**
 * A simple implementation of ISearchResultsMapCallback that does nothing.
 */
public class BlankSearchResultsMapCallbackInterface implements ISearchResultsMapCallback {
    /**
     * Shared instance. The class has no other fields, so this single object serves every caller.
     */
    public static final BlankSearchResultsMapCallbackInterface INSTANCE = new BlankSearchResultsMapCallbackInterface();

    @Override
    public void onPinClick(List<RealtyEntity> RealtyEntityList) {
    }

    @Override
    public void onCardPagerItemClick(RealtyEntity RealtyEntity, List<RealtyEntity> RealtyEntityList) {
    }

    @Override
    public void onRenderingComplete() {
    }

    @Override
    public void onPropertyRenderingComplete() {

    }

    @Override
    public void onNoResults() {
    }

    @Override
    public void onUserMapPanSearch(LatLngBounds latLngBounds, float radius) {
    }

    @Override
    public void onForceMapViewSearch(LatLngBounds latLngBounds, float radius) {
    }

    @Override
    public void onViewportSettled(LatLngBounds latLngBounds, LatLong mapViewCenter, float radius) {
    }

    /**
     * Drawn searches are ignored here. The center, spans, polygons and radius passed in are not
     * kept.
     */
    @Override
    public void onDrawingComplete(LatLong cachedMapCenter, int bottomLat, int leftLon, List<LatLong> searchPolygon, List<LatLong> optimizedSearchPolygon, float radius) {
    }

    @Override
    public void onSchoolSearch(ISchoolInfo ischoolInfo, LatLong cachedMapCenter, int bottomLat, int leftLon, List<LatLong> searchPolygon, List<LatLong> optimizedSearchPolygon, float radius) {
    }

    @Override
    public void openMapOptionsDrawer() {
    }


    @Override
    public void setupSearchResultsMapView() {
    }

    @Override
    public void onMapReady() {
    }

    @Override
    public void onNoiseHeatMapLegendClose() {

    }

    @Override
    public void onFloodHeatMapLegendClose() {

    }

    @Override
    public void onWildfireHeatMapLegendClose() {

    }

    @Override
    public void setFloatingButtonBarVisibility(boolean isVisible) {

    }

    /**
     * Always zero, so a caller using this value adds no top padding to the map.
     */
    @Override
    public int getGoogleMapPaddingTop() {
        return 0;
    }

    /**
     * Returns null rather than an options object, so a caller gets no map options from this
     * callback.
     */
    @Override
    public GoogleMapOptions getGoogleMapOptions() {
        return null;
    }

    @Override
    public void onCurrentLocationClick(LatLngBounds currentDeviceLocationBounds) {
    }

    @Override
    public void searchHereButtonClicked(LatLngBounds mapBounds) {

    }

    @Override
    public void setShouldHideAppbarShadow(boolean shouldHide) {

    }

    /**
     * All five search-type queries in this class return false, so it reports no rent,
     * rent-notification, recently-sold, buy or ID search.
     */
    @Override
    public boolean isRentSearch() {
        return false;
    }

    @Override
    public boolean isRentNotificationSearch() {
        return false;
    }

    @Override
    public boolean isRecentlySoldSearch() {
        return false;
    }

    @Override
    public boolean isBuySearch() {
        return false;
    }

    @Override
    public boolean isIdSearch() {
        return false;
    }
}
