/*
 * Suspending counterpart for saved searches; callers need a coroutine to invoke it.
 */
package com.belvelix.realtor.registration_gate.domain.usecase

interface GetRegistrationGateForSavedSearchUseCase {
    suspend operator fun invoke(): Boolean
}
