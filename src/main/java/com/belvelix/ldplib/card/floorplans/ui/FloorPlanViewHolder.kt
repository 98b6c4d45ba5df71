/*
 * Holds one floor plan row and binds each RentalFloorPlanModel by passing it straight to that row.
 */
package com.belvelix.ldplib.card.floorplans.ui

import com.belvelix.androidlib.adapters.BaseRecyclerViewHolder
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel

class FloorPlanViewHolder(private val row: BaseFloorPlanRow) :
    BaseRecyclerViewHolder<RentalFloorPlanModel>(row) {
    override fun bind(model: RentalFloorPlanModel) {
        row.setModel(model)
    }
}
