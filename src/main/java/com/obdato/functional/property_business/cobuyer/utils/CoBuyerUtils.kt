/*
 * Builds the co-buyer avatar model for one property. It finds the matching saved listing and
 * checks that it has a co-buyer. It then takes a profile image from the first connection and
 * derives initials from the names.
 */
package com.obdato.functional.property_business.cobuyer.utils

import com.belvelix.realtor.common.ui.components.uimodels.CobuyerModel
import com.obdato.functional.property_business.cobuyer.domain.usecase.GetUserConnectionUseCase
import com.obdato.functional.property_business.saved_listings.domain.model.SavedListing
import javax.inject.Inject

class CoBuyerUtils @Inject constructor(
    private val getUserConnectionUseCase: GetUserConnectionUseCase
) {
    suspend fun createCoBuyerModel(
        propertyId: String?,
        savedListings: List<SavedListing>
    ): CobuyerModel? {
        if (propertyId == null) {
            return null
        }
        // Only the first saved listing with this property id is used. If none matches, the result
        // is null.
        val savedListing = savedListings.firstOrNull { it.propertyId == propertyId } ?: return null
        
        if (!savedListing.hasCobuyer) {
            return null
        }

        // Fetch user connections to get profile image
        val userConnections = getUserConnectionUseCase.getUserConnection().getOrNull()
        
        // Only the first connection is considered; its image is used when its name matches the co-buyer's
        val connectedUser = userConnections?.firstOrNull()
        
        // If the connection fetch failed, getOrNull left the list null, so the image is null but
        // the model is still returned.
        val profileImageUrl = if (connectedUser != null && 
            connectedUser.connectedUserFirstName == savedListing.cobuyerFirstName &&
            connectedUser.connectedUserLastName == savedListing.cobuyerLastName) {
            connectedUser.connectedUserProfileImageUrl
        } else {
            null
        }

        // Uses the first character of each name, so Ann Lee gives AL. If both names are null or
        // empty, initials become null.
        val initials = buildString {
            savedListing.cobuyerFirstName?.firstOrNull()?.let { append(it) }
            savedListing.cobuyerLastName?.firstOrNull()?.let { append(it) }
        }.takeIf { it.isNotEmpty() }

        return CobuyerModel(
            initials = initials,
            imageUrl = profileImageUrl
        )
    }
}
