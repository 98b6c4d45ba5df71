/*
 * Radio view where each option is drawn as a circle when its label is shorter than
 * `USE_RECTANGLE_THRESHOLD` characters, and otherwise as a rounded rectangle sized to the label.
 * `initButtonPositions` walks the options left to right, placing each centre after the previous
 * one by a gap that depends on both shapes. `onMeasure` recomputes the positions, and
 * `getButtonCenterX` computes them on demand if still empty. `onDraw` paints outlines, then the
 * selection, then labels, recording each label's padded horizontal bounds.
 */
package com.belvelix.searcheditor.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

class FancyWidthExtendableRadioViewUplift(context: Context, attributeSet: AttributeSet) :
    FancyWidthExtendableRadioView(context, attributeSet) {

    private val buttonPositions = mutableListOf<Float>()
    /**
     * Horizontal padding on each side of a rectangle label, multiplied by `mDensityMultiplier`
     * wherever it is used.
     */
    private val mRoundRectanglePadding = 16f

    /**
     * Returns the x-axis center of the radio button at [selection], computing all button
     * positions on first use.
     */
    override fun getButtonCenterX(selection: Int): Float {
        // Computing on demand lets a call made before the first measure pass still return a
        // position.
        if (buttonPositions.isEmpty()) {
            initButtonPositions()
        }
        return buttonPositions[selection]
    }

    /**
     * Handles showing labels as either circle or rounded rectangle.
     */
    override fun onDraw(canvas: Canvas) {

        // Outlines are painted first and the selection next, so the labels drawn in the last loop
        // end up above both.
        for (i in mOptionValues.indices) {
            drawOutline(canvas, i)
        }

        initSelectionDrawing(canvas)

        for (i in mOptionValues.indices) {
            drawOptionText(canvas, i)
            // The recorded left and right bounds match the horizontal extent of
            // `getRoundCorneredRectangleRect` for the same option.
            mDrawnTextLeftPosition.add(
                (getButtonCenterX(i) - mTextWidths[i] / 2 - mRoundRectanglePadding * mDensityMultiplier).toInt()
            )
            mDrawnTextRightPosition.add(
                (getButtonCenterX(i) + mTextWidths[i] / 2 + mRoundRectanglePadding * mDensityMultiplier).toInt()
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        initButtonPositions()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun initSelectionDrawing(canvas: Canvas) {
        // The fill shape follows the selected option's label length.
        if (getButtonType(mRuntimeDrawValues.selection) == ButtonType.Circle) {
            super.drawCircle(canvas)
        } else {
            super.drawRoundCorneredRectangle(canvas)
        }
    }

    override fun drawOutline(canvas: Canvas, position: Int) {
        if (getButtonType(position) == ButtonType.Rectangle) {
            val p = outlinePaint
            canvas.drawRoundRect(
                getRoundCorneredRectangleRect(position), circleRadius, circleRadius, p
            )
        } else {
            super.drawOutline(canvas, position)
        }
    }

    /**
     * Handles the scenario where the option value needs to be shown as rounded rectangle.
     */
    override fun getRoundCorneredRectangleRect(selection: Int): RectF {
        val top = (height / 2f + circleRadius)
        val bottom = (-1 * (height / 2f) + circleRadius + 4)
        // The rectangle is centred on the option and is the label width plus padding on both
        // sides. With label 60, padding 16 and density 2, it spans the centre plus or minus 62.
        return RectF(
            getButtonCenterX(selection) - mTextWidths[selection] / 2 - mRoundRectanglePadding * mDensityMultiplier,
            top - 4,
            getButtonCenterX(selection) + mTextWidths[selection] / 2 + mRoundRectanglePadding * mDensityMultiplier,
            bottom
        )
    }

    /**
     * Sets the positions of all radio buttons (unselected and selected) as well as position of
     * rounded corner rectangle label text.
     */
    private fun initButtonPositions() {
        var selectionTypes = mutableListOf<Pair<Float, ButtonType>>()

        // The first centre comes from the parent layout and is recorded as a circle when spacing
        // the next option.
        selectionTypes.add(Pair(first = super.getButtonCenterX(0), second = ButtonType.Circle))

        for (i in mOptionValues.indices) {
            if (i == 0) continue
            val prevPosition = selectionTypes[i - 1].first
            val prevButtonType = selectionTypes[i - 1].second
            val pair = if (getButtonType(i) == ButtonType.Circle) {
                Pair(
                    getPositionOfNewCircle(prevPosition, prevButtonType, i),
                    ButtonType.Circle
                )
            } else {
                Pair(
                    getPositionOfNewRoundedRectangle(prevPosition, prevButtonType, i),
                    ButtonType.Rectangle
                )
            }
            selectionTypes.add(pair)
        }

        // `selectionTypes` is local, so only the centres are kept, replacing the previous
        // positions.
        buttonPositions.clear()
        buttonPositions.addAll(selectionTypes.map { it.first })
    }

    private fun getPositionOfNewCircle(
        prevButtonPosition: Float,
        prevButtonType: ButtonType,
        index: Int,
    ): Float {
        // The gap is the previous half-width, plus the scaled spacing, plus this circle's radius.
        // The previous half-width is the radius for a circle, or half its label plus padding for a
        // rectangle. After a rectangle with label 60 (padding 16, density 2, spacing 8, radius
        // 10), the gap is 30 + 32 + 16 + 10 = 88.
        return prevButtonPosition + (when (prevButtonType) {
            ButtonType.Circle -> circleRadius
            ButtonType.Rectangle -> mTextWidths[index - 1] / 2 + (mRoundRectanglePadding * mDensityMultiplier)
        }) + mSpacing * mDensityMultiplier + circleRadius
    }

    private fun getPositionOfNewRoundedRectangle(
        prevButtonPosition: Float,
        prevButtonType: ButtonType,
        index: Int,
    ): Float {
        // This works like the circle case, but the new half-width is half this label plus the
        // padding instead of the radius.
        return ((prevButtonPosition + (when (prevButtonType) {
            ButtonType.Circle -> circleRadius
            ButtonType.Rectangle -> mTextWidths[index - 1] / 2 + (mRoundRectanglePadding * mDensityMultiplier)
        })) +
                mSpacing * mDensityMultiplier + mTextWidths[index] / 2 + (mRoundRectanglePadding * mDensityMultiplier))
    }

    /**
     * A 3-character label is drawn as a circle; a 4-character one is drawn as a rectangle.
     */
    private fun getButtonType(position: Int): ButtonType =
        if (mOptionValues[position].length < USE_RECTANGLE_THRESHOLD) {
            ButtonType.Circle
        } else {
            ButtonType.Rectangle
        }

    private enum class ButtonType { Circle, Rectangle }
}
