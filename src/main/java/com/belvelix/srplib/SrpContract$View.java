/*
 * Declares the screen that the search-results presenter drives. It covers the toolbar address and
 * sort selection, list and map rendering of results, and the loading, error and no-results states.
 * It also covers search polygons, boundaries and user location, plus the search panel and its
 * broker. Boolean queries let the presenter ask whether results exist, the map is loaded, the
 * toolbar is expanded, location permission is held and the view is active.
 */
package com.belvelix.srplib;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.belvelix.androidlib.mortgage.MonthlyCostManager;
import com.belvelix.androidlib.view.SearchToolbar;
import com.belvelix.javalib.model.SortStyle;
import com.belvelix.javalib.model.domain.LatLong;
import com.belvelix.javalib.model.domain.SearchFilter;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.model.responses.LatLongGeometry;
import com.belvelix.javalib.model.responses.LocationSuggestion;
import com.belvelix.javalib.mvp.BaseView;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor.searchpanel.searchbroker.SearchBroker;

import java.util.List;

/**
 * Typed on this contract's presenter through BaseView, so the view is paired with that presenter.
 */
public interface SrpContract$View extends BaseView<SrpContract$Presenter> {

    Resources getResources();

    void destroy();

    // Toolbar
    void setToolbarAddress(String address);

    void setSortSpinnerSelection(final int selection);

    void resetFilters();

    /**
     * Carries the whole result set with its address, filter, total count and sort style, whereas
     * showListings carries listings with a has-more flag and a page count.
     */
    void showSearchResults(String address, SearchFilter searchFilter, List<RealtyEntity> results, int totalCount,
            SortStyle sortStyle);

    void dismissDialogs();

    void showSearchLoading();

    void showError(Throwable e);

    void showNoResults();

    void updateSearchTitle(String searchTitle, SearchFilter searchFilter);

    void handleActivityResult(int requestCode, Intent data);

    boolean hasSearchResults();

    void showMap();

    void hideKeyboard();

    void showListings(String searchLocation, boolean hasMore, List<RealtyEntity> searchResults,
            int numPages);

    boolean hasLocationPermission();

    void setNoResultsViewMightAlsoLikeTextVisibility(boolean visibility);

    void setNoSearchResultsViewVisibility(boolean visibility);

    void setSearchPolygon(List<LatLong> polygonPoints);

    void setSearchBoundaries(LatLongGeometry boundaries);

    void showListView();

    void setLandingContainerLayoutConfig(int layoutConfig);

    void clearSearchResults();

    /**
     * Receives the filter, the chosen suggestion, a zoom flag and the current zoom level together.
     */
    void updateSearchLocation(boolean shouldZoom, SearchFilter searchFilter, LocationSuggestion locationSuggestion,
            int currentZoomLevel);

    void setMenuFilterApplied(boolean showCount);

    void showMapProgress();

    void showToolbar();

    void setUserLocation(Double latitude, Double longitude);

    /**
     * Needs a context, a fragment manager, a starting filter, a home flag, a location-listener
     * flag, the gateway and a cost manager, so it cannot be called before all of them exist.
     */
    void initSearchPanel(Context context, FragmentManager fragmentManager,
            SearchFilter initialSearchFilter, boolean isHome,
            boolean registerLocationListener, IAwsMapiGateway aMapiGateway, MonthlyCostManager monthlyCostManager);

    void hideSearchPanel();

    void showProgress();

    void hideProgress();

    void setBuildingStatus(boolean canUpdateListings);

    SearchToolbar getSearchToolbar();

    boolean isToolbarExpanded();

    boolean isMapLoaded();

    boolean isActive();

    /**
     * Takes the broker plus the same gateway type that initSearchPanel receives.
     */
    void setupSearchBroker(SearchBroker searchBroker, IAwsMapiGateway aMapiGateway);
}
