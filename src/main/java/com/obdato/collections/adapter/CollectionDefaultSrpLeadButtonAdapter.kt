/*
 * Reports the lead button as always shown and does nothing for every other callback: the
 * post-connection flag, form dismissal, the building check and click handling all return Unit
 * without reading their arguments.
 */
package com.obdato.collections.adapter

import android.content.Context
import com.belvelix.androidlib.search.views.RealEstateListingView
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.PageName

class CollectionDefaultSrpLeadButtonAdapter : RealEstateListingView.SrpLeadButtonAdapter {
    /**
     * This is a constant, so the button is reported as shown for every listing and page.
     */
    override fun showLeadButton() = true

    override fun setIsPostConnectionExperience(isPostConnectionExperience: Boolean) = Unit

    override fun dismissLeadForm() = Unit

    override fun shouldShowLeadButton(isBuilding: Boolean) = Unit

    override fun handleLeadButtonClick(
        realtyEntity: RealtyEntity?,
        index: PropertyIndex?,
        pageName: PageName?,
        context: Context?
    ) = Unit
}
