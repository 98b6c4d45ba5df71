/*
 * Lets the user sketch a freehand line by touch and reports the sampled points to the enclosing
 * OldSearchResultsMapFragment. A press starts a new path and point list. Each move past a
 * tolerance adds a smoothed curve segment and a point. Lifting the finger either dismisses the
 * view or hands over the points if there are enough. setDrawnLine rebuilds a shape from given
 * points as straight segments, and onDraw paints whichever path was built last.
 */
package com.belvelix.searchresults.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.findFragment
import com.belvelix.searchresults.OldSearchResultsMapFragment
import com.belvelix.searchresults.R
import kotlin.math.abs

class DrawView(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {
    /**
     * Last accepted touch point; moves closer than touchTolerance on both axes leave it unchanged.
     */
    private var mX = 0f
    private var mY = 0f
    private val touchTolerance = resources.getDimension(R.dimen.sketch_touch_tolerance)
    /**
     * Truncated to whole pixels before being set as the paint's stroke width.
     */
    private val strokeWidth = resources.getDimension(R.dimen.sketch_stroke_width).toInt()
    private val lineColor = resources.getColor(R.color.sketch_line)
    private val linePaint: Paint = Paint()
    private val linePath = Path()
    private val pointList = ArrayList<Point>()

    init {
        linePaint.isAntiAlias = true
        linePaint.isDither = true
        linePaint.color = lineColor
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeJoin = Paint.Join.ROUND
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = strokeWidth.toFloat()

    }

    private fun addPointToList() {
        val p = Point()
        p.set(mX.toInt(), mY.toInt())
        pointList.add(p)
    }

    private fun onTouchEnd(x: Float, y: Float) {
        // findFragment throws if this view is not inside an OldSearchResultsMapFragment's view
        // hierarchy.
        val fragment = this.findFragment<OldSearchResultsMapFragment>()
        // Called with the last accepted point, so this closes the gap left by quadTo, whose curves
        // end only at midpoints.
        linePath.lineTo(x, y)

        // The press point counts, so at least three accepted moves are needed to reach four
        // points. The fragment receives this same list instance, which the next press or
        // setDrawnLine clears.
        if (pointList.size < REQUIRED_AMOUNT_OF_POINTS) {
            fragment.dismissDrawView()
        } else {
            fragment.onDrawingComplete(pointList)
        }
        invalidate()
    }
    private fun onTouchMove(x: Float, y: Float): Boolean {
        val dx = abs(x - mX)
        val dy = abs(y - mY)
        // Example: with a tolerance of 4 px and last point (10,10), a move to (13,16) passes
        // because dy is 6. The curve uses (10,10) as its control point and ends at the midpoint
        // (11.5,13).
        if (dx >= touchTolerance || dy >= touchTolerance) {
            linePath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
            addPointToList()
            invalidate()
            return true
        }
        return false
    }

    private fun onTouchStart(x: Float, y: Float) {
        linePath.reset()
        pointList.clear()
        linePath.moveTo(x, y)
        mX = x
        mY = y
        addPointToList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(linePath, linePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTouchStart(x, y)
            MotionEvent.ACTION_MOVE -> onTouchMove(x, y)
            // Uses mX and mY rather than the up event's coordinates, so a final move shorter than
            // the tolerance is dropped.
            MotionEvent.ACTION_UP -> onTouchEnd(mX, mY)
        }
        // Every event is consumed, so other actions such as cancel are taken without any effect.
        return true
    }

    /**
     * Copies the given points and joins them with straight lines, unlike the curves drawn during
     * touch; null only clears the view.
     */
    fun setDrawnLine(pointList: List<Point>?) {
        this.pointList.clear()
        linePath.reset()
        if (pointList != null) {
            this.pointList.addAll(pointList)
            for ((index, p) in pointList.withIndex()) {
                // Start the path at the first point and connect the remaining ones
                if (index == 0) {
                    linePath.moveTo(p.x.toFloat(), p.y.toFloat())
                } else {
                    linePath.lineTo(p.x.toFloat(), p.y.toFloat())
                }
            }
        }
        invalidate()
    }

    companion object {
        private const val REQUIRED_AMOUNT_OF_POINTS = 4
    }
}
