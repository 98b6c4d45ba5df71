/*
 * Contract for deciding a ClaimCheckState from a property id and the user's claimed homes.
 */
package com.obdato.functional.claimhome.domain.usecase

import com.obdato.functional.claimhome.domain.model.ClaimCheckState
import com.obdato.functional.claimhome.domain.model.ClaimedProperty

interface CheckClaimedHomeStatusUseCase {
    suspend fun checkStatus(
        propertyId: String?,
        claimedHomes: List<ClaimedProperty>?
    ): ClaimCheckState
}
