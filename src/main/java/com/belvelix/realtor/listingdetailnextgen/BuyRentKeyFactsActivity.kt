/*
 * Extends the key facts screen so that a gallery link click, after the base handling, opens the
 * buy/rent scrollable photo gallery at the selected photo. A remote config flag chooses the uplift
 * gallery activity or the older one. Both launch intents get the same arguments, including the
 * inherited mLexParams, mAeParams and mSearchFilterAdKeyValues, so only the target activity
 * differs.
 */
package com.belvelix.realtor.listingdetailnextgen

import com.belvelix.ldplib.card.keyfacts.KeyFactsActivity
import com.belvelix.ldplib.cardViewModels.KeyFactsActivityViewModel
import com.belvelix.realtor_core.settings.RemoteConfig

class BuyRentKeyFactsActivity : KeyFactsActivity() {
    override fun onGalleryLinkClick(
        model: KeyFactsActivityViewModel,
        selectedPhoto: Int,
        category: String,
        hasFloorPlan: Boolean,
        searchGuid: String
    ) {
        // The base handling runs first, and the gallery is started only after it returns.
        super.onGalleryLinkClick(model, selectedPhoto, category, hasFloorPlan, searchGuid)

        // The flag is checked on each click, not once for the whole activity.
        if (RemoteConfig.isN1DesignUpliftEnabled(this)) {
            startActivity(
                BuyRentScrollableGalleryActivityUplift.getLaunchIntent(
                    this,
                    model.propertyIndex,
                    0,
                    selectedPhoto,
                    mLexParams,
                    mAeParams,
                    hasFloorPlan,
                    searchGuid,
                    mSearchFilterAdKeyValues
                )
            )
        } else {
            startActivity(
                BuyRentScrollableGalleryActivity.getLaunchIntent(
                    this,
                    model.propertyIndex,
                    0,
                    selectedPhoto,
                    mLexParams,
                    mAeParams,
                    hasFloorPlan,
                    searchGuid,
                    mSearchFilterAdKeyValues
                )
            )
        }
    }
}
