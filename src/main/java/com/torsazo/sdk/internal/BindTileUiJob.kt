/*
 * Builds and applies the label markers for one tile layer at a given zoom. It first gets the
 * per-layer-type TileUiState that holds the live markers, then diffs the requested labels against
 * those already shown. Marker options for new labels are built on the calling dispatcher by
 * restyling one shared label view for each label. Adding and removing markers is then handed to
 * MarkerUpdateJob on the main thread.
 */
package com.torsazo.sdk.internal

import android.widget.TextView
import android.view.View
import com.google.android.gms.maps.model.Marker
import com.torsazo.sdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class BindTileUiJob(
    private val tileSource: TileLayer,
    private val markerStyler: MarkerStyler,
    private val requestedKeys: Set<DataLabel>,
    private val zoom: Int
) {
    suspend fun run() {
        val config = tileSource.config
        val labelConfig = config.labelConfig ?: return
        // getOrPut builds the state only the first time a layer type is seen, so later runs reuse
        // its padding, styles and zoom visibility even when zoom differs.
        val markerLayer = markerStyler.uiStates.getOrPut(config.type) {
            val fallbackStyle = labelConfig.primaryStyle ?: markerStyler.defaultLabelStyle(tileSource.isDark())
            val labels = LinkedHashMap<DataLabel, Marker>()
            // The padding is given as four comma-separated integers.
            val padding = tileSource.config.labelConfig?.padding?.let { value ->
                try {
                    val parts = value.split(",")
                    // For example "4,8,4,8" gives LabelPadding(4, 8, 4, 8), while fewer than four
                    // parts or a non-integer part throws and falls back to the default padding.
                    LabelPadding(parts[0].toInt(), parts[1].toInt(), parts[2].toInt(), parts[3].toInt())
                } catch (e: Exception) {
                    e.message
                    LabelPadding()
                }
            } ?: LabelPadding()
            TileUiState(
                labels,
                padding,
                labelConfig.primaryStyle ?: markerStyler.defaultLabelStyle(tileSource.isDark()),
                labelConfig.secondaryStyle ?: fallbackStyle,
                tileSource.showsLabelsAt(zoom),
                tileSource.isDark()
            )
        }
        val label = markerStyler.labelView.findViewById<TextView>(R.id.label_text)
        val primary = markerStyler.labelView.findViewById<View>(R.id.label_container)
        val newLabels = requestedKeys.subtract(markerLayer.labels.keys)

        val markersToAdd = newLabels.associateWith { dl ->
            markerStyler.applyLabelStyle(markerLayer, label, primary, false)
            // The shared view is restyled and its text set before createMarkerOptions, so each
            // label's options are built from its own title.
            label.text = dl.title
            markerStyler.createMarkerOptions(
                dl.latLng,
                markerLayer.scaleFor(false),
                tileSource.config.type
            )
        }
        val markersToRemove = markerLayer.labels.keys.subtract(requestedKeys)

        withContext(Dispatchers.Main) {
            MarkerUpdateJob(markersToRemove, markerStyler, markerLayer, markersToAdd).run()
        }
    }
}
