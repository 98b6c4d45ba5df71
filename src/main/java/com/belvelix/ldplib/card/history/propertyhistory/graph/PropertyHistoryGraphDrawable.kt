/*
 * Draws a price-over-time line graph for a list of history entries into its bounds. The plot uses
 * the left 90% of the width, and the rest is a hatched strip set off by a vertical line. On each
 * draw, entries with a nonzero price are mapped to pixel points through valueRange, which holds
 * days in left/right and prices in top/bottom. The points are sorted by x, stroked as a line,
 * marked with a dot at the rightmost point and filled as an area down to the bottom edge.
 */
package com.belvelix.ldplib.card.history.propertyhistory.graph

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.belvelix.ldplib.model.PropertyHistory

class PropertyHistoryGraphDrawable(private val histories: List<PropertyHistory>, private val valueRange: Rect) : Drawable() {

    /**
     * Refreshed from bounds at the start of draw; toPoint and the path builders read them, so they
     * hold zero until the first draw.
     */
    private var width = 0
    private var height = 0
    private val gridPaint =
        Paint().apply {
            strokeWidth = 4f
            color = -1381654
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

    /**
     * Hatches the strip right of x = 0.9·width with diagonal lines spaced height/32 apart: the
     * first loop starts them along the strip's left edge, the second along the top edge from x =
     * 0.9·width.
     */
    private fun drawGridLines(canvas: Canvas) {
        var x = 0f
        var y = 0f

        while (y < height) {
            canvas.drawLine(width * 0.9f, y, width.toFloat(), width - width * 0.9f + y, gridPaint)
            y += height / 32f
        }

        x = 0f
        y = width * 0.9f

        while (y < width) {
            val y2 = y + height

            canvas.drawLine(y, x, width.toFloat(), width - (y2 - height), gridPaint)
            y += height / 32f
        }
    }

    /**
     * Packs five horizontal lines, four floats each (x0, y0, x1, y1), at 0, ¼, ½, ¾ and all of the
     * height, in the layout drawLines expects.
     */
    private fun gridLineCoords(width: Float, height: Float): FloatArray {
        val coords = FloatArray(20)
        for (i in 0..4) {
            val offset = i * 4
            coords[0 + offset] = 0F
            coords[1 + offset] = i * (height / 4)
            coords[2 + offset] = width
            coords[3 + offset] = i * (height / 4)
        }
        return coords
    }

    private val linePaint =
        Paint().apply {
            strokeWidth = 8f
            color = -11311923
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

    private val pointPaint =
        Paint().apply {
            strokeWidth = 8f
            color = -11311923
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

    private val areaPaint =
        Paint().apply {
            strokeWidth = 1f
            color = 273900749
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

    /**
     * Divides the millisecond timestamp by 86400000 to get a day number, then scales day and price
     * to 0..1 of valueRange, flipping y so higher prices sit higher. Example: days 18000..19000
     * and prices 100000..500000, with an entry on day 18500 at 300000, give x 0.5 and y 0.5, so
     * the point lands at (0.45·width, 0.5·height).
     */
    private fun toPoint(historyEntry: PropertyHistory): Point {
        val x = ((historyEntry.date.time / 86400000) - valueRange.left).toFloat() / valueRange.width()
        val y = 1f - ((historyEntry.price - valueRange.top).toFloat() / valueRange.height())
        return Point((x * width * 0.9f).toInt(), (y * height).toInt())
    }

    /**
     * Entries with price 0 are left off the graph.
     */
    private fun toPoints(historyEntries: List<PropertyHistory>): MutableList<Point> {
        return historyEntries.filter { item -> item.price != 0 }.map { item -> toPoint(item) }.toMutableList()
    }

    /**
     * Extends the line down to the bottom edge below the last point and back to x = 0; the fill
     * closes the shape from there to the first point.
     */
    private fun buildAreaPath(points: MutableList<Point>): Path {
        return buildLinePath(points).apply {
            lineTo(points[points.size - 1].x.toFloat(), height.toFloat())
            lineTo(0f, height.toFloat())
        }
    }

    private fun buildLinePath(points: MutableList<Point>): Path {
        // Sorts the caller's list in place, so after this call points.last() is the rightmost
        // point; an empty list would throw at points[0].
        points.sortWith(Comparator { point1, point2 -> compareByX(point1, point2) })

        val path = Path()

        with(path) {
            moveTo(points[0].x.toFloat(), points[0].y.toFloat())

            for (i in 1 until points.size) {
                lineTo(points[i].x.toFloat(), points[i].y.toFloat())
            }
        }

        return path
    }

    override fun draw(canvas: Canvas) {
        width = bounds.width()
        height = bounds.height()

        canvas.drawLines(gridLineCoords(canvas.width.toFloat(), canvas.height.toFloat()), gridPaint)
        drawGridLines(canvas)

        canvas.drawLine(canvas.width * 0.9f, 0f, canvas.width * 0.9f, canvas.height.toFloat(), gridPaint)

        val points = toPoints(histories)

        canvas.drawPath(buildLinePath(points), linePaint)
        // Relies on buildLinePath having just sorted points by x, so the dot marks the latest
        // entry.
        canvas.drawCircle(points.last().x.toFloat(), points.last().y.toFloat(), 12f, pointPaint)
        canvas.drawPath(buildAreaPath(points), areaPaint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    companion object {
        private fun compareByX(point1: Point, point2: Point): Int {
            return point1.x.compareTo(point2.x)
        }
    }

}
