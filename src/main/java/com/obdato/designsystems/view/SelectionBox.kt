/*
 * A MaterialCardView that holds one content view and draws either a selected or an unselected
 * border. setContent packs its arguments into a Config through the Builder and passes it to
 * setConfig. setConfig then applies the style, swaps in the content and attaches a click handler.
 * A click only moves the box to the selected style and notifies the listener. It never unselects,
 * so clearing other boxes is left to the caller through setSelectionState.
 */
package com.obdato.designsystems.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView
import com.obdato.designsystems.R

open class SelectionBox(context: Context) : MaterialCardView(context) {

    /**
     * Each style method updates this, so it matches the last style applied.
     */
    private var state: ViewState = ViewState.UnSelected

    /**
     * A null view adds nothing; any other view replaces the earlier content. Without layout
     * params, addView uses its defaults.
     */
    private fun addContent(view: View?, layoutParams: FrameLayout.LayoutParams?) {
        view?.let {
            // Old children are cleared before adding, so the card holds one child even when it is
            // bound again.
            removeAllViews()
            if (layoutParams != null) {
                addView(view, layoutParams)
            } else {
                addView(view)
            }
            requestLayout()
        }
    }

    private fun applySelectedStyle() {
        state = ViewState.Selected
        strokeColor = ContextCompat.getColor(context, R.color.a)
        strokeWidth = this.resources.getDimension(R.dimen.e).toInt()
        radius = this.resources.getDimension(R.dimen.d)
        // Both elevations are zeroed so neither state casts a shadow, and only the stroke shows
        // the state.
        elevation = 0f
        cardElevation = 0f
    }

    /**
     * The unselected style differs from the selected one only in stroke color and width, and the
     * radius is the same for both.
     */
    private fun applyUnselectedStyle() {
        state = ViewState.UnSelected
        strokeColor = ContextCompat.getColor(context, R.color.b)
        strokeWidth = this.resources.getDimension(R.dimen.f).toInt()
        radius = this.resources.getDimension(R.dimen.d)
        elevation = 0f
        cardElevation = 0f
    }

    private fun setConfig(config: Config) {
        setSelectionState(
            if (config.isSelected == true) ViewState.Selected else ViewState.UnSelected
        )
        addContent(config.contentView, config.layoutParams)
        // With a null listener, setOnClickListener is not called, so a handler from an earlier
        // setContent call stays attached.
        config.selectionBoxListener?.also { listener ->
            setOnClickListener {
                selectItem(listener)
            }
        }
    }

    private fun selectItem(selectionBoxListener: SelectionBoxListener) {
        // The selected style is applied before the callback runs, so the box already looks
        // selected when the listener is notified.
        applySelectedStyle()
        selectionBoxListener.onSelected()
    }

    fun setContent(
        isSelected: Boolean,
        contentView: View?,
        layoutParams: FrameLayout.LayoutParams?,
        selectionBoxListener: SelectionBoxListener?
    ) {
        setConfig(
            Config
                .Builder()
                .setSelected(isSelected)
                .setContentView(contentView)
                .setLayoutParams(layoutParams)
                .setSelectionBoxListener(selectionBoxListener)
                .build()
        )
    }

    fun setSelectionState(state: ViewState) {
        when (state) {
            ViewState.Selected -> applySelectedStyle()
            ViewState.UnSelected -> applyUnselectedStyle()
        }
    }

    private companion object

    sealed class ViewState {
        object Selected : ViewState()
        object UnSelected : ViewState()
    }

    /**
     * The constructor is private, so a Config can only come from Builder.build.
     */
    class Config private constructor(
        val isSelected: Boolean?,
        val contentView: View?,
        val layoutParams: FrameLayout.LayoutParams?,
        val selectionBoxListener: SelectionBoxListener?
    ) {
        /**
         * The defaults are not selected, no content, default layout params and no listener. Each
         * setter returns the builder through apply, so the calls chain.
         */
        data class Builder(
            private var isSelected: Boolean? = false,
            private var contentView: View? = null,
            private var layoutParams: FrameLayout.LayoutParams? = null,
            private var selectionBoxListener: SelectionBoxListener? = null
        ) {

            infix fun setSelected(isSelected: Boolean) = apply {
                this.isSelected = isSelected
            }

            infix fun setContentView(contentView: View?) = apply {
                this.contentView = contentView
            }

            infix fun setLayoutParams(layoutParams: FrameLayout.LayoutParams?) = apply {
                this.layoutParams = layoutParams
            }

            infix fun setSelectionBoxListener(selectionBoxListener: SelectionBoxListener?) =
                apply {
                    this.selectionBoxListener = selectionBoxListener
                }

            fun build() =
                Config(
                    isSelected = isSelected,
                    contentView = contentView,
                    layoutParams = layoutParams,
                    selectionBoxListener = selectionBoxListener
                )
        }
    }

    interface SelectionBoxListener {
        fun onSelected()
    }

}
