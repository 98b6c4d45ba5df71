/*
 * Runs a quick-filter screen of property-type checkboxes whose view ids come from a subclass,
 * keeping each box's checked state in params.propertyTypeValues at the same index. inflate pairs
 * each checkbox with its label, restores the checks from the stored values, and builds the title's
 * accessibility text. A tap on a box or its label toggles that index through
 * onPropertyTypeSelected and then calls getPreviewCount. Clearing the last checked type makes
 * selectAny check every box again, so at least one type stays selected.
 */
package com.belvelix.realtor.search.quickfilter.uplift

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.belvelix.realtor.R
import com.belvelix.realtor.search.quickfilter.QuickFilter
import com.belvelix.realtor.search.quickfilter.QuickFilterTracking

abstract class QuickFilterPropertyTypeFragment : QuickFilterFragment() {

    private val mItemContentDescriptions = mutableListOf<String>()
    private var mIconCount: Int = 0

    private lateinit var propertyTypeCheckBoxes: Array<AppCompatCheckBox?>
    private lateinit var propertyTypeLabels: Array<TextView?>

    /**
     * Index i here, in textViewIds and in params.propertyTypeValues all refer to the same property
     * type, so all three must list types in the same order.
     */
    abstract val checkboxIds: IntArray

    abstract val textViewIds: IntArray

    /**
     * Counts the true entries in the stored values rather than reading the views; for [true,
     * false, true] it returns 2.
     */
    private val selectedCount: Int
        get() {
            var selectedCount = 0
            val propertyTypeValues = params.propertyTypeValues
            for (propertyTypeValue in propertyTypeValues) {
                if (propertyTypeValue) selectedCount++
            }
            return selectedCount
        }

    override fun getQuickFilter(): QuickFilter = QuickFilter.PROPERTY_TYPE

    override fun getLayoutId(): Int = R.layout.quick_filter_fragment_property_type_sale_uplift

    override fun inflate(contentView: View?) {
        val checkboxIds = this.checkboxIds
        val textViewIds = this.textViewIds
        mIconCount = checkboxIds.size
        propertyTypeCheckBoxes = arrayOfNulls(mIconCount)
        propertyTypeLabels = arrayOfNulls(mIconCount)

        // Both the checkbox and its label carry index i as their tag, so this one listener serves
        // every pair.
        val listener = View.OnClickListener { view ->
            val selection = view.tag as Int
            onPropertyTypeSelected(selection, false)
            getPreviewCount()
        }

        if (propertyTypeCheckBoxes.size == propertyTypeLabels.size) {
            for (i in checkboxIds.indices) {
                propertyTypeCheckBoxes[i] =
                    contentView?.findViewById(
                        checkboxIds[i]
                    )
                propertyTypeCheckBoxes[i]?.tag = i
                // textViewIds is read at the checkbox index, so it needs at least as many entries
                // as checkboxIds.
                propertyTypeLabels[i] = contentView?.findViewById(textViewIds[i])
                propertyTypeLabels[i]?.tag = i

                propertyTypeCheckBoxes[i]?.setOnClickListener(listener)
                propertyTypeLabels[i]?.setOnClickListener(listener)
            }
        }

        // Subclasses allocate an all-false array here, so a fresh screen starts with nothing
        // checked and the title reads "0 of n items selected".
        if (params.propertyTypeValues == null) {
            initializeValues()
        }

        mItemContentDescriptions.clear()
        var selectedCount: Int
        // Stored values are restored only when their length matches the view count; otherwise no
        // box is checked and the count stays 0.
        if (params.propertyTypeValues.size == propertyTypeCheckBoxes.size && propertyTypeCheckBoxes.size == propertyTypeLabels.size) {
            selectedCount = 0
            for (i in checkboxIds.indices) {
                if (params.propertyTypeValues[i]) {
                    selectedCount++
                    var description = this.propertyTypeCheckBoxes[i]?.contentDescription?.toString()
                    if (description == null) {
                        description = this.propertyTypeLabels[i]?.text?.toString()
                    }
                    if (description != null) {
                        this.mItemContentDescriptions.add(description)
                    }
                    // With initial true this only checks the box, and because this entry is
                    // already true the count is above zero, so selectAny is not triggered.
                    onPropertyTypeSelected(i, true)
                }
            }
        } else {
            selectedCount = 0
        }

        val title = contentView?.findViewById<View>(R.id.quick_filter_property_type_title)
        val contentDescriptionBuilder = StringBuilder()
        // With 5 checkboxes and 2 selected, the title reads "2 of 5 items selected Condo and
        // Other". With all 5 selected, it reads the Any text.
        if (params.propertyTypeValues.isNotEmpty() && selectedCount == params.propertyTypeValues.size) {
            contentDescriptionBuilder.append("Any selected, show all property types")
        } else {
            contentDescriptionBuilder.append(selectedCount)
            contentDescriptionBuilder.append(" of ")
            contentDescriptionBuilder.append(checkboxIds.size)
            contentDescriptionBuilder.append(" items selected ")

            var separator = ""
            for (item in mItemContentDescriptions) {
                contentDescriptionBuilder.append(separator).append(item)
                separator = " and "
            }
        }
        title?.contentDescription = contentDescriptionBuilder.toString()
    }

    override fun onClickReset() {
        QuickFilterTracking.sendQuickFilterScreenReset(quickFilter, pageType)
        selectAny()
        getPreviewCount()
    }

    /**
     * A tap (initial false) flips the stored value, while a restore (initial true) sets it. For
     * example, unchecking the only checked box leaves selectedCount at 0, so every box is checked
     * again.
     */
    private fun onPropertyTypeSelected(selection: Int, initial: Boolean) {
        setPropertyIconSelected(selection, initial || !params.propertyTypeValues[selection])
        if (selectedCount == 0)
            selectAny()
    }

    private fun selectAny() {
        setPropertyIconSelected(0, true)
        for (i in 1 until mIconCount) {
            setPropertyIconSelected(i, true)
        }
    }

    private fun setPropertyIconSelected(icon: Int, selected: Boolean) {
        propertyTypeCheckBoxes[icon]?.isChecked = selected
        params.propertyTypeValues[icon] = selected
    }

}
