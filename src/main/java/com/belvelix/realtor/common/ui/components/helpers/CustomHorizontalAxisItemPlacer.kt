/*
 * Controls where a Vico chart's horizontal axis draws labels and how much space the axis reserves.
 * Drawn labels come from the first series at fixed entry indices. Measurement instead uses the
 * minimum, midpoint and maximum x, so label sizing does not depend on which entries get labels.
 * Both insets equal the tick thickness and edge label padding is off, while line values, label
 * clearance and extreme tick shifting keep the interface defaults.
 */
package com.belvelix.realtor.common.ui.components.helpers

import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import com.patrykandpatrick.vico.core.chart.draw.ChartDrawContext
import com.patrykandpatrick.vico.core.chart.values.ChartValues
import com.patrykandpatrick.vico.core.context.MeasureContext

/**
 * Starting entry index, stride between labeled entries and maximum label count, all used by
 * getLabelValues.
 */
private const val STEP = 10
private const val INTERVAL = 11
private const val LABEL_COUNT = 3

class CustomHorizontalAxisItemPlacer : AxisItemPlacer.Horizontal {
    override fun getAddFirstLabelPadding(context: MeasureContext): Boolean = false

    override fun getAddLastLabelPadding(context: MeasureContext): Boolean = false

    override fun getEndHorizontalAxisInset(
        context: MeasureContext,
        horizontalDimensions: HorizontalDimensions,
        tickThickness: Float
    )= tickThickness

    override fun getLabelValues(
        context: ChartDrawContext,
        visibleXRange: ClosedFloatingPointRange<Float>,
        fullXRange: ClosedFloatingPointRange<Float>
    ): List<Float> {
        // Only the first series is sampled, and a chart with no series gets no labels.
        val series = context.chartValuesProvider.getChartValues().chartEntryModel.entries.firstOrNull() ?: return emptyList()
        val labels = mutableListOf<Float>()

        // Define the step and interval for selecting entries
        val step = STEP
        val interval = INTERVAL
        val labelCount = LABEL_COUNT

        // Select labels based on step and interval
        var index = step
        // Visits indices 10, 21 and 32. A series of 25 entries yields labels at the x of entries
        // 10 and 21 only, and fewer than 11 entries yields none.
        while (index < series.size && labels.size < labelCount) {
            labels.add(series[index].x)
            index += interval
        }
        return labels
    }

    override fun getLineValues(
        context: ChartDrawContext,
        visibleXRange: ClosedFloatingPointRange<Float>,
        fullXRange: ClosedFloatingPointRange<Float>
    ): List<Float>? {
        return super.getLineValues(context, visibleXRange, fullXRange)
    }

    override fun getMeasuredLabelClearance(
        context: MeasureContext,
        horizontalDimensions: HorizontalDimensions,
        fullXRange: ClosedFloatingPointRange<Float>
    ): Float {
        return super.getMeasuredLabelClearance(context, horizontalDimensions, fullXRange)
    }

    override fun getMeasuredLabelValues(
        context: MeasureContext,
        horizontalDimensions: HorizontalDimensions,
        fullXRange: ClosedFloatingPointRange<Float>
    ): List<Float> {
        val chartValues: ChartValues = context.chartValuesProvider.getChartValues()
        // E.g. minX 0 and maxX 30 measure labels for 0, 15 and 30.
        val middleX = (chartValues.minX + chartValues.maxX) / 2
        return listOf(chartValues.minX, middleX, chartValues.maxX)
    }

    override fun getShiftExtremeTicks(context: ChartDrawContext): Boolean {
        return super.getShiftExtremeTicks(context)
    }

    override fun getStartHorizontalAxisInset(
        context: MeasureContext,
        horizontalDimensions: HorizontalDimensions,
        tickThickness: Float
    ): Float {
        return tickThickness
    }

}
