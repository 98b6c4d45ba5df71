/*
 * Holds a polygon as a list of coordinates; the list may be null.
 */
package com.belvelix.realtor.search.state

import com.belvelix.realtor_core.javalib.model.domain.LatLong

data class SavedSearchSetPolygonState(
        val latlngs: List<LatLong>?
)
