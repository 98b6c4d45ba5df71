/*
 * Defines the calls a search results list makes on its host: set up the list view, send tracking
 * for results and page events, and hide or show the bottom navigation bar.
 */
package com.belvelix.searchresults;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.settings.ISettings;

import java.util.List;

public interface ISearchResultsListCallback {
    void setupSearchResultsListView();

    void buildAndSendTrackingEvent(List<RealtyEntity> realtyEntityList, ISettings settings);

    void trackSrpPageEvents();

    void hideBottomNavBar();

    void unhideBottomNavBar();
}
