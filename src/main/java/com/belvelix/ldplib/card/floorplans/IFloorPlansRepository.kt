/*
 * Contract for fetching one tab's floor plans. FloorPlansViewModel treats a null result as an
 * error, apart from an empty list.
 */
package com.belvelix.ldplib.card.floorplans

import com.belvelix.ldplib.domain.model.RentalFloorPlanModel

interface IFloorPlansRepository {

    fun getFloorPlans(tabIndex: Int): List<RentalFloorPlanModel>?
}
