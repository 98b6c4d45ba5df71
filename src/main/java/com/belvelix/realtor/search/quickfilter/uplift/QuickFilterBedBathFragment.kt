/*
 * Lets the user pick a bedroom range and a minimum bath count for the quick filter, keeping both
 * in the shared params object. inflate binds both FancyRadioView selectors to one listener, pushes
 * params into them and announces the current choice. The listener writes selections back into
 * params and asks for a new preview count. fromSearchCriteria and toSearchCriteria convert between
 * params and FormSearchCriteria, where params keeps beds shifted up by one and the top bed value 6
 * means no upper limit.
 */
package com.belvelix.realtor.search.quickfilter.uplift

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import com.belvelix.realtor.R
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.quickfilter.QuickFilter
import com.belvelix.realtor.search.quickfilter.QuickFilterTracking
import com.belvelix.searcheditor.ui.FancyRadioView

class QuickFilterBedBathFragment : Hilt_QuickFilterBedBathFragment() {
    // region View Variables

    private var mViewBeds: FancyRadioView? = null
    private var mViewBaths: FancyRadioView? = null

    // endregion
    // region Base Search Filter Fragment

    override fun getLayoutId(): Int = R.layout.quick_filter_fragment_bed_bath_uplift

    override fun getQuickFilter(): QuickFilter = QuickFilter.BED_BATH

    override fun getSectionName(): String = "BedBath"
    // endregion
    // region Lifecycle Events
    override fun inflate(contentView: View?) {
        if (contentView != null) {
            mViewBeds = contentView.findViewById(R.id.quick_filter_bed_selector)
            mViewBaths = contentView.findViewById(R.id.quick_filter_bath_selector)
            if (mViewBeds != null) {
                mViewBeds!!.setStroked(true)
            }
            if (mViewBaths != null) {
                mViewBaths!!.setStroked(true)
            }
            if (mViewBeds != null) {
                mViewBeds!!.setOnValueChangedListener(mValueChangedListener)
            }
            if (mViewBaths != null) {
                mViewBaths!!.setOnValueChangedListener(mValueChangedListener)
            }
            // Views are synced from params before the announcement, which reads the same params.
            updateBedBathViews()
            announceBedBathForAccessibility(contentView)
        }
    }

    override fun initializeValues() {}

    // endregion
    // region Event Handlers
    override fun onClickReset() {
        // Returning early when nothing is set skips a redundant view refresh and preview count
        // request.
        if (params.minBeds == 0 && params.maxBeds == 0 && params.baths == 0) { return }
        params.minBeds = 0
        params.maxBeds = 0
        params.baths = 0
        updateBedBathViews()
        getPreviewCount()
    }
    // endregion
    // region Helper Methods
    private fun announceBedBathForAccessibility(rootView: View?) {
        val manager = rootView?.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The announcement is only built and sent while an accessibility service is enabled.
        if (manager.isEnabled) {
            val contentDescription = StringBuilder()
            // Section 1: Bedrooms
            if (params.minBeds < 1 && params.maxBeds < 1) {
                contentDescription.append("any")
            } else {
                contentDescription.append(getAccessibilityBedName(params.minBeds))
                if (params.minBeds != params.maxBeds) {
                    contentDescription.append(" to ").append(getAccessibilityBedName(params.maxBeds))
                }
            }
            contentDescription.append(" bedrooms, ")

            // Section 2: Bathrooms
            if (params.baths == 0) {
                contentDescription.append("any bathrooms")
            } else {
                // With baths 2 this appends "2+ bathrooms".
                contentDescription.append(params.baths).append("+ bathrooms")
            }
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event.className = QuickFilterBedBathFragment::class.java.name
            event.packageName = rootView?.context?.packageName
            event.text.add(contentDescription.toString())
            manager.sendAccessibilityEvent(event)
        }
    }

    /**
     * Maps the shifted bed scale to speech: below 1 is Any, 1 is Studio, and any higher n reads as
     * n - 1, so 4 becomes "3".
     */
    private fun getAccessibilityBedName(beds: Int): String {
        if (beds < 1) return "Any"
        if (beds == 1) return "Studio"
        return (beds - 1).toString()
    }

    private fun updateBedBathViews() {
        if (mViewBeds != null) {
            // Only minBeds is pushed to the bed selector; maxBeds is not set on it.
            mViewBeds!!.setSelection(params.minBeds)
        }
        if (mViewBaths != null) {
            mViewBaths!!.setSelection(params.baths)
        }
    }
    // endregion
    // region Search Criteria Conversion

    override fun fromSearchCriteria(criteria: FormSearchCriteria?) {
        // Shifts the criteria value onto the bed scale, so criteria minBeds 2 becomes 3, and a
        // null criteria or null minBeds yields 1. The upper bound is always reset to the top of
        // the scale.
        params.minBeds = (criteria?.minBeds ?: 0) + 1
        params.maxBeds = 6
        params.baths = criteria?.minBaths?.toInt() ?: 0
    }

    override fun toSearchCriteria(criteria: FormSearchCriteria?) {
        // Undoes the one-step shift, so params minBeds 3 writes 2. A null criteria makes every
        // write here a no-op.
        criteria?.minBeds = params.minBeds - 1
        criteria?.maxBeds = params.maxBeds - 1
        // The top of the bed scale means no upper limit
        if (params.maxBeds == 6 && criteria != null) {
            criteria.maxBeds = -1
        }
        criteria?.minBaths = params.baths.toFloat()
    }

    // endregion
    // region Inner Classes
    inner class FancyValueChangedListener : FancyRadioView.OnValueChangedListener {
        override fun valueUpdated(
            radioView: FancyRadioView,
            startRange: Int,
            endRange: Int?,
            selectionText: String
        ) {
            // One listener serves both selectors, so the sender is matched by identity.
            if (radioView === mViewBeds) {
                // Tracking compares against params before they are overwritten below, so it fires
                // only on a real change; the last flag marks whether the max end moved.
                if (startRange != params.minBeds) {
                    QuickFilterTracking.sendBedBathQuickFilterScreenMinMax(getQuickFilter(), pageType, true, false)
                }
                if (endRange != null && endRange != params.maxBeds) {
                    QuickFilterTracking.sendBedBathQuickFilterScreenMinMax(getQuickFilter(), pageType, true, true)
                }
                // endRange is only used for tracking here; params.maxBeds keeps its value.
                params.minBeds = startRange
                getPreviewCount()
            } else if (radioView === mViewBaths) {
                params.baths = startRange
                getPreviewCount()
            }
        }
    }

    /**
     * Created during construction, so it already exists when inflate attaches it to the views.
     */
    private val mValueChangedListener: FancyRadioView.OnValueChangedListener = FancyValueChangedListener()

    // endregion
}
