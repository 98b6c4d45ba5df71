/*
 * A sort picker panel that shows one checkbox row per SortStyle and keeps exactly one row checked
 * at a time. Every constructor runs init, which inflates the layout into this view, binds the rows
 * and buttons, and connects each row's listener to checkSelectedSort with that row's fixed style.
 * The host calls setSortStyle to choose which rows appear and which is selected, then reads
 * newSortStyle, which follows the user's taps, and compares it with currentSortStyle. Tapping the
 * top area goes out through dismissCallback, while the close and apply buttons are exposed for the
 * host to wire.
 */
package com.belvelix.realtor.search.sort

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belvelix.androidlib.presentation.ui.util.ViewUtil
import com.belvelix.realtor.R
import com.belvelix.realtor.mylistings.ui.filters.FiltersCheckBoxRow
import com.belvelix.realtor_core.javalib.model.SortStyle

class SortBottomSheetView: RelativeLayout {

    /**
     * Clicks on this area are forwarded to dismissCallback, set up at the end of init.
     */
    private lateinit var topArea: View
    private lateinit var relevanceCheckboxRow: FiltersCheckBoxRow
    private lateinit var bestMatchCheckboxRow: FiltersCheckBoxRow
    private lateinit var newestCheckboxRow: FiltersCheckBoxRow
    private lateinit var lowestPriceCheckboxRow: FiltersCheckBoxRow
    private lateinit var highestPriceCheckboxRow: FiltersCheckBoxRow
    private lateinit var openHouseDateCheckboxRow: FiltersCheckBoxRow
    private lateinit var priceReducedCheckboxRow: FiltersCheckBoxRow
    private lateinit var largestSqftCheckboxRow: FiltersCheckBoxRow
    private lateinit var photoCountCheckboxRow: FiltersCheckBoxRow
    /**
     * No click listener is set on this or on applyButton here, so the host decides what they do.
     */
    lateinit var closeButton: ImageView
    lateinit var applyButton: Button
    /**
     * Set only by setSortStyle, so reading it before the first setSortStyle call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentSortStyle: SortStyle
    /**
     * Rewritten on every checkSelectedSort, both from setSortStyle and from each row tap. It
     * starts equal to currentSortStyle and only diverges when the user taps another row.
     */
    lateinit var newSortStyle: SortStyle
    /**
     * When null, taps on the top area do nothing.
     */
    var dismissCallback: DismissCallback? = null

    interface DismissCallback {
        fun onDismissClicked()
    }

    /**
     * Each constructor calls init, so the rows are bound whichever constructor the inflater or
     * code uses.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Keeps a single checked row: it unchecks all the other rows, checks the row for sortStyle and
     * records sortStyle as newSortStyle.
     */
    private fun checkSelectedSort(sortStyle: SortStyle) {
        val allSortRows = mutableSetOf(
            relevanceCheckboxRow,
            bestMatchCheckboxRow,
            newestCheckboxRow,
            lowestPriceCheckboxRow,
            highestPriceCheckboxRow,
            openHouseDateCheckboxRow,
            priceReducedCheckboxRow,
            largestSqftCheckboxRow,
            photoCountCheckboxRow
        )

        // A style with no row here maps to null. In that case all nine rows end up unchecked, yet
        // newSortStyle still takes that style.
        val activeSortRow: FiltersCheckBoxRow? = when (sortStyle) {
            SortStyle.RELEVANCE -> relevanceCheckboxRow
            SortStyle.BEST_MATCH_DESC -> bestMatchCheckboxRow
            SortStyle.CREATE_DATE_DESC -> newestCheckboxRow
            SortStyle.PRICE_ASC -> lowestPriceCheckboxRow
            SortStyle.PRICE_DESC -> highestPriceCheckboxRow
            SortStyle.OPEN_HOUSE_DESC -> openHouseDateCheckboxRow
            SortStyle.PRICE_REDUCED_DATE -> priceReducedCheckboxRow
            SortStyle.LARGEST_SQFT -> largestSqftCheckboxRow
            SortStyle.NUM_PHOTOS_DESC -> photoCountCheckboxRow
            else -> null
        }
        // The active row is taken out of the set first so the uncheck pass below never touches it.
        activeSortRow?.let { allSortRows.remove(it) }

        // Only the row of the selected sort stays checked
        allSortRows.forEach { it.setUnchecked() }
        activeSortRow?.setChecked()

        // This runs for every call, even when the style had no row. Nothing here compares it
        // against currentSortStyle.
        newSortStyle = sortStyle
    }

