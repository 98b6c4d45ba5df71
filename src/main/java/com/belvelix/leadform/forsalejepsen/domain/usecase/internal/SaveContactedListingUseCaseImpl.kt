/*
 * Saves a listing as contacted through the saved-listings manager, but only when the user store
 * reports a guest or active user.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase.internal

import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.leadform.forsalejepsen.domain.usecase.SaveContactedListingUseCase
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject

internal class SaveContactedListingUseCaseImpl @Inject constructor(
    val userStore: IUserStore,
    val savedListingsManager: SavedListingsManager
) : SaveContactedListingUseCase {
    override fun invoke(propertyIndex: PropertyIndex) {
        // In any other user state the call does nothing: nothing is saved and no error is raised.
        if(userStore.isGuestOrActiveUser) {
            savedListingsManager.saveContactedListing(propertyIndex)
        }
    }
}
