package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.LatLngBounds

/**
 * Represents a request for data for a specific view on the Google Map.
 * This data class encapsulates all the information needed to fetch and process map data
 * for a particular geographic area and zoom level.
 * 
 * @property tiles The tiles that need to be loaded for this view
 * @property latLngBounds The geographic bounds of the view
 * @property zoom The current zoom level of the view
 */
internal data class ViewPortDataRequest(
    val tiles: Collection<Any>,
    val latLngBounds: LatLngBounds,
    val zoom: Int,
)
