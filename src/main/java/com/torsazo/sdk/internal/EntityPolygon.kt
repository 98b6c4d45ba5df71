/*
 * Holds a polygon's points as a mutable ArrayList of map coordinates.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.LatLng

internal data class EntityPolygon(val points: ArrayList<LatLng>)
