/*
 * Implements the listing view's lead-button adapter with no behaviour. showLeadButton always
 * reports false, and every other method, including click handling and form dismissal, ignores its
 * arguments and returns without doing anything.
 */
package com.belvelix.androidlib.search.views

import android.content.Context
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.network.tracking.enums.PageName

class DoNothingSrpLeadButtonAdapter : RealEstateListingView.SrpLeadButtonAdapter {
    override fun showLeadButton() = false
    override fun shouldShowLeadButton(isBuilding: Boolean) {}

    override fun setIsPostConnectionExperience(isPostConnectionExperience: Boolean) {}

    override fun handleLeadButtonClick(
        realtyEntity: RealtyEntity,
        propertyIndex: PropertyIndex,
        pageName: PageName,
        context: Context
    ) {}

    override fun dismissLeadForm() {}
}
