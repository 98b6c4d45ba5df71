/*
 * Builds a selectable card. configure packs its arguments into an immutable Config through the
 * Builder, and setConfig then applies the selection style, swaps in the content view and, when a
 * listener is given, wires a click that restyles the card as selected before notifying that
 * listener. Both style methods record viewState and take stroke color and width from resources,
 * while keeping the same corner radius and zero elevation. setSelectionState restyles the card
 * without reconfiguring it.
 */
package com.obdato.designsystems.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.obdato.designsystems.R

abstract class SelectionBox(context: Context) : MaterialCardView(context) {

    /**
     * Only two states exist, so the when in setSelectionState covers them without an else branch.
     */
    sealed class ViewState {
        object Selected : ViewState()
        object UnSelected : ViewState()
    }

    /**
     * Starts as UnSelected and is written only by the two style methods.
     */
    private var viewState: ViewState = ViewState.UnSelected

    interface SelectionBoxListener {
        fun onSelected()
    }

    /**
     * The constructor is private, so a Config can only come from Builder.build.
     */
    class Config private constructor(
        val isSelected: Boolean?,
        val contentView: View?,
        val layoutParams: FrameLayout.LayoutParams?,
        val listener: SelectionBoxListener?
    ) {
        data class Builder(
            private var isSelected: Boolean? = false,
            private var contentView: View? = null,
            private var layoutParams: FrameLayout.LayoutParams? = null,
            private var selectionBoxListener: SelectionBoxListener? = null
        ) {
            /**
             * Each setter returns the builder through apply, so the calls can be chained as
             * configure does.
             */
            fun isSelected(isSelected: Boolean) = apply { this.isSelected = isSelected }
            fun contentView(contentView: View?) = apply { this.contentView = contentView }
            fun layoutParams(layoutParams: FrameLayout.LayoutParams?) =
                apply { this.layoutParams = layoutParams }

            fun selectionBoxListener(selectionBoxListener: SelectionBoxListener?) =
                apply { this.selectionBoxListener = selectionBoxListener }

            fun build() = Config(isSelected, contentView, layoutParams, selectionBoxListener)
        }
    }

    private fun setConfig(config: Config) {

        // A missing selection flag counts as unselected
        val state = if (config.isSelected == true) ViewState.Selected else ViewState.UnSelected
        setSelectionState(state)

        // Each call replaces the content view that an earlier call added.
        addContentView(config.contentView, config.layoutParams)

        // With a null listener no click listener is set here, so any listener from an earlier call
        // stays attached.
        config.listener?.let { listener ->
            setOnClickListener { select(listener) }
        }
    }

    fun configure(
        isSelected: Boolean,
        contentView: View?,
        layoutParams: FrameLayout.LayoutParams?,
        selectionBoxListener: SelectionBoxListener?
    ) {
        setConfig(
            Config.Builder()
                .isSelected(isSelected)
                .contentView(contentView)
                .layoutParams(layoutParams)
                .selectionBoxListener(selectionBoxListener)
                .build()
        )
    }

    private fun addContentView(contentView: View?, layoutParams: FrameLayout.LayoutParams?) {
        // A null contentView leaves the current children untouched; removal happens only when a
        // replacement exists.
        contentView?.let { view ->
            removeAllViews()
            // Without explicit params, addView falls back to the layout's default params.
            layoutParams?.let { addView(view, it) } ?: addView(view)
            requestLayout()
        }
    }

    /**
     * The style is applied before the callback, so the listener already sees viewState as
     * Selected.
     */
    private fun select(selectionBoxListener: SelectionBoxListener) {
        applySelectedStyle()
        selectionBoxListener.onSelected()
    }

    fun setSelectionState(state: ViewState) {
        when (state) {
            ViewState.Selected -> applySelectedStyle()
            ViewState.UnSelected -> applyUnselectedStyle()
        }
    }

    private fun applySelectedStyle() {
        viewState = ViewState.Selected
        strokeColor = ContextCompat.getColor(context, R.color.selection_box_selected_stroke)
        // getDimension returns pixels as a Float, and toInt truncates, so 2.6 becomes 2.
        strokeWidth = resources.getDimension(R.dimen.selection_box_selected_stroke_width).toInt()
        radius = resources.getDimension(R.dimen.selection_box_corner_radius)
        elevation = 0f
        cardElevation = 0f
    }

    private fun applyUnselectedStyle() {
        viewState = ViewState.UnSelected
        strokeColor = ContextCompat.getColor(context, R.color.selection_box_unselected_stroke)
        strokeWidth = resources.getDimension(R.dimen.selection_box_unselected_stroke_width).toInt()
        radius = resources.getDimension(R.dimen.selection_box_corner_radius)
        elevation = 0f
        cardElevation = 0f
    }
}
