/*
 * Range radio view that draws the option at `studioTextPosition` as a rounded rectangle instead of
 * a circle, with centres that make room for that wider label. `onMeasure` rebuilds
 * `buttonPositions`, and `getButtonCenterX` reads only from that list, so every drawing and
 * rectangle calculation depends on a measure pass having run. When the current or previous
 * selection is the studio option, the selected fill and the range band use this class's
 * rectangles; otherwise drawing falls back to the parent.
 */
package com.belvelix.searcheditor.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

class FancyRangeSelectableRadioViewUplift(context: Context, attrs: AttributeSet) :
    FancyRangeSelectableRadioView(context, attrs) {

    /**
     * Index of the option drawn as a rounded rectangle.
     */
    private val studioTextPosition = 1
    private lateinit var buttonPositions: MutableList<Float>

    /**
     * Returns the precomputed x-axis center of the radio button at [selection].
     * REQUIREMENT: buttonPositions list must be initialised before this method is used.
     */
    override fun getButtonCenterX(selection: Int): Float {
        return buttonPositions[selection]
    }

    override fun drawCircle(canvas: Canvas) {
        // A selected studio option is filled as a rounded rectangle in the selected paint rather
        // than as a circle.
        if (mRuntimeDrawValues.selection == studioTextPosition) {
            canvas.drawRoundRect(
                getRoundCorneredRectangle(studioTextPosition), circleRadius, circleRadius,
                mSelectedBallPaint
            )
        } else {
            super.drawCircle(canvas)
        }
    }

    override fun drawOutline(canvas: Canvas, position: Int) {
        if (position == studioTextPosition) {
            val p = outlinePaint
            canvas.drawRoundRect(
                getRoundCorneredRectangle(studioTextPosition), circleRadius, circleRadius, p
            )
        } else super.drawOutline(canvas, position)
    }

    override fun drawRoundCorneredRectangle(canvas: Canvas) {
        // The band uses this class's geometry whenever either end of the selection change touches
        // the studio option.
        if (mRuntimeDrawValues.selection == studioTextPosition || mRuntimeDrawValues.lastSelection == studioTextPosition) {
            canvas.drawRoundRect(
                roundCorneredRectangle, circleRadius, circleRadius, mSelectedBallPaint
            )
        } else {
            super.drawRoundCorneredRectangle(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Positions are rebuilt on every measure pass before `super.onMeasure`, so any
        // `getButtonCenterX` call the parent makes while measuring reads the new list.
        initButtonPositions()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Sets the positions of all radio buttons (unselected and selected) as well as position of
     * rounded corner rectangle label text.
     */
    private fun initButtonPositions() {
        // A fresh list is built each time, so positions never accumulate across measure passes.
        buttonPositions = mutableListOf()

        // The first centre comes from the parent's own layout.
        buttonPositions.add(super.getButtonCenterX(0))

        // Position 1 is pushed past position 0 by the radius, the studio label width and the
        // scaled spacing. With radius 10, label width 40, spacing 8 and density 2, it sits 10 + 40
        // + 16 = 66 past position 0.
        buttonPositions.add(
            buttonPositions[0] + circleRadius + mTextWidths[studioTextPosition] + mSpacing * mDensityMultiplier
        )

        // Position 2 again adds the full studio label width plus the radius, clearing the
        // rectangle's right side.
        buttonPositions.add(
            buttonPositions[1] + mTextWidths[studioTextPosition] + circleRadius + mSpacing * mDensityMultiplier
        )

        val numButtons = mOptionValues.size
        // Each later centre is two radii plus the scaled spacing past the previous one, which is
        // the normal circle pitch.
        for (i in 2..numButtons) {
            buttonPositions.add(buttonPositions[i] + circleRadius * 2 + mSpacing * mDensityMultiplier)
        }
    }

    /**
     * The band runs from the studio option's centre minus its label width and stroke, to the
     * centre of the larger of `selection` and `lastSelection` plus the radius and stroke.
     */
    private val roundCorneredRectangle: RectF
        get() {
            val rect = RectF()

            val leftPos =
                getButtonCenterX(studioTextPosition) - mTextWidths[studioTextPosition] - strokeWidth
            val rightPos =
                getButtonCenterX(mRuntimeDrawValues.selection.coerceAtLeast(mRuntimeDrawValues.lastSelection)) + circleRadius + strokeWidth
            val topPos = height / 2f + circleRadius + strokeWidth
            // `coerceAtMost` and `coerceAtLeast` below order the two values. With height 100,
            // radius 10 and stroke 2, top is 62 and bottom is -42, so the rectangle spans -42 to
            // 62.
            val bottomPos = -1 * (height / 2f) + circleRadius - strokeWidth

            // When stroked, every edge is pulled in by `strokeWidth`.
            if (mStroked) {
                rect[leftPos + strokeWidth, topPos.coerceAtMost(bottomPos) + strokeWidth, rightPos - strokeWidth] =
                    bottomPos.coerceAtLeast(topPos) - strokeWidth
            } else {
                rect[leftPos, topPos.coerceAtMost(bottomPos), rightPos] =
                    bottomPos.coerceAtLeast(topPos)
            }

            return rect
        }

    /**
     * Horizontally the rectangle spans the centre plus or minus the option's full label width.
     */
    private fun getRoundCorneredRectangle(selection: Int): RectF {
        val top = (height / 2f + circleRadius)
        val bottom = (-1 * (height / 2f) + circleRadius + 4)
        return RectF(
            getButtonCenterX(selection) - mTextWidths[selection],
            top - 4,
            getButtonCenterX(selection) + mTextWidths[selection],
            bottom
        )
    }
}
