package com.belvelix.searchresults.ui.model

import com.google.android.gms.maps.model.LatLng

private const val DEFAULT_MAP_ZOOM_LEVEL = 5.0

/**
 * Latitude and longitude zero, the point where the equator meets the prime meridian.
 */
val DEFAULT_MAP_COORDINATE = LatLng(0.0, 0.0)
