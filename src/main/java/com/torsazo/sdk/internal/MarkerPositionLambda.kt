/*
 * Adapts a marker to a suspend function of CoroutineScope that returns the marker's current
 * position and ignores the scope argument.
 */
package com.torsazo.sdk.internal

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope

internal class MarkerPositionLambda(private val marker: Marker) : suspend (CoroutineScope) -> LatLng {
    override suspend fun invoke(scope: CoroutineScope): LatLng = marker.position
}
