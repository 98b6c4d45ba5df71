/*
 * A bottom-sheet view that lets the user pick one sort order and any set of listing-status
 * filters, then publish them. setFilterSet binds a FilterSet whose liveData holds a Triple of sort
 * style, status filters and their combined set. The observer copies the first two into the local
 * sortStyle and filters fields and redraws the checkboxes. Row taps and status toggles change only
 * those local fields until Done writes a new Triple back to liveData and calls dismissCallback.
 * Done and the toggles read those lateinit fields, so they rely on the observer having received a
 * value first.
 */
package com.belvelix.realtor.mylistings.ui.filters

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.belvelix.androidlib.presentation.ui.util.ViewUtil
import com.belvelix.realtor.R
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.ui.SrpMapOptionSwitcher
import com.belvelix.realtor_core.extensions.expandTouchArea
import com.belvelix.realtor_core.extensions.getActivity
import com.belvelix.realtor_core.javalib.model.FilterStyle
import com.belvelix.realtor_core.javalib.model.MyListingsViewType
import com.belvelix.realtor_core.javalib.model.SortStyle
import com.belvelix.realtor_core.javalib.model.StatusFilterStyle
import com.obdato.designsystems.InfoBottomSheetDialogFragment

class FiltersBottomSheetView : ConstraintLayout {

