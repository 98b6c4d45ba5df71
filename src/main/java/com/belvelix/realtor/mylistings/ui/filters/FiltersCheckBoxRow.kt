package com.belvelix.realtor.mylistings.ui.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belvelix.realtor.databinding.FiltersCheckboxRowUpliftBinding

/**
 * One selectable row of the sort and filter sheets: a radio mark and a label (the row's
 * android:text). A tap on the row checks it and tells the listener.
 */
class FiltersCheckBoxRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCheckChangedListener {
        fun onCheckChanged(checked: Boolean)
    }

    private val binding = FiltersCheckboxRowUpliftBinding.inflate(LayoutInflater.from(context), this)

    private var onCheckChangedListener: OnCheckChangedListener? = null

    init {
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.filtersCheckboxText.text = values.getText(0)
        values.recycle()
        // The radio mark follows the row, so a tap on either one checks the row.
        binding.filtersCheckboxCheck.isClickable = false
        setOnClickListener {
            setChecked()
            onCheckChangedListener?.onCheckChanged(true)
        }
    }

    fun setOnCheckChangedListener(listener: OnCheckChangedListener?) {
        onCheckChangedListener = listener
    }

    fun setChecked() {
        binding.filtersCheckboxCheck.isChecked = true
    }

    fun setUnchecked() {
        binding.filtersCheckboxCheck.isChecked = false
    }
}
