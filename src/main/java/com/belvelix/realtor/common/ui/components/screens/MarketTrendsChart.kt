/*
 * Draws a single-line market trend chart with Vico, taking its entries, the x-to-date mapping and
 * the historical trends from one MarketTrendsUiModel. The bottom axis shows years through
 * CustomHorizontalAxisItemPlacer. The end axis shows shortened prices capped at a fixed maximum Y.
 * Scrolling and zooming are turned off and the layout stretches to full width, so the whole series
 * always fits on screen at once.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.helpers.CustomHorizontalAxisItemPlacer
import com.belvelix.realtor.common.ui.components.helpers.getShortPrice
import com.belvelix.realtor.common.ui.components.helpers.getYAxisMaxValue
import com.belvelix.realtor.common.ui.components.theme.green
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.uimodels.MarketTrendsUiModel
import com.patrykandpatrick.vico.compose.axis.horizontal.bottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberEndAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.layout.fullWidth
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.chart.line.lineSpec
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions

import kotlin.math.floor

/**
 * Upper bound passed to the default vertical item placer, so the end axis shows at most four price
 * labels with guidelines.
 */
private const val Y_AXIS_MAX_ITEM_COUNT = 4
/**
 * Shared label size in sp for both axes, keeping the year and price text the same size.
 */
private const val TEXT_SIZE = 14f

@Composable
fun MarketTrendsChart(
    modifier: Modifier = Modifier,
    marketTrendsUiModel: MarketTrendsUiModel
) {
    // Shows the year of the mapped date, or the floored x value when no date is mapped
    val horizontalAxisFormatter = remember(marketTrendsUiModel) {
        // The lookup uses the raw float as the map key, so it only hits when the axis value equals
        // a stored key exactly; for example 2.0 finds its date, while 2.5 falls back to "2".
        AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
            marketTrendsUiModel.xValuesToDates[value]?.year?.toString() ?: floor(value).toInt().toString()
        }
    }
    // Remembered with no key because it uses only getShortPrice and nothing from the model, so one
    // formatter serves every recomposition.
    val verticalAxisFormatter = remember {
        AxisValueFormatter<AxisPosition.Vertical.End> { value, _ ->
            getShortPrice(value)
        }
    }

    // Fixing maxY through getYAxisMaxValue keeps the top of the price axis stable for the given
    // trends instead of following the largest entry.
    Chart(
        chart = lineChart(
            lines = listOf(
                lineSpec(
                    lineColor = green,
                    lineThickness = 3.dp,
                    lineBackgroundShader = null,
                    point = null,
                )
            ),
            axisValuesOverrider = AxisValuesOverrider.fixed(
                maxY = getYAxisMaxValue(marketTrendsUiModel.historicalTrends)
            ),
        ),
        model = marketTrendsUiModel.chartEntryModel,
        modifier = modifier,
        endAxis = rememberEndAxis(
            label = TextComponent.Builder().apply {
                color = grey700.toArgb()
                textSizeSp = TEXT_SIZE
                // Only the first dimension is non-zero, giving the price labels 15 of start
                // padding so they sit clear of the plotted line.
                padding = MutableDimensions(15f, 0f, 0f, 0f)
            }.build(),
            axis = null,
            tick = null,
            guideline = LineComponent(grey500.toArgb(), 1f),
            valueFormatter = verticalAxisFormatter,
            itemPlacer = AxisItemPlacer.Vertical.default(
                maxItemCount = Y_AXIS_MAX_ITEM_COUNT
            ),
        ),
        bottomAxis = bottomAxis(
            label = TextComponent.Builder().apply {
                color = grey700.toArgb()
                textSizeSp = TEXT_SIZE
                // Top padding separates the year labels from the grey baseline drawn as the bottom
                // axis line.
                padding = dimensionsOf(top = 10.dp)
            }.build(),
            axis = LineComponent(grey500.toArgb(), 1f),
            tick = null,
            guideline = null,
            valueFormatter = horizontalAxisFormatter,
            itemPlacer = CustomHorizontalAxisItemPlacer(),
        ),
        chartScrollSpec = rememberChartScrollSpec(isScrollEnabled = false),
        isZoomEnabled = false,
        horizontalLayout = HorizontalLayout.fullWidth(),
    )
}
