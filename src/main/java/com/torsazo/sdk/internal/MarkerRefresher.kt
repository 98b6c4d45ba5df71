/*
 * Redraws one marker of a label group in its selected style. It finds the entry whose entityId
 * matches markerId, removes its old map marker, writes the title and selected style into
 * layer.iconView, then builds options and adds a new marker. It skips the group when it is missing
 * or when its normal and selected styles are equal.
 */
package com.torsazo.sdk.internal

import android.view.View
import android.widget.TextView
import com.torsazo.sdk.R

class MarkerRefresher(
    private val layer: MapMarkerRenderer,
    private val key: String,
    private val markerId: Long
) {
    suspend fun refresh() {
        val label = layer.labels[key] ?: return
        if (label.normalStyle == label.selectedStyle) return
        val dataLabel = label.labels.keys.firstOrNull { it.entityId == markerId } ?: return
        val marker = label.labels[dataLabel] ?: return
        marker.remove()
        val textView = layer.iconView.findViewById<TextView>(R.id.secondaryViewId)
        val image: View = layer.iconView.findViewById(R.id.primaryViewId)
        textView.text = dataLabel.title
        MapMarkerRenderer.applyLabelStyle(label, textView, image, true)
        val options = MapMarkerRenderer.createMarkerOptions(
            layer,
            dataLabel.latLng,
            label.scaleFor(true), key
        )
        // If map is null, no marker is added and the removed one is not replaced.
        layer.map?.addMarker(options)?.let {
            label.labels[dataLabel] = it
            layer.markers[key] = dataLabel
        }
    }
}
