package com.belvelix.ldplib.card.floorplans.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.adapters.BaseRecyclerViewAdapter
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import com.belvelix.realtor_core.settings.ISettings

/**
 * The floor plans of one tab, a [FloorPlanRow] each; a row's check-availability and thumbnail
 * taps go to [callback] with the tab's index.
 */
class FloorPlansAdapter(
    private val settings: ISettings,
    private val tabIndex: Int?,
    private val callback: BaseFloorPlanRow.IFloorPlanRowCallback,
) : BaseRecyclerViewAdapter<RentalFloorPlanModel, FloorPlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorPlanViewHolder {
        val row = FloorPlanRow(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setSettings(settings)
            setCheckAvailabilityListener(callback)
            setTabIndex(tabIndex)
        }
        return FloorPlanViewHolder(row)
    }
}
