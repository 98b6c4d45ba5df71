/*
 * Clears the email login nudge flag through the repository, undoing the setPending call that the
 * email campaign deep link check makes.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.realtor.registration_gate.domain.repository.EmailLoginNudgeRepository
import com.belvelix.realtor.registration_gate.domain.usecase.ClearEmailLoginNudgeFlagUseCase
import javax.inject.Inject

class ClearEmailLoginNudgeFlagUseCaseImpl @Inject constructor(
    private val repository: EmailLoginNudgeRepository,
) : ClearEmailLoginNudgeFlagUseCase {

    override suspend fun invoke() {
        repository.clear()
    }
}
