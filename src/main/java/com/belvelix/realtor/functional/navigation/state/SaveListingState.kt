/*
 * State whose one case carries the property id to save.
 */
package com.belvelix.realtor.functional.navigation.state

sealed class SaveListingState {
    data class SaveListing(val propertyId: String) : SaveListingState()
}
