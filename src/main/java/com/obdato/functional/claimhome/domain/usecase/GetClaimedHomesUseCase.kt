/*
 * Contract for loading the user's claimed properties, possibly null.
 */
package com.obdato.functional.claimhome.domain.usecase

import com.obdato.functional.claimhome.domain.model.ClaimedProperty

interface GetClaimedHomesUseCase {
    suspend fun getClaimedHomes(logTag: String?): List<ClaimedProperty>?
}