    /**
     * The injected manager is preferred when the info dialog is shown; the other constructors
     * leave it null, so getSupportFragmentManager falls back to the activity.
     */
    constructor(context: Context, fragmentManager: FragmentManager) : super(context) {
        this.fragmentManager = fragmentManager
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * The root whose constraints setFilterSet edits in MAP mode.
     */
    private lateinit var parentLayout: ConstraintLayout

    /**
     * Public so a host can react to it; this class sets no listener on it.
     */
    var closeButton: ImageButton? = null

    /**
     * Invoked just before the pending/contingent info dialog opens.
     */
    var onTooltipClicked: (() -> Unit)? = null

    /**
     * Working copy of the sort choice, written by the observer and by checkSelectedSort and
     * published only by the Done button.
     */
    private lateinit var sortStyle: SortStyle

    /**
     * Working copy of the status filters, replaced by a new set on each toggle rather than changed
     * in place.
     */
    private lateinit var filters: Set<StatusFilterStyle>

    private lateinit var doneButton: Button

    private lateinit var recentlyAddedCheckboxRow: FiltersCheckBoxRow

    private lateinit var newestCheckboxRow: FiltersCheckBoxRow

    private lateinit var lowToHighCheckboxRow: FiltersCheckBoxRow

    private lateinit var priceReducedCheckboxRow: FiltersCheckBoxRow

    private lateinit var highToLowCheckboxRow: FiltersCheckBoxRow

    private lateinit var largestSqftCheckboxRow: FiltersCheckBoxRow

    private lateinit var filterForSale: SrpMapOptionSwitcher

    private lateinit var filterSold: SrpMapOptionSwitcher

    private lateinit var filterRent: SrpMapOptionSwitcher

    private lateinit var filterPending: SrpMapOptionSwitcher

    private lateinit var sortByTitleTextView: TextView

    private lateinit var filtersScrollview: NestedScrollView

    private lateinit var applyButtonLayout: LinearLayout

    private lateinit var aboveShadow: View

    /**
     * Null until setFilterSet; while null, the recently-added row does nothing and Done publishes
     * nothing.
     */
    private var filterSet: FilterSet? = null

    private var fragmentManager: FragmentManager? = null

    /**
     * The Triple's third component is ignored here; updateSortAndFilter rebuilds it from the first
     * two.
     */
    private val filterChangeObserver =
        Observer<Triple<SortStyle, Set<StatusFilterStyle>, Set<FilterStyle>>> { sortBy ->
            sortStyle = sortBy.first
            filters = sortBy.second
            checkSelectedSort(sortStyle)
            filterForSale.isChecked = filters.contains(StatusFilterStyle.FOR_SALE)
            filterRent.isChecked = filters.contains(StatusFilterStyle.FOR_RENT)
            filterPending.isChecked = filters.contains(StatusFilterStyle.PENDING_CONTINGENT)
            filterSold.isChecked = filters.contains(StatusFilterStyle.SOLD_OFF_MARKET)
        }

    /**
     * Unchecking builds a fresh set with that style removed, so the set held in liveData is never
     * mutated. For example, {FOR_SALE, SOLD_OFF_MARKET} with SOLD_OFF_MARKET unchecked becomes
     * {FOR_SALE}. Checking a style that is already present leaves the set unchanged.
     */
    private fun checkSelectedFilter(filterStyle: StatusFilterStyle, isChecked: Boolean) {
        filters = if (isChecked) {
            filters.toMutableSet().apply { add(filterStyle) }
        } else {
            filters.filter { it != filterStyle }.toSet()
        }
    }

    /**
     * Makes the six rows behave like radio buttons, e.g. PRICE_ASC checks lowToHighCheckboxRow and
     * unchecks the other five. A style with no row hits the else branch and unchecks all six, but
     * sortStyle still stores it.
     */
    private fun checkSelectedSort(checkedSortStyle: SortStyle) {
        val checkboxRowSet = mutableSetOf(
            recentlyAddedCheckboxRow,
            newestCheckboxRow,
            lowToHighCheckboxRow,
            highToLowCheckboxRow,
            priceReducedCheckboxRow,
            largestSqftCheckboxRow
        )

        val checkedRow = when (checkedSortStyle) {
            SortStyle.PRICE_DESC -> highToLowCheckboxRow
            SortStyle.PRICE_ASC -> lowToHighCheckboxRow
            SortStyle.CREATE_DATE_DESC -> newestCheckboxRow
            // Both date styles are shown through the single recently-added row.
            SortStyle.CONTACTED_DATE_DESC, SortStyle.SAVE_DATE_DESC -> recentlyAddedCheckboxRow
            SortStyle.PRICE_REDUCED_DATE -> priceReducedCheckboxRow
            SortStyle.LARGEST_SQFT -> largestSqftCheckboxRow
            else -> null
        }

        // Taking the chosen row out first means it is never unchecked and then rechecked.
        checkedRow?.let { checkboxRowSet.remove(it) }
        checkboxRowSet.forEach { it.setUnchecked() }
        checkedRow?.setChecked()
        sortStyle = checkedSortStyle
    }

    /**
     * Returns null only when no manager was injected and no activity can be found from the
     * context.
     */
    private fun getSupportFragmentManager(): FragmentManager? {
        return fragmentManager ?: (context.getActivity()?.supportFragmentManager)
    }

    /**
     * Called from every constructor; it inflates the layout into this view, so every lateinit view
     * field is assigned here.
     */
    fun init() {
        val inflatedView = LayoutInflater.from(context).inflate(
            R.layout.filters_bottom_view_uplift,
            this,
            true
        )

        applyButtonLayout = inflatedView.findViewById(R.id.bottom_button_layout)
        aboveShadow = inflatedView.findViewById(R.id.above_shadow)
        closeButton = inflatedView.findViewById(R.id.closeButton)
        filtersScrollview = inflatedView.findViewById(R.id.filters_scrollview)
        parentLayout = inflatedView.findViewById(R.id.filters_parent_constraint_layout)
        doneButton = inflatedView.findViewById(R.id.filters_done_button)

        // Sort By Options
        sortByTitleTextView = inflatedView.findViewById(R.id.sort_by_title)
        recentlyAddedCheckboxRow = inflatedView.findViewById(R.id.recently_added_checkbox_row)
        newestCheckboxRow = inflatedView.findViewById(R.id.newest_checkbox_row)
        lowToHighCheckboxRow = inflatedView.findViewById(R.id.newest_low_to_high_checkbox_row)
        highToLowCheckboxRow = inflatedView.findViewById(R.id.newest_high_to_low_checkbox_row)
        priceReducedCheckboxRow = inflatedView.findViewById(R.id.price_reduced_checkbox_row)
        largestSqftCheckboxRow = inflatedView.findViewById(R.id.largest_sqft_checkbox_row)

        filterForSale = inflatedView.findViewById(R.id.filter_for_sale)
        filterPending = inflatedView.findViewById(R.id.filter_pending)
        // Enlarges the info icon's touch target to the dimension from resources.
        expandTouchArea(
            filterPending.getInfoIcon(),
            context.resources.getDimension(R.dimen.info_icon_click_area)
        )
        filterPending.getInfoIcon().contentDescription =
            resources.getString(R.string.my_listings_filter_tooltip_content_description)
        filterSold = inflatedView.findViewById(R.id.filter_sold)
        filterRent = inflatedView.findViewById(R.id.filter_rent)

        // Each sort listener ignores the checked flag and selects its own style, so tapping the
        // current row keeps it selected.
        newestCheckboxRow.setOnCheckChangedListener(object :
            FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.CREATE_DATE_DESC)
            }
        })

        recentlyAddedCheckboxRow.setOnCheckChangedListener(object :
            FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                // Prefers SAVE_DATE_DESC, then CONTACTED_DATE_DESC, whichever the bound FilterSet
                // supports; if neither is supported, no sort is changed.
                val supportedSorts = filterSet?.allSorts
                when {
                    supportedSorts?.contains(SortStyle.SAVE_DATE_DESC) == true -> checkSelectedSort(
                        SortStyle.SAVE_DATE_DESC
                    )
                    supportedSorts?.contains(SortStyle.CONTACTED_DATE_DESC) == true -> checkSelectedSort(
                        SortStyle.CONTACTED_DATE_DESC
                    )
                }
            }
        })
        lowToHighCheckboxRow.setOnCheckChangedListener(object :
            FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.PRICE_ASC)
            }
        })
        highToLowCheckboxRow.setOnCheckChangedListener(object :
            FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.PRICE_DESC)
            }
        })

        priceReducedCheckboxRow.setOnCheckChangedListener(object :
            FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.PRICE_REDUCED_DATE)
            }
        })

        largestSqftCheckboxRow.setOnCheckChangedListener(object :
            FiltersCheckBoxRow.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                checkSelectedSort(SortStyle.LARGEST_SQFT)
            }
        })

        // Toggles only update the local filters set; nothing is published until Done.
        filterForSale.setOnCheckedChangeListener { _, isChecked ->
            checkSelectedFilter(StatusFilterStyle.FOR_SALE, isChecked)
        }

        filterSold.setOnCheckedChangeListener { _, isChecked ->
            checkSelectedFilter(StatusFilterStyle.SOLD_OFF_MARKET, isChecked)
        }

        filterRent.setOnCheckedChangeListener { _, isChecked ->
            checkSelectedFilter(StatusFilterStyle.FOR_RENT, isChecked)
        }

        filterPending.setOnCheckedChangeListener { _, isChecked ->
            checkSelectedFilter(StatusFilterStyle.PENDING_CONTINGENT, isChecked)
        }

        // The caller's hook runs first, then the definitions dialog opens.
        filterPending.setOnInfoClickListener {
            onTooltipClicked?.invoke()
            showInfoDialog()
        }

        // Adds a spoken label to the click action so accessibility services announce that Done
        // closes the filters.
        doneButton.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        context.getString(R.string.accessibility_close_filter)
                    )
                )
            }
        })

        // The new value is published before the dismissal callback, so the host already sees it
        // when it closes the sheet.
        doneButton.setOnClickListener {
            updateSortAndFilter()
            dismissCallback?.onDismissClicked()
        }

        // After the first layout, the shadow is turned on if the list can scroll either way. The
        // listener then removes itself, so later content changes do not re-evaluate it.
        filtersScrollview.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val shouldShadowView = filtersScrollview.canScrollVertically(1) ||
                        filtersScrollview.canScrollVertically(-1)

                toggleShadow(shouldShadowView)
                filtersScrollview.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * If no fragment manager is available, the dialog is skipped and only an error is logged.
     */
    private fun showInfoDialog() {
        val title = context.getString(R.string.pending_and_contingent)
        val desc = context.getString(R.string.pending_and_contingent_definitions)
        getSupportFragmentManager()?.let {
            InfoBottomSheetDialogFragment.newInstance(title, desc)
                .show(it, "INFO_FRAGMENT")
        } ?: run {
            RealtorLog.e(TAG, "No fragment manager found")
        }
    }

    /**
     * Builds the published Triple from the local state. Copy replaces all three components, so the
     * base value only has to exist. For example, sortStyle PRICE_ASC with filters {FOR_SALE} gives
     * third = {PRICE_ASC, FOR_SALE}. If filterSet is null, nothing is written.
     */
    private fun updateSortAndFilter() {
        val newFilterSet = filterSet?.liveData?.value ?: FilterSet.newFilterValue()
        val updatedFilters = mutableSetOf<FilterStyle>(sortStyle).apply { addAll(filters) }
        filterSet?.liveData?.value = newFilterSet.copy(
            first = sortStyle,
            second = filters,
            third = updatedFilters
        )
    }

    /**
     * Detaches the observer so later liveData changes no longer update this view's fields.
     */
    fun onDismiss() {
        filterSet?.also {
            it.liveData.removeObserver(filterChangeObserver)
        }
    }

    /**
     * Must be called before the user interacts with the view. Once the lifecycle owner is active,
     * LiveData sends the current value to filterChangeObserver, which fills sortStyle and filters.
     */
    fun setFilterSet(filterSet: FilterSet, viewLifecycleOwner: LifecycleOwner) {
        this.filterSet = filterSet
        filterSet.liveData.observe(
            viewLifecycleOwner,
            filterChangeObserver
        )

        // The sort section is shown only in LIST mode and removed from layout otherwise.
        val sortByVisibility =
            if (filterSet.myListingsViewType.value == MyListingsViewType.LIST) {
                View.VISIBLE
            } else {
                View.GONE
            }

        ViewUtil.setVisibilityAll(
            sortByVisibility,
            sortByTitleTextView,
            newestCheckboxRow,
            lowToHighCheckboxRow,
            highToLowCheckboxRow,
            priceReducedCheckboxRow,
            largestSqftCheckboxRow
        )

        // The recently-added row also requires a non-empty allSorts, because its listener picks a
        // style from that list.
        ViewUtil.setVisibleOrGone(
            filterSet.allSorts?.isNotEmpty() == true &&
                filterSet.myListingsViewType.value == MyListingsViewType.LIST,
            recentlyAddedCheckboxRow
        )

        // In MAP mode the sort section is gone, so the filter-by title is pinned to the top
        // guideline. The constraints are cloned from the current layout, changed, then applied
        // back.
        if (filterSet.myListingsViewType.value == MyListingsViewType.MAP) {
            val constraintSet = ConstraintSet().apply {
                clone(parentLayout)
                connect(
                    R.id.filter_by_title,
                    ConstraintSet.TOP,
                    R.id.filters_top_guideline,
                    ConstraintSet.BOTTOM
                )
            }
            constraintSet.applyTo(parentLayout)
        }
    }

    /**
     * When scrollable, the button bar gets a white background and a visible shadow. Otherwise the
     * background is transparent and the shadow is INVISIBLE, which keeps its space in the layout.
     */
    fun toggleShadow(isScrollable: Boolean) {
        if (isScrollable) {
            applyButtonLayout.setBackgroundColor(Color.WHITE)
            aboveShadow.visibility = VISIBLE
        } else {
            applyButtonLayout.setBackgroundColor(Color.TRANSPARENT)
            aboveShadow.visibility = INVISIBLE
        }
    }

    /**
     * Called only from the Done button, after the filters are published.
     */
    var dismissCallback: DismissCallback? = null

    interface DismissCallback {
        fun onDismissClicked()
    }

    companion object {
        /**
         * Log tag for the missing fragment manager error.
         */
        private val TAG = FiltersBottomSheetView::class.simpleName
    }
}
