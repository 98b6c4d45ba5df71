/*
 * Turns comment navigation params into an Intent that opens PropertyNotesActivity, with the home's
 * details packed into a PropertyNotesLauncher extra.
 */
package com.belvelix.realtor.mylistings.navigation

import android.content.Context
import android.content.Intent
import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor.functional.navigation.models.commentparams.CommentNavigationParams
import com.belvelix.realtor.mylistings.property_notes.PropertyNotesActivity
import com.belvelix.realtor.mylistings.property_notes.PropertyNotesViewModel.PropertyNotesLauncher

/**
 * The notes screen of the home that the params name, with the notes already loaded for it.
 */
class CommentNavigationTarget(
    context: Context,
    params: CommentNavigationParams,
) : IntentNavigationTarget() {

    /**
     * Built once at construction, so it reflects the params as they were then. The launcher goes
     * in under the key that PropertyNotesActivity reads back with getSerializableExtra. The
     * address, price and image come from params.propertyInfo.
     */
    override val intent: Intent = Intent(context, PropertyNotesActivity::class.java).putExtra(
        PropertyNotesActivity.EXTRA_PROPERTY_NOTES_LAUNCHER,
        PropertyNotesLauncher(
            propertyId = params.propertyId,
            listingId = params.listingId,
            propertyStatus = params.propertyStatus,
            address = params.propertyInfo.address,
            price = params.propertyInfo.price,
            imageUrl = params.propertyInfo.imageUrl,
            list = params.list,
            pageId = params.pageId,
        )
    )
}
