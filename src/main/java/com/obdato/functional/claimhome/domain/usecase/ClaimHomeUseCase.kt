/*
 * Contract for claiming one property; a null result means no claim was recorded.
 */
package com.obdato.functional.claimhome.domain.usecase

import com.obdato.functional.claimhome.domain.model.ClaimHomeParams
import com.obdato.functional.claimhome.domain.model.ClaimedProperty

interface ClaimHomeUseCase {
    suspend fun claimHome(logTag: String, claimHomeParams: ClaimHomeParams): ClaimedProperty?
}
