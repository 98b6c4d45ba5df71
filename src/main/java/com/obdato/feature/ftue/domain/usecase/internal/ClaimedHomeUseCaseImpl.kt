/*
 * Passes the claimed-home status straight through from ClaimedHomeRepository, so success, failure
 * and the Boolean value all come from the repository's Result unchanged.
 */
package com.obdato.feature.ftue.domain.usecase.internal

import com.obdato.feature.ftue.data.repository.ClaimedHomeRepository
import com.obdato.feature.ftue.domain.usecase.ClaimedHomeUseCase
import javax.inject.Inject

/// Claimed Home use case impl class
class ClaimedHomeUseCaseImpl @Inject constructor(
    private val claimHomeRepository: ClaimedHomeRepository
) : ClaimedHomeUseCase {
    override suspend fun invoke(): Result<Boolean> {
        return claimHomeRepository.fetchClaimedHomeStatusResult()
    }
}
