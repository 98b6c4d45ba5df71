/*
 * Spot-offer listing result: Success carries no data, while Failure carries a message.
 */
package com.belvelix.myhome.domain.model

sealed class SpotOfferListingState {

    data object Success : SpotOfferListingState()

    data class Failure(
        val message: String
    ) : SpotOfferListingState()
}
