/*
 * Holds a map boundary: its type, a mutable list of LatLng points, and separately stored
 * LatLngBounds.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

data class BoundaryUiModel(
    val type: String,
    val coordinates: MutableList<LatLng>,
    val latLngBounds: LatLngBounds
)
