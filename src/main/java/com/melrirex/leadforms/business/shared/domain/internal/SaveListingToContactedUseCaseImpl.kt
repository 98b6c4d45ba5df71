/*
 * Marks a listing as contacted through SavedListingsManager, but only for a guest or active user.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

internal class SaveListingToContactedUseCaseImpl @Inject constructor(
    private val userStore: IUserStore,
    private val savedListingsManager: SavedListingsManager,
) : SaveListingToContactedUseCase {

    override fun invoke(propertyIndex: PropertyIndex) {
        // For any other user state the call does nothing and reports nothing.
        if (userStore.isGuestOrActiveUser) {
            savedListingsManager.saveContactedListing(propertyIndex)
        }
    }
}
