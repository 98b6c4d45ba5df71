/*
 * Card view that shows a listing's floor plans inside a FloorPlanTabsFragment. Binding caches the
 * model and skips unchanged ones. refreshFloorPlanCard then hides the card when shouldShow is
 * false; otherwise it shows the card, writes the plan count as the subtitle and posts a step that
 * swaps the plain container for the tabs container and configures the fragment there. The row
 * callback reaches the fragment only when that posted step runs. initializeViews must run before
 * binding because it fills the lateinit containers.
 */
package com.belvelix.ldplib.card.floorplans.ui

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentContainerView
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.FloorPlanCardModel
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.obdato.android.lib.R as LibR

class FloorPlansCard(context: Context, attrs: AttributeSet) :
    AbstractModelCardView<Any>(context, attrs) {
    private var cachedModel: FloorPlanCardModel? = null
    private var floorPlanRowCallback: BaseFloorPlanRow.IFloorPlanRowCallback? = null
    private lateinit var floorPlansContainer: FragmentContainerView
    private lateinit var floorPlanTabsContainer: FragmentContainerView

    override fun getMockObject(): Any? = null

    override fun getKeyName(): String = "floor_plan_card_key"

    override fun getLayoutId(): Int = R.layout.floor_plans_card

    override fun isExpandable(): Boolean {
        return true
    }

    override fun bindDataToViews() {
        // Compared with equals, so an equal model, or null after null, leaves the views untouched.
        if (model == cachedModel) {
            return
        }

        // A non-null model of any other type throws ClassCastException here.
        this.cachedModel = model as FloorPlanCardModel?
        refreshFloorPlanCard()
    }

    override fun bindNullDataToViews() {
        visibility = GONE
    }

    override fun initializeViews() {
        this.setTitle(context.getString(LibR.string.floor_plans_sentence_case))
        floorPlansContainer = findViewById(R.id.floor_plans_container)
        floorPlanTabsContainer = findViewById(R.id.floor_plan_tabs_container)
    }

    fun setFloorPlanRowCallback(callback: BaseFloorPlanRow.IFloorPlanRowCallback?) {
        floorPlanRowCallback = callback
    }

    private fun postFloorPlanTabs(model: FloorPlanCardModel?) {
        if (model == null) {
            return
        }

        // Deferred until the view's message queue runs it, so the fragment lookup happens after
        // this bind returns.
        post {
            floorPlansContainer.hide()
            floorPlanTabsContainer.show()

            val floorPlanTabsFragment =
                floorPlanTabsContainer.getFragment<FloorPlanTabsFragment>()

            floorPlanTabsFragment.setFloorPlanRowCallback(floorPlanRowCallback)
            floorPlanTabsFragment.setModel(
                FloorPlanTabsFragment.Model(
                    model.listingId,
                    initialBedroomCount = 3,
                    initialFloorPlanId = model.selectedFloorPlanId
                )
            )
            floorPlanTabsFragment.setFloorPlanRowCallback(floorPlanRowCallback)
        }
    }

    private fun refreshFloorPlanCard() {
        val model = cachedModel
        if (model == null) {
            return
        }

        if (model.shouldShow.not()) {
            hide()
            return
        }

        show()
        val floorPlans = model.floorPlans
        // With no list, the card stays visible but gets no subtitle or tabs.
        if (floorPlans == null) {
            return
        }

        // For example, four plans give "4 floor plans found".
        setSubtitle( "${floorPlans.size} floor plans found") // set subtitle

       try {
           postFloorPlanTabs(model)
       } catch (ignore: IllegalArgumentException) {
           // ignored
       }
    }

    companion object
}
