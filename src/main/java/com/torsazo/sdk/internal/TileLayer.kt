/*
 * Wraps one layer config and derives drawing data from it. Construction parses the configured rgb
 * colors and builds a fixed 25-color gradient, both with one shared alpha; the other methods read
 * the config on demand for zoom checks, style defaults, formatter settings and the tile URL.
 */
package com.torsazo.sdk.internal

import android.graphics.Color
import android.net.Uri
import java.util.concurrent.atomic.AtomicBoolean

internal class TileLayer(
    val config: Config,
) {

    private val colors = ArrayList<Int>()

    private val parsedColors = ArrayList<Int>()

    val hasColors = AtomicBoolean(false)

    init {

        val rgbValues = config.layer.colors
        // Transparency times 255, truncated: 0.7 gives 178.5, so 178, the same as the default used
        // when none is set.
        val alphaInt = (config.layer.style?.transparency?.times(255))?.toInt() ?: 178

        reload(alphaInt, rgbValues)

    }

    fun getColors(): ArrayList<Int> = colors

    fun getParsedColors() = parsedColors

    fun isVisible(): Boolean = config.layer.showFillColor

    fun isInZoomBounds(zoom: Int): Boolean {
        // No label config means no zoom is in bounds; both range ends are included, and isInRange
        // applies the same rule to the centroid config.
        val range = config.label ?: return false
        return zoom in range.minZoom..range.maxZoom
    }

    fun isInRange(zoom: Int): Boolean {
        val range = config.centroid ?: return false
        return zoom in range.minZoom..range.maxZoom
    }

    private fun reload(alphaInt: Int, rgbValues: List<String>) {

        parsedColors.clear()

        val parsedRgb = rgbValues.mapNotNull { rgb ->
            try {
                // Text after "rgb(" up to the last ")" is split on commas; fewer than three parts
                // or a non-number throws, making the entry null.
                val parts = rgb.substringAfter("rgb(")
                    .substringBeforeLast(")")
                    .split(",")
                    .map { it.trim().toInt() }

                Color.argb(
                    alphaInt,
                    parts[0],
                    parts[1],
                    parts[2],
                )

            } catch (e: Exception) {
                null
            }
        }

        // All or nothing: one failed entry leaves no colors and hasColors false.
        parsedColors.addAll(if (parsedRgb.size == rgbValues.size) parsedRgb else emptyList())

        hasColors.set(parsedColors.isNotEmpty())

        // fixed 25-step gradient
        colors.clear()

        val stops = (0..< 25).map { it.toDouble() / (25) }

        val gradientWords = arrayOf(
            intArrayOf(241, 226, 15),
            intArrayOf(189, 222, 38),
            intArrayOf(136, 209, 81),
            intArrayOf(85, 189, 115),
            intArrayOf(32, 167, 134),
            intArrayOf(32, 144, 140),
            intArrayOf(41, 120, 142),
            intArrayOf(52, 94, 141),
            intArrayOf(64, 67, 135),
            intArrayOf(72, 35, 116),
            intArrayOf(68, 1, 84),
        )

        // each stop is interpolated between its two neighbouring table colors
        val gradientGw = IntArray(25)

        for (idx in 0..< 25) {

            val pos = stops[idx]

            // Stops run from 0 to 0.96, so fIdx stays below 10 and high is at most 10, inside the
            // 11-row table.
            val fIdx = pos.coerceIn(0.0, 1.0) * (11 - 1)

            val low = fIdx.toInt()

            val high = low + 1

            val gradElen = gradientWords[low]

            val gradEhen = gradientWords[high]

            val rag = pos * (11 - 1) % 1

            // Example: idx 3 gives pos 0.12, fIdx 1.2, low 1, high 2, rag about 0.2, so red is 189
            // + (136 - 189) * 0.2 = 178.4, stored as 178.
            val r = gradElen[0] + (gradEhen[0] - gradElen[0]) * rag
            val gg = gradElen[1] + (gradEhen[1] - gradElen[1]) * rag
            val b = gradElen[2] + (gradEhen[2] - gradElen[2]) * rag

            gradientGw[idx] = Color.argb(
                alphaInt,
                r.toInt(),
                gg.toInt(),
                b.toInt(),
            )

        }

        colors.addAll(gradientGw.toList())

    }

    fun getParams(): ConfigMetricFormatter? {

        val labelElement = config.label ?: return null

        return ConfigMetricFormatter(
            metric = labelElement.metric,
            type = labelElement.valueType,
            prefix = labelElement.prefix,
            suffix = labelElement.suffix,
            comma = labelElement.comma,
            decimals = labelElement.numberOfDecimals,
            abbreviate = labelElement.abbreviate,
            showPositiveSign = labelElement.showPositiveSign,
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun getStyle(): ConfigLayerStyle {

        val layer = config.layer

        // Without a configured style, the fallback uses 0.7, the default color twice as an ARGB
        // hex string, and 1.5; that color is black when fill is hidden, gray for zipcode and h3,
        // white otherwise.
        return layer.style ?: run {
            val defaultFill =
                when {
                    !layer.showFillColor -> Color.BLACK
                    config.type == "zipcode" ||
                            config.type == "h3" -> Color.GRAY
                    else -> Color.WHITE
                }

            return ConfigLayerStyle(
                0.7,
                defaultFill.toHexString(),
                defaultFill.toHexString(),
                1.5f,
            )
        }


    }

    fun getMaxZoom(): Int = config.layer.maxZoom

    fun name(): String = config.layer.metric

    fun getLayers(): String {

        val uri = Uri.parse(config.data)

        // Empty string when the data URL has no layers query parameter.
        return uri.getQueryParameter("layers") ?: return ""

    }


    fun tileUrl(coord: TileZXY): String {
        return config.data
            .replace("{z}", coord.z.toString())
            .replace("{x}", coord.x.toString())
            .replace("{y}", coord.y.toString())
    }


    fun overlayParams(): ConfigMetricFormatter? {

        // A legend takes precedence; without one the label settings are used, which may also be
        // null.
        val legend = config.layer.legend ?: return getParams()

        return ConfigMetricFormatter(
            metric = legend.metric,
            type = legend.valueType,
            prefix = legend.prefix,
            suffix = legend.suffix,
            comma = legend.comma,
            decimals = legend.numberOfDecimals,
            abbreviate = legend.abbreviate,
            showPositiveSign = legend.showPositiveSign,
        )

    }

    fun getParamMap(): Map<String, Any> {
        // A repeated key keeps its last value.
        return config.dataMap.associate {
            it.key to it.value
        }
    }

}
