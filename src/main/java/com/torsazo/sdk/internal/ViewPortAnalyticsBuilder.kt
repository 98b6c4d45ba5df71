/*
 * Turns a distribution of metric values into viewport analytics: a map from each entity id to its
 * group's count, plus legend data in some cases. Legend data is built only when the layer shows
 * fill color, has a legend or label, and has overlay params; it carries formatted min and max
 * labels. formatMetric renders one number with a sign, optional K or M abbreviation, optional
 * grouping, prefix and suffix.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.DistributionData
import com.torsazo.sdk.TorsaZoAnalyticsData
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Locale
import kotlin.math.abs

internal object ViewPortAnalyticsBuilder {

    fun createViewPortAnalytics(configHolder: TileLayer,distribution: Map<Float, EntityGroup>): ViewPortAnalytics {
        if (distribution.isEmpty()) {
            return ViewPortAnalytics(
                viewPortAnalytics = emptyMap(),
                torsaZoAnalytics = null
            )
        }

        // If an id appears in several groups, toMap keeps the last group's count.
        val metricsMap = distribution.flatMap { (_, group) ->
            group.entities.map { entity -> entity.id to group.count }
        }.toMap()

        val config = configHolder.config
        val layer = config.layer
        val legend = layer.legend
        val torsaZoAnalytics = if (layer.showFillColor && (legend != null || config.label != null)) {
            val formatter = configHolder.overlayParams

            if (formatter != null) {
                // min and max are simply the first and last keys in the map's iteration order, so
                // they mark the range ends only if the caller's map is ordered by value.
                val groupValues = distribution.keys.toList()
                val min = groupValues.first()
                val max = groupValues.last()
                val minval  = distribution[min]?.entities?.firstOrNull()
                val maxval  = distribution[max]?.entities?.lastOrNull()

                // Each display value falls back from legend data to label data to the key itself.
                val minDisplayValue = minval?.legendData ?: minval?.labelData ?: min
                val maxDisplayValue = maxval?.legendData ?: maxval?.labelData ?: max

                TorsaZoAnalyticsData(
                    metric = formatter.metric,
                    inMin =  formatMetric(formatter,minDisplayValue),
                    inMax =  formatMetric(formatter,maxDisplayValue),
                    distribution = distribution.map {
                        // count sums the entities' own counts, while groupCount is the group's
                        // count.
                        DistributionData(
                            metricValue = it.key,
                            count = it.value.entities.sumOf { g -> g.count },
                            groupCount = it.value.count
                        )
                    }
                )
            } else null
        } else null

        return ViewPortAnalytics(
            viewPortAnalytics = metricsMap,
            torsaZoAnalytics = torsaZoAnalytics
        )
    }

    fun formatMetric(metricFormatter: ConfigMetricFormatter,metricOriginal: Float):String {
        val decimalPlaces = metricFormatter.numberOfDecimals

        // numberOfDecimals becomes a String.format pattern, for example 2 gives "%.2f", rendered
        // in the default locale.
        val formatSpecifier = "%." + decimalPlaces + "f"

        var outputString: String
        var metric = metricOriginal

        // The sign is taken from the original value; zero gets none, and positives get "+" only
        // when showPositiveSign is set.
        val sign = if (metricFormatter.showPositiveSign && metric > 0) {
            "+"
        } else if (metric < 0) {
            "-"
        } else {
            ""
        }

        if (metricFormatter.abbreviate) {
            // With 2 decimals, -2500000 gives "2.50M" and 1500 gives "1.50K"; values between -1000
            // and 1000 keep only their magnitude.
            outputString = if (metric >= 1_000_000 || metric <= -1_000_000) {
                metric = abs(metric)
                String.format(formatSpecifier, metric / 1_000_000) + "M"
            } else if (metric >= 1_000 || metric <= -1_000) {
                metric = abs(metric)
                String.format(formatSpecifier, metric / 1_000) + "K"
            } else {
                if (metric < 0) {
                    String.format(formatSpecifier, abs(metric))
                } else {
                    String.format(formatSpecifier, metric)
                }
            }
        } else {
            // The sign is prepended separately, so only the magnitude is formatted here.
            outputString = String.format(formatSpecifier, abs(metric))
        }

        // The formatted text is parsed in the default locale and reformatted with US grouping, keeping
        // any K or M suffix, which also drops trailing zeros: "12345.00" becomes "12,345" and
        // "1234.50" becomes "1,234.5".
        if (metricFormatter.comma) {
            val numberFormat = NumberFormat.getNumberInstance(Locale.US)
            val position = ParsePosition(0)
            // position.index marks where parsing stopped, so any K or M suffix is re-appended; if
            // nothing parses, the text is kept.
            val parsedNumber = NumberFormat.getNumberInstance().parse(outputString, position)
            outputString = parsedNumber?.let { numberFormat.format(it) + outputString.substring(position.index) } ?: outputString
        }

        // For example, -2500000 with prefix "$" becomes "-$2.50M".
        return sign + (metricFormatter.prefix ?: "") + outputString + (metricFormatter.suffix ?: "")
    }
}
