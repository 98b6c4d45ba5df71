/*
 * Renders map markers as bitmaps drawn from one shared view and restyles label views for the
 * normal or selected state. The IconGenerator is bound to iconView once at construction, so each
 * icon is a snapshot of that view as it stands when createMarkerOptions runs. The refresh methods
 * walk the keys in labels and switch to the main dispatcher before each updateMarker call.
 * refreshMarker then passes the key and new layer id to TorsaZo.markerRefresher.
 */
package com.torsazo.sdk.internal

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MapMarkerRenderer(
    private val iconFactory: IconGenerator,
    private val iconView: View,
) : PolygonMarker<Marker> {

    override var map: GoogleMap? = null

    /**
     * Both maps are keyed by marker key. refreshAllMarkers iterates only the keys of labels, so a
     * key present only in markers is not refreshed by it.
     */
    override val markers: MutableMap<String, DataLabel?> = mutableMapOf()
    override val labels: MutableMap<String, LabelConfig> = mutableMapOf()

    init {
        iconFactory.setContentView(iconView)
    }

    suspend fun refreshAllMarkers() {
        for (markerKey in labels.keys) {
            // Each key gets its own switch to Main, so other main-thread work can run between two
            // updates.
            withContext(Dispatchers.Main) {
                updateMarker(markerKey)
            }
        }
    }

    override suspend fun refreshMarker(markerKey: String, newLayerId: Long): Any? {
        withContext(Dispatchers.Main) {
            updateMarker(markerKey)
        }
        // Returns whatever the refresher's callback returns, or null when no markerRefresher is
        // set. It runs only after the local update has finished.
        return withContext(Dispatchers.Main) {
            com.torsazo.sdk.TorsaZo.markerRefresher?.onMarkerRefresh(markerKey, newLayerId)
        }
    }

    companion object {
        private fun createMarkerOptions(
            renderer: MapMarkerRenderer,
            latLng: LatLng,
            zIndex: Float,
            key: String
        ): MarkerOptions {
            // iconView is shared by every marker, so the content description is set or cleared on
            // each call. Without this, a description set for one key would stay on the view for
            // later keys.
            renderer.iconView.setContentDescription(if (key == "neighborhood") "search_mapView_neighborhoodPin_marker" else null)
            return MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(renderer.iconFactory.makeIcon()))
                .position(latLng)
                .zIndex(zIndex)
                .anchor(0.55f, 0.15f)
        }

        private fun buildLabelStyle(renderer: MapMarkerRenderer, isSelected: Boolean): ConfigLabelStyle {
            // Returns one of two fixed palettes chosen only by isSelected. The trailing values are
            // the same for both states.
            return ConfigLabelStyle(
                if (isSelected) "#FFFFFF" else "#000000",
                if (isSelected) "#000000" else null,
                if (isSelected) "#00FFFFFF" else "#B31A1816",
                "solid",
                0,
                10.0f,
                0.9f
            )
        }

        // Styles the label text view and shows or hides the pointer view below it.
        private fun applyLabelStyle(
            label: LabelConfig,
            textView: TextView,
            pointerView: View,
            isSelected: Boolean
        ) {
            // Each value comes from the selected or normal style, with fallbacks when that style
            // or field is missing: radius 10, width 0, border color 0 (also used when the color
            // fails to parse) and style solid.
            val backgroundColor = if (isSelected) label.selectedBackgroundColor else label.backgroundColor
            val borderRadius = if (isSelected) {
                label.selectedStyle?.borderRadius ?: 10.0f
            } else {
                label.style?.borderRadius ?: 10.0f
            }
            val borderWidth = if (isSelected) {
                label.selectedStyle?.borderWidth ?: 0
            } else {
                label.style?.borderWidth ?: 0
            }
            val borderColorValue = if (isSelected) label.selectedStyle?.borderColor else label.style?.borderColor
            val borderColor = borderColorValue?.let { ColorParser.parseColor(it) } ?: 0
            val borderStyle = if (isSelected) {
                label.selectedStyle?.borderStyle ?: "solid"
            } else {
                label.style?.borderStyle ?: "solid"
            }

            val drawable = GradientDrawable()
            // Any style other than dashed or dotted, including an unknown string, gives a zero
            // dash width, which GradientDrawable draws as a solid line.
            val (dashWidth, dashGap) = when (borderStyle) {
                "dashed" -> 3.0f to 3.0f
                "dotted" -> 1.0f to 2.0f
                else -> 0.0f to 0.0f
            }
            // Without a background color the drawable is left with no fill.
            if (backgroundColor != null) {
                drawable.setColor(backgroundColor)
            }
            drawable.cornerRadius = borderRadius
            drawable.setStroke(borderWidth, borderColor, dashWidth, dashGap)
            textView.background = drawable

            // This setter reads the value in sp, so the default size is 13 sp.
            textView.textSize = if (isSelected) {
                label.selectedStyle?.fontSize ?: 13.0f
            } else {
                label.style?.fontSize ?: 13.0f
            }
            textView.setTextColor(if (isSelected) label.selectedTextColor else label.textColor)

            val shadowColor = if (isSelected) label.selectedShadowColor else label.shadowColor
            // A shadow color of 0 also sets radius 0, which removes the shadow layer. Any other
            // color gets a 2 px blur offset 2 px right and down.
            val shadowRadius = if (shadowColor != 0) 2.0f else 0.0f
            val shadowOffset = if (shadowColor != 0) 2.0f else 0.0f
            textView.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)

            val padding = label.padding
            textView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            // GONE removes the pointer from layout, so it takes no space.
            pointerView.visibility = if (label.showPointer) View.VISIBLE else View.GONE
        }
    }
}
