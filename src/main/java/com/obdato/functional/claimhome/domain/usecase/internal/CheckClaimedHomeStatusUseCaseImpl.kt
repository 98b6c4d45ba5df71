/*
 * Decides whether the current user can claim a property by checking login status, the given inputs
 * and their existing claims. checkStatus reads the active-user flag from UserStore and passes it
 * to evaluateClaimState. That method rejects logged-out users first and missing inputs second.
 * Only then does resolveClaimState test for an existing claim and for the five-claim limit. The
 * class keeps no state between calls.
 */
package com.obdato.functional.claimhome.domain.usecase.internal

import com.belvelix.realtor_core.settings.UserStore
import com.obdato.functional.claimhome.domain.model.ClaimCheckState
import com.obdato.functional.claimhome.domain.model.ClaimedProperty
import com.obdato.functional.claimhome.domain.usecase.CheckClaimedHomeStatusUseCase
import javax.inject.Inject

internal class CheckClaimedHomeStatusUseCaseImpl @Inject constructor(
    private val userStore: UserStore
) : CheckClaimedHomeStatusUseCase {

    override suspend fun checkStatus(
        propertyId: String?,
        claimedHomes: List<ClaimedProperty>?
    ): ClaimCheckState = evaluateClaimState(
        isActiveUser = userStore.isActiveUser(),
        propertyId = propertyId,
        listOfClaimedProperties = claimedHomes
    )

    /**
     * Order matters: a logged-out user gets LoginRequired even if propertyId or the list is null.
     * Both null checks pass before the !! casts run.
     */
    private fun evaluateClaimState(
        isActiveUser: Boolean,
        propertyId: String?,
        listOfClaimedProperties: List<ClaimedProperty>?
    ): ClaimCheckState = when {
        !isActiveUser -> ClaimCheckState.LoginRequired
        // An empty list is present, not missing. It reaches resolveClaimState and yields CanClaim.
        !areInputsPresent(propertyId, listOfClaimedProperties) -> ClaimCheckState.Error
        else -> resolveClaimState(propertyId!!, listOfClaimedProperties!!)
    }

    private fun resolveClaimState(
        propertyId: String,
        claimedProperties: List<ClaimedProperty>
    ): ClaimCheckState {
        // A match with a null href does not count as claimed and falls through to the limit check.
        val matchingProperty = findClaimedProperty(propertyId, claimedProperties)
        return when {
            matchingProperty?.href != null -> ClaimCheckState.AlreadyClaimed(matchingProperty.href)
            // Example: "p1" with five claims, none for "p1", gives ClaimLimitReached("p1"). With
            // four claims it gives CanClaim("p1").
            isClaimLimitReached(claimedProperties) -> ClaimCheckState.ClaimLimitReached(propertyId)
            else -> ClaimCheckState.CanClaim(propertyId)
        }
    }

    /**
     * Compares ids by equality and returns the first match, so duplicate ids resolve to the
     * earliest entry.
     */
    private fun findClaimedProperty(
        propertyId: String,
        claimedProperties: List<ClaimedProperty>
    ): ClaimedProperty? = claimedProperties.find { it.propertyId == propertyId }

    /**
     * Counts every entry, including ones with null ids or hrefs.
     */
    private fun isClaimLimitReached(claimedProperties: List<ClaimedProperty>): Boolean =
        claimedProperties.size >= 5

    private fun areInputsPresent(propertyId: String?, listOfClaimedProperties: List<ClaimedProperty>?): Boolean =
        propertyId != null && listOfClaimedProperties != null

    private companion object
}
