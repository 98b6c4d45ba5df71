/*
 * Binds a rental floor plan model onto a compact row, on top of the base row's binding. It
 * underlines a custom availability link text when one is given. It shows the floor plan link and
 * its bullet only when the model has photos.
 */
package com.belvelix.ldplib.card.floorplans.ui

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show

class FloorPlanRow(context: Context) : BaseFloorPlanRow(context) {
    private lateinit var viewFloorPlanLink: View
    private lateinit var checkAvailabilityBullet: View

    /**
     * Runs the base lookup first, then finds the two views only this layout has. Both must be set
     * before bindDataToViews reads them.
     */
    override fun initializeViews() {
        super.initializeViews()
        viewFloorPlanLink = findViewById(R.id.view_floor_plan_link)
        checkAvailabilityBullet = findViewById(R.id.check_availability_bullet)
    }

    override fun bindDataToViews() {
        super.bindDataToViews()

        // A null model stops binding here, so this method does not show the row.
        val model = model as RentalFloorPlanModel? ?: return

        val checkAvailabilityLinkText = model.checkAvailabilityText
        // A null or empty text keeps whatever the link already shows. Only a non-empty value
        // replaces it and adds the underline.
        if (checkAvailabilityLinkText != null) {
            if (checkAvailabilityLinkText.isNotEmpty()) {
                checkAvailabilityLink.text = checkAvailabilityLinkText
                checkAvailabilityLink.paintFlags =
                    checkAvailabilityLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        val numberOfPlans = model.photoCount

        // The bullet and the link always toggle together. For example, photoCount 3 shows both and
        // photoCount 0 hides both.
        if (numberOfPlans > 0) {
            checkAvailabilityBullet.show()
            viewFloorPlanLink.show()
            viewFloorPlanLink.bindThumbnailClickListener()
        } else {
            viewFloorPlanLink.hide()
            checkAvailabilityBullet.hide()
        }

        show()
    }

    override fun getLayoutId(): Int {
        return R.layout.floor_plan_row
    }
}
