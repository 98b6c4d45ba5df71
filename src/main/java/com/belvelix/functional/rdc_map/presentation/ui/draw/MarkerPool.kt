/*
 * Keeps a reusable supply of hidden Google Maps markers. Callers take one with obtain and return
 * it with recycle, instead of adding and deleting markers each time. obtain hands back a queued
 * marker first and creates a new hidden marker at (0,0) only when the queue is empty. recycle
 * hides the marker and swaps its icon for a transparent 1x1 bitmap before queueing it.
 */
package com.belvelix.functional.rdc_map.presentation.ui.draw

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.belvelix.realtor_core.utils.Preconditions
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class MarkerPool(
    private val map: GoogleMap?
) {
    private val availableMarkers: Queue<Marker?> = ConcurrentLinkedQueue()

    init {
        Preconditions.checkNotNull(map)
    }

    private val transparentIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    )

    /**
     * Pre-creates initialPoolSize hidden markers so early obtain calls don't add markers to the
     * map.
     */
    constructor(map: GoogleMap?, initialPoolSize: Int) : this(map) {
        repeat(initialPoolSize) {
            val marker: Marker? = createMarker()
            availableMarkers.add(marker)
        }
    }

    private fun createMarker(): Marker? {
        val marker: Marker? = map?.addMarker(MarkerOptions().visible(false).position(LatLng(0.0, 0.0)))
        marker?.title = "Marker"
        return marker
    }

    fun obtain(): Marker? {
        val recyclableMarker: Marker? = availableMarkers.poll()
        if (recyclableMarker != null) {
            return recyclableMarker
        }

        val marker: Marker? = createMarker()

        return marker
    }

    /**
     * The pool has no upper bound; every recycled marker is kept for reuse.
     */
    fun recycle(marker: Marker?) {
        Preconditions.checkNotNull(marker)

        marker?.isVisible = false
        marker?.setIcon(transparentIcon)

        availableMarkers.add(marker)
    }
}
