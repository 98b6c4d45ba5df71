/*
 * Adapts the search-results container contract for these listings by handing out the progress bar
 * it was built with and passing sort changes to a callback supplied by its owner. Point, polygon,
 * school, map-pan and location-request events are accepted but do nothing here, so those searches
 * cannot be started through this container.
 */
package com.belvelix.realtor.mylistings.callback

import android.location.Address
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.androidlib.view.CustomProgressBar
import com.belvelix.realtor.search.criteria.LocationSearchCriteria
import com.belvelix.realtor_core.javalib.model.SortStyle
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo

public class SearchContainer(
    private val listViewProgressIndicator: CustomProgressBar,
    private val onSortOrderChangeCallback: (SortStyle) -> Unit
) : com.belvelix.realtor.search.results.SearchContainer {

    override fun getCustomProgressBar(): CustomProgressBar {
        return listViewProgressIndicator
    }

    override fun onSortOrderChange(sortStyle: SortStyle?) {
        // A null sort style is dropped, so the callback only ever receives a non-null SortStyle.
        if (sortStyle != null) {
            onSortOrderChangeCallback.invoke(sortStyle)
        }
    }

    override fun onLocationNeededFromUser() {
    }

    override fun onPointSearch(
        locationSearchCriteria: LocationSearchCriteria?,
        radius: Float,
        address: Address?,
        firstText: String?,
        secondText: String?
    ) {
    }

    override fun onPolygonSearch(
        locationSearchCriteria: LocationSearchCriteria?,
        address: Address?,
        firstText: String?,
        secondText: String?
    ) {
    }

    override fun onUserMapPanSearch(bounds: LatLngBounds?) {
    }

    override fun onSchoolSearch(schoolInfo: ISchoolInfo?) {
    }


}
