/*
 * Base view for one floor-plan row. It finds its child views, fills them from a
 * RentalFloorPlanModel and turns a tap on the check-availability link into a call on an
 * IFloorPlanRowCallback. The callback must be set before the model is bound, because the click
 * listener is only attached when a callback exists at bind time. A null model hides the row
 * instead. Subclasses supply the layout and can use the protected helpers for thumbnail
 * accessibility text and click wiring.
 */
package com.belvelix.ldplib.card.floorplans.ui

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.belvelix.androidlib.presentation.ui.view.AbstractModelView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.floorplans.FloorPlanTrackingUtil
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

abstract class BaseFloorPlanRow(
    context: Context,
) : AbstractModelView<Any>(context) {

    protected lateinit var planNameView: TextView
    protected lateinit var bedView: TextView
    protected lateinit var bathView: TextView
    protected lateinit var sqftView: TextView
    protected lateinit var priceView: TextView
    protected lateinit var checkAvailabilityLink: TextView

    private var checkAvailabilityCallback: IFloorPlanRowCallback? = null
    private var tabIndex: Int? = null

    override fun getMockObject() = null

    override fun initializeViews() {
        planNameView = findViewById(R.id.r2)
        bedView = findViewById(R.id.t0)
        bathView = findViewById(R.id.p0)
        sqftView = findViewById(R.id.k9)
        priceView = findViewById(R.id.j7)
        checkAvailabilityLink = findViewById(R.id.Q0)
    }

    override fun bindDataToViews() {
        // A null model skips binding, while a non-null model of another type makes the cast throw.
        val floorPlanModel = model as RentalFloorPlanModel? ?: return

        planNameView.text = floorPlanModel.getDisplayName(context)
        // This uses the default false flag, so a link tap goes through trackAvailabilityShown
        // rather than the thumbnail event.
        checkAvailabilityLink.bindThumbnailClickListener()
        bedView.text = floorPlanModel.formatBeds(context)
        bathView.text = floorPlanModel.formatBaths(context)
        sqftView.text = floorPlanModel.getSqftText(context)
        priceView.text = floorPlanModel.getFormattedPrice(context)
    }

    override fun bindNullDataToViews() {
        // A row without a model is taken out of layout with GONE, not INVISIBLE.
        visibility = GONE
    }

    protected fun ImageButton.setThumbnailDescription() {
        (model as RentalFloorPlanModel?)?.let { floorPlanModel ->
            contentDescription = "Floor plan for ${floorPlanModel.getDisplayName(context)}"
        }
    }

    protected fun View.setNoFloorPlanDescription() {
        (model as RentalFloorPlanModel?)?.let { floorPlanModel ->
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = "No floor plan available for ${floorPlanModel.getDisplayName(context)}"
        }
    }

    protected fun View.bindThumbnailClickListener(sendThumbnailClickAnalyticEvent: Boolean = false) {
        (model as RentalFloorPlanModel?)?.let { floorPlan ->
            checkAvailabilityCallback?.let { callback ->
                setOnClickListener {
                    // Tracking and storing the floor plan name happen before the callback, which
                    // in FloorPlansActivity finishes the screen.
                    trackThumbnailClick(sendThumbnailClickAnalyticEvent)
                    settings.setFloorPlanName(floorPlan.getDisplayName(context))
                    callback.checkAvailability(
                        floorPlan.propertyIndex,
                        floorPlan.floorPlanId,
                        tabIndex,
                        sendThumbnailClickAnalyticEvent
                    )
                }
            }
        }
    }

    private fun trackThumbnailClick(sendThumbnailClickAnalyticEvent: Boolean) {
        if (sendThumbnailClickAnalyticEvent) {
            FloorPlanTrackingUtil.trackThumbnailClick()
        } else {
            trackAvailabilityShown()
        }
    }

    private fun trackAvailabilityShown() {
        // Only rows inflated from this one layout send the lead email-click event. Other layouts
        // send nothing here.
        if (layoutId == R.layout.u) {
            FloorPlanTrackingUtil.trackLeadCtaEmailClick()
        }
    }

    fun setCheckAvailabilityListener(callback: IFloorPlanRowCallback?) {
        checkAvailabilityCallback = callback
    }

    /**
     * The listener reads the tab index when tapped, not at bind time, so a later change reaches an
     * existing listener.
     */
    fun setTabIndex(tabIndex: Int?) {
        this.tabIndex = tabIndex
    }

    companion object

    interface IFloorPlanRowCallback {
        fun onSeeFeesTermsClick(propertyIndex: PropertyIndex?)
        fun checkAvailability(
            propertyIndex: PropertyIndex?,
            floorPlanId: String?,
            tabIndex: Int?,
            isFromThumbnail: Boolean,
        )
    }
}
