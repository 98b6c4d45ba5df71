/*
 * Pairs an entity id and title with one map coordinate.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.LatLng

internal data class DataLabel(val entityId: Long, val title: String, val latLng: LatLng)
