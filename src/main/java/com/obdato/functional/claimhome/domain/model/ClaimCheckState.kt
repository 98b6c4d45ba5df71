/*
 * Outcomes of checking whether a property can be claimed; AlreadyClaimed carries an href, the
 * claimable outcomes carry the property id.
 */
package com.obdato.functional.claimhome.domain.model

sealed class ClaimCheckState {
    data class AlreadyClaimed(val href: String) : ClaimCheckState()
    data class CanClaim(val propertyId: String) : ClaimCheckState()
    data class ClaimLimitReached(val propertyId: String) : ClaimCheckState()
    object LoginRequired : ClaimCheckState()
    object Error : ClaimCheckState()
}
