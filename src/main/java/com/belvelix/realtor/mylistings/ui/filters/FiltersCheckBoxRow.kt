/*
 * A single-choice row used on filter and sort sheets. It reads its label from the filterText
 * attribute when built, and routes taps on the row or on its radio button to one listener. It
 * never clears itself, so unchecking the other rows is up to its owner.
 */
package com.belvelix.realtor.mylistings.ui.filters

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.FiltersCheckboxRowUpliftBinding

/**
 * One sort option of a filters or sort sheet: a radio button with its label (the filterText
 * attribute). Tapping the row checks it and tells the listener; the sheet unchecks the others.
 */
class FiltersCheckBoxRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCheckChangedListener {
        fun onCheckChanged(checked: Boolean)
    }

    /**
     * The two-argument inflate attaches the layout's children directly to this row.
     */
    private val binding = FiltersCheckboxRowUpliftBinding.inflate(LayoutInflater.from(context), this)

    private var onCheckChangedListener: OnCheckChangedListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // If filterText is absent, getText returns null and the label stays empty; the typed array
        // is recycled once it has been read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FiltersCheckBoxRow)
        binding.filtersCheckboxText.text = attributes.getText(R.styleable.FiltersCheckBoxRow_filterText)
        attributes.recycle()
        setOnClickListener { onRowTapped() }
        // Without this second listener, a tap that lands on the radio button would not reach the
        // row's click handler, and the listener would not be told.
        binding.filtersCheckboxCheck.setOnClickListener { onRowTapped() }
    }

    /**
     * The listener always gets true, even when the row was already checked.
     */
    private fun onRowTapped() {
        setChecked()
        onCheckChangedListener?.onCheckChanged(true)
    }

    /**
     * Unlike a tap, setChecked and setUnchecked do not notify the listener, so the owner can reset
     * rows without feedback loops.
     */
    fun setChecked() {
        binding.filtersCheckboxCheck.isChecked = true
    }

    fun setUnchecked() {
        binding.filtersCheckboxCheck.isChecked = false
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setOnCheckChangedListener(listener: OnCheckChangedListener) {
        onCheckChangedListener = listener
    }
}
