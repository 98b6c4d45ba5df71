/*
 * Draws mortgage amounts as a ring chart on a canvas. Each of the five values becomes a colored
 * wedge sized by its share of their sum, and each wedge is followed by a thin white gap. A disc in
 * the given color then covers the middle, leaving a ring whose thickness is the inset.
 */
package com.belvelix.mortgagecalculator.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.belvelix.mortgagecalculator.model.MortgagePieChartValues

class MortgagePieChart(
    private val values: MortgagePieChartValues,
    colorPaint: Int,
    private val inset: Float
) : Drawable() {

    private val slicePaint = Paint().apply {
        isAntiAlias = true
    }

    private val centerPaint = Paint().apply {
        isAntiAlias = true
        color = colorPaint
    }

    private val gapPaint = Paint().apply {
        color = Color.WHITE
    }

    private companion object {
        private val sliceColors = intArrayOf(
            Color.rgb(30, 97, 217),
            Color.rgb(12, 151, 37),
            Color.rgb(244, 182, 48),
            Color.rgb(232, 95, 19),
            Color.rgb(217, 217, 217)
        )
    }

    fun MortgagePieChartValues.toList(): List<Float> {
        return listOf(value1, value2, value3, value4, value5)
    }

    override fun draw(canvas: Canvas) {
        val sliceValues = values.toList()
        val total = sliceValues.sum()

        canvas.drawColor(Color.TRANSPARENT)

        val oval =
            RectF(
                0f, 0f, bounds.width()
                    .toFloat(), bounds.height()
                    .toFloat()
            )
        // Every slice is followed by a white gap of 0.006 of the circle (2.16 degrees).
        canvas.drawArc(oval, 2.16f, 2.16f, true, gapPaint)

        var startAngle = 0.006f
        sliceValues.forEachIndexed { i, value ->
            val sweepAngle = value / total - 0.006f
            slicePaint.color = sliceColors[i]

            canvas.drawArc(oval, startAngle * 360, sweepAngle * 360, true, slicePaint)
            startAngle += sweepAngle
            // The gap starts where the wedge ends, so each step advances by exactly value/total
            // and the five steps together go once round the circle.
            canvas.drawArc(oval, startAngle * 360, 2.16f, true, gapPaint)
            startAngle += 0.006f
        }
        // Shrinks the rectangle by inset pixels on each side, so the centre disc leaves a ring of
        // that width.
        oval.inset(inset, inset)
        canvas.drawOval(oval, centerPaint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
