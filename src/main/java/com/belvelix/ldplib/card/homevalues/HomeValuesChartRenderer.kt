/*
 * Draws the home-value lines, with a Boolean in each Entry.data steering the look: segments up to
 * currentDate are solid, later ones dashed, and runs of false-flagged entries are stroked in
 * colour 0, which is fully transparent. drawLinear fills the shared linePoints buffer with
 * value-space segments, and drawLinePoints maps them to pixels and strokes them, flushing whenever
 * the style changes. drawExtras adds a circle at the current listing price, and drawHighlighted
 * adds highlight lines plus circles. Every Entry.data reached must be a Boolean, or the casts
 * throw.
 */
package com.belvelix.ldplib.card.homevalues

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class HomeValuesChartRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val currentDate: Float,
    private val currentListingPrice: Float,
    private val currentPriceColor: Int
) :
    LineChartRenderer(chart, animator, viewPortHandler) {
    /**
     * Shared by the price marker and the highlight circles; each caller sets its colour before
     * drawing.
     */
    private val mCirclePaint = Paint(ANTI_ALIAS_FLAG)
    private val circleRadius = 12f

    /**
     * Alternates 10 px drawn and 10 px skipped, starting at phase 0.
     */
    private val dashPathEffect =
        DashPathEffect(floatArrayOf(10f, 10f), 0f)

    /**
     * Flat x0, y0, x1, y1 per segment, first in chart values and then overwritten in place with
     * pixels.
     */
    private var linePoints = FloatArray(4)


    /**
     * Uses the right-axis transformer whatever axis the sets use, and scales the price by phaseY
     * so the marker rises with the line during a y animation.
     */
    private fun drawCurrentPriceMarker(c: Canvas?) {
        val trans = mChart.getTransformer(YAxis.AxisDependency.RIGHT)

        val phaseY = mAnimator.phaseY
        val pixelsCurrentPrice = trans.getPixelForValues(
            currentDate,
            currentListingPrice * phaseY
        )

        mCirclePaint.color = currentPriceColor
        c?.drawCircle(pixelsCurrentPrice.x.toFloat(), pixelsCurrentPrice.y.toFloat(), circleRadius, mCirclePaint)
    }
    /**
     * pointCount counts floats, not segments, so three segments pass 12, and zero draws nothing;
     * the whole buffer is mapped to pixels, but only the first pointCount floats are stroked.
     */
    private fun drawLinePoints(
        pointCount: Int,
        trans: Transformer,
        canvas: Canvas,
        color: Int,
        isForecast: Boolean
    ) {
        if (pointCount > 0) {
            trans.pointValuesToPixel(linePoints)
            mRenderPaint.color = color
            mRenderPaint.strokeWidth = 6f
            mRenderPaint.pathEffect = if(isForecast) dashPathEffect else null
            canvas.drawLines(linePoints, 0, pointCount, mRenderPaint)
        }
    }

    override fun drawExtras(c: Canvas?) {
        // super runs first so the price marker is painted over the library's extras, such as entry
        // circles.
        super.drawExtras(c)
        drawCurrentPriceMarker(c)
    }

    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>?) {
        if (c == null || indices == null)
            return
        // Ends up as the entry index of the last in-bounds highlight, or stays 0 if none is in
        // bounds.
        var lastZ = 0
        val lineData = mChart.lineData
        for (high in indices) {
            val set = lineData.getDataSetByIndex(high.dataSetIndex) as ILineDataSet?
            if (set == null || !set.isHighlightEnabled)
                continue
            val e = set.getEntryForXValue(high.x, high.y)
            if (isInBoundsX(e, set)) {
                val pixels = mChart.getTransformer(set.axisDependency)
                    .getPixelForValues(e.x, e.y * mAnimator.phaseY)

                // Records the pixel position so a marker view can be placed there.
                high.setDraw(pixels.x.toFloat(), pixels.y.toFloat())
                drawHighlightLines(c, pixels.x.toFloat(), pixels.y.toFloat(), set)
                lastZ = set.getEntryIndex(e)
            }
        }
        // That one index is used on every set, sets too short for it are skipped, and a circle in
        // the set colour appears only where the entry's flag is true.
        for (set in lineData.dataSets) {
            if (lastZ < set.entryCount) {
                val e = set.getEntryForIndex(lastZ)

                val isForecast = e.data as Boolean
                if (isForecast) {
                    val phaseY = mAnimator.phaseY
                    val pixels = mChart.getTransformer(set.axisDependency)
                        .getPixelForValues(e.x, e.y * phaseY)
                    val color = set.color
                    mCirclePaint.color = color
                    c.drawCircle(pixels.x.toFloat(), pixels.y.toFloat(), circleRadius, mCirclePaint)

                }
            }
        }
    }

    /**
     * Walks visible indices j from mXBounds.min to min + range inclusive in two phases sharing j,
     * solid then dashed; each segment joins entry j - 1 to j, and at j = 0 both ends are entry 0.
     */
    override fun drawLinear(c: Canvas?, dataSet: ILineDataSet) {
        val entryCount = dataSet.entryCount
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val phaseY = mAnimator.phaseY
        mRenderPaint.style = Paint.Style.STROKE
        val canvas: Canvas? = if (dataSet.isDashedLineEnabled) mBitmapCanvas else c
        mXBounds.set(mChart, dataSet)

        // Needs entryCount*4 floats and allocates twice that: with 5 entries the check asks for 20
        // and allocates 40.
        if (linePoints.size < Math.max(entryCount * 2, 2) * 2) linePoints =
            FloatArray(Math.max(entryCount * 2, 2) * 4)
        if (dataSet.getEntryForIndex(mXBounds.min) != null) {
            var j = mXBounds.min
            var index = 0
            // solid line up to the current date
            while (j <= mXBounds.range + mXBounds.min) {
                // get the previous and current `Entry`.
                val previous = dataSet.getEntryForIndex(if (j == 0) 0 else j - 1)
                val current = dataSet.getEntryForIndex(j)
                if (previous == null || current == null) continue
                // Example: x 1, 2, 3, 4, currentDate 2.5, min 0: j 0 and 1 give solid 1→1 and 1→2,
                // then j = 2 breaks without advancing, so 2→3, which straddles the date, opens the
                // dashed phase.
                if (current.x > currentDate)
                    break
                // A false flag flushes the solid points, then gathers the false run; this run
                // isn't checked against currentDate, and the segment leaving it toward the next
                // true entry is drawn in the set colour by the outer loop.
                if (!(current.data as Boolean)) {
                    drawLinePoints(index, trans!!, canvas!!, dataSet.color, false)
                    linePoints = FloatArray(Math.max(entryCount * 2, 2) * 4)
                    var gapIndex = 0
                    // entries flagged false are drawn in a transparent color
                    while (j <= mXBounds.range + mXBounds.min) {
                        // The transparent run ends at the first entry flagged true.
                        val gapPrevious = dataSet.getEntryForIndex(if (j == 0) 0 else j - 1)
                        val gapCurrent = dataSet.getEntryForIndex(j)
                        if (gapCurrent.data as Boolean)
                            break
                        linePoints[gapIndex++] = gapPrevious.x
                        linePoints[gapIndex++] = gapPrevious.y * phaseY
                        linePoints[gapIndex++] = gapCurrent.x
                        linePoints[gapIndex++] = gapCurrent.y * phaseY
                        j++
                    }
                    // Colour 0 has zero alpha, so these segments stay invisible.
                    drawLinePoints(gapIndex, trans, canvas, 0, false)
                    linePoints = FloatArray(Math.max(entryCount * 2, 2) * 4)
                    // continue resumes at the true-flagged entry that ended the run, with the
                    // buffer filled from its front again.
                    index = 0
                    continue
                }
                linePoints[index++] = previous.x
                linePoints[index++] = previous.y * phaseY
                linePoints[index++] = current.x
                linePoints[index++] = current.y * phaseY
                j++
            }
            drawLinePoints(index, trans!!, canvas!!, dataSet.color, false)
            linePoints = FloatArray(Math.max(entryCount * 2, 2) * 4)
            index = 0
            // dashed line for the remaining entries
            while (j <= mXBounds.range + mXBounds.min) {
                // get the previous and current `Entry`.
                val previous = dataSet.getEntryForIndex(if (j == 0) 0 else j - 1)
                val current = dataSet.getEntryForIndex(j)
                if (previous != null && current != null) {
                    if (!(current.data as Boolean)) {
                        drawLinePoints(index, trans, canvas, dataSet.color, true)
                        linePoints = FloatArray(Math.max(entryCount * 2, 2) * 4)
                        var gapIndex = 0
                        // entries flagged false are drawn in a transparent color
                        while (j <= mXBounds.range + mXBounds.min) {
                            val gapPrevious = dataSet.getEntryForIndex(if (j == 0) 0 else j - 1)
                            val gapCurrent = dataSet.getEntryForIndex(j)
                            if (gapCurrent.data as Boolean)
                                break
                            linePoints[gapIndex++] = gapPrevious.x
                            linePoints[gapIndex++] = gapPrevious.y * phaseY
                            linePoints[gapIndex++] = gapCurrent.x
                            linePoints[gapIndex++] = gapCurrent.y * phaseY
                            j++
                        }
                        drawLinePoints(gapIndex, trans, canvas, 0, true)
                        linePoints = FloatArray(Math.max(entryCount * 2, 2) * 4)
                        index = 0
                        continue
                    }
                    linePoints[index++] = previous.x
                    linePoints[index++] = previous.y * phaseY
                    linePoints[index++] = current.x
                    linePoints[index++] = current.y * phaseY
                    j++
                }
            }
            // With no entries past currentDate, index is 0 here and nothing is drawn.
            drawLinePoints(index, trans, canvas, dataSet.color, true)
        }
        // mRenderPaint is shared with the library's other drawing, so the dash is cleared to keep
        // it off later strokes.
        mRenderPaint.pathEffect = null
    }
}