    /**
     * Only ever makes rows visible. Rows whose style is missing from the array keep the visibility
     * they got from the layout or from earlier calls. A null array changes nothing.
     */
    private fun updateCheckboxRowVisibility(sortStyleOptions: Array<SortStyle>?) {
        sortStyleOptions?.forEach {
            when (it) {
                SortStyle.RELEVANCE -> ViewUtil.setVisibleOrGone(true, relevanceCheckboxRow)
                SortStyle.BEST_MATCH_DESC -> ViewUtil.setVisibleOrGone(true, bestMatchCheckboxRow)
                SortStyle.CREATE_DATE_DESC -> ViewUtil.setVisibleOrGone(true, newestCheckboxRow)
                SortStyle.PRICE_ASC -> ViewUtil.setVisibleOrGone(true, lowestPriceCheckboxRow)
                SortStyle.PRICE_DESC -> ViewUtil.setVisibleOrGone(true, highestPriceCheckboxRow)
                SortStyle.OPEN_HOUSE_DESC -> ViewUtil.setVisibleOrGone(true, openHouseDateCheckboxRow)
                SortStyle.PRICE_REDUCED_DATE -> ViewUtil.setVisibleOrGone(true, priceReducedCheckboxRow)
                SortStyle.LARGEST_SQFT -> ViewUtil.setVisibleOrGone(true, largestSqftCheckboxRow)
                SortStyle.NUM_PHOTOS_DESC -> ViewUtil.setVisibleOrGone(true, photoCountCheckboxRow)
                else -> Unit
            }
        }
    }

    fun init() {
        // With attachToRoot set to true, the inflated views become children of this view, and the
        // lookups below find them under it.
        val view: View = LayoutInflater.from(context).inflate(R.layout.sort_bottom_sheet_view, this@SortBottomSheetView, true)
        topArea = view.findViewById(R.id.sort_top_area)
        relevanceCheckboxRow = view.findViewById(R.id.relevance_checkbox_row)
        bestMatchCheckboxRow = view.findViewById(R.id.best_match_checkbox_row)
        newestCheckboxRow = view.findViewById(R.id.newest_checkbox_row)
        lowestPriceCheckboxRow = view.findViewById(R.id.lowest_price_checkbox_row)
        highestPriceCheckboxRow = view.findViewById(R.id.highest_price_checkbox_row)
        openHouseDateCheckboxRow = view.findViewById(R.id.open_house_checkbox_row)
        priceReducedCheckboxRow = view.findViewById(R.id.price_reduced_checkbox_row)
        largestSqftCheckboxRow = view.findViewById(R.id.largest_sqft_checkbox_row)
        photoCountCheckboxRow = view.findViewById(R.id.photo_count_checkbox_row)
        closeButton= view.findViewById(R.id.sort_by_cancel_btn)
        applyButton = view.findViewById(R.id.sort_done_button)

        // Each row listener ignores the checked flag and selects its own style. Tapping a row that
        // is already checked leaves it checked, so the user cannot clear the selection.
        relevanceCheckboxRow.setOnCheckChangedListener(object : FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
              checkSelectedSort(SortStyle.RELEVANCE)
            }
        })

        bestMatchCheckboxRow.setOnCheckChangedListener(object : FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.BEST_MATCH_DESC)
            }
        })

        newestCheckboxRow.setOnCheckChangedListener(object : FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.CREATE_DATE_DESC)
            }
        })

        lowestPriceCheckboxRow.setOnCheckChangedListener(object : FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.PRICE_ASC)
            }
        })

        highestPriceCheckboxRow.setOnCheckChangedListener(object : FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.PRICE_DESC)
            }
        })

        openHouseDateCheckboxRow.setOnCheckChangedListener(object : FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.OPEN_HOUSE_DESC)
            }
        })

        priceReducedCheckboxRow.setOnCheckChangedListener(object : FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.PRICE_REDUCED_DATE)
            }
        })

        largestSqftCheckboxRow.setOnCheckChangedListener(object : FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.LARGEST_SQFT)
            }
        })

        photoCountCheckboxRow.setOnCheckChangedListener(object : FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.NUM_PHOTOS_DESC)
            }
        })

        // Adds a click action with a custom label to the apply button, so accessibility services
        // announce that label for its click.
        applyButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, this@SortBottomSheetView.context.getString(R.string.accessibility_close_sort)))
            }
        }

        topArea.setOnClickListener {
            dismissCallback?.onDismissClicked()
        }
    }

    /**
     * Order matters here: rows are shown first, then checkSelectedSort sets newSortStyle, then
     * currentSortStyle is set. For example, options PRICE_ASC and PRICE_DESC with PRICE_DESC
     * selected show both price rows and check only the highest price row. Both fields become
     * PRICE_DESC. A later tap on the lowest price row changes newSortStyle to PRICE_ASC and leaves
     * currentSortStyle at PRICE_DESC.
     */
    fun setSortStyle(sortStyleOptions: Array<SortStyle>, selectedSortStyle: SortStyle) {
        updateCheckboxRowVisibility(sortStyleOptions)
        checkSelectedSort(selectedSortStyle)
        currentSortStyle = selectedSortStyle
    }
}
