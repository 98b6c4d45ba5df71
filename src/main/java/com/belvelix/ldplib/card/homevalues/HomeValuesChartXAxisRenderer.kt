/*
 * Draws each x-axis label as the library does, then marks its x position with a small light-grey
 * square.
 */
package com.belvelix.ldplib.card.homevalues

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class HomeValuesChartXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
        val bottom = mViewPortHandler.f()
        // A fresh Paint per label keeps its default fill style, so the square is filled, 10 px
        // wide: 5 px either side of x and of bottom.
        val paint = Paint()
        paint.color = Color.LTGRAY
        paint.strokeWidth = 0f
        c?.drawRect(x - 5, bottom - 5, x + 5, bottom + 5, paint)
    }
}
