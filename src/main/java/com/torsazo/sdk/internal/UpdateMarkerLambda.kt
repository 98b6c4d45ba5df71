/*
 * Replaces the marker for one label key. It looks up the label group and pending state, removes
 * the current marker, writes the title into the renderer's shared icon view, adds a new marker at
 * the state's position and stores it.
 */
package com.torsazo.sdk.internal

import android.view.View
import android.widget.TextView
import com.torsazo.sdk.R
import kotlinx.coroutines.CoroutineScope

final class UpdateMarkerLambda(val renderer: MapMarkerRenderer, val key: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val labelConfig = renderer.labels[key] ?: return
        val state = renderer.markers[key] ?: return
        val marker = labelConfig.labels[state] ?: return
        
        marker.remove()
        
        val tv = renderer.iconView.findViewById<TextView>(R.id.secondaryViewId)
        val mainTv = renderer.iconView.findViewById<View>(R.id.primaryViewId)
        
        tv.text = state.title
        MapMarkerRenderer.applyLabelStyle(labelConfig, tv, mainTv, false)
        
        val options = MapMarkerRenderer.createMarkerOptions(renderer, state.latLng, labelConfig.scaleFor(false), key)
        val m = renderer.map?.addMarker(options)
        // If no map is set or no marker is added, the old marker stays removed and the pending
        // state is kept.
        if (m != null) {
            labelConfig.labels[state] = m
            renderer.markers[key] = null
        }
    }

}
