package com.belvelix.realtor.search.results;

import android.location.Address;

import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.androidlib.view.CustomProgressBar;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;

/**
 * The screen that hosts a search: the polygon and point pickers, the sort spinner, the map and the
 * search service hand it the searches the user asks for, and it shows the list's progress bar.
 */
public interface SearchContainer {
    CustomProgressBar getCustomProgressBar();

    void onLocationNeededFromUser();

    void onPointSearch(LocationSearchCriteria locationSearchCriteria, float radius, Address address,
                       String firstText, String secondText);

    void onPolygonSearch(LocationSearchCriteria locationSearchCriteria, Address address,
                         String firstText, String secondText);

    void onSortOrderChange(SortStyle sortStyle);

    void onSchoolSearch(ISchoolInfo schoolInfo);

    void onUserMapPanSearch(LatLngBounds bounds);
}
