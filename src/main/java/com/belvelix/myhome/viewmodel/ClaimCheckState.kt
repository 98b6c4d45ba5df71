package com.belvelix.myhome.viewmodel

/**
 * Sealed class to represent the different states of claim eligibility check.
 */
sealed class ClaimCheckState {
    /**
     * The property can be claimed.
     */
    data class CanClaim(val propertyId: String) : ClaimCheckState()

    /**
     * The claim limit has already been reached.
     */
    data class ClaimLimitReached(val propertyId: String) : ClaimCheckState()

    /**
     * The property is already claimed.
     */
    data class AlreadyClaimed(val href: String) : ClaimCheckState()

    /**
     * The eligibility check failed.
     */
    object Error : ClaimCheckState()
}
