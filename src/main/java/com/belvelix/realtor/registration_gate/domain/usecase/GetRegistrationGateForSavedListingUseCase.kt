/*
 * Returns, without suspending, a Boolean gate decision for saved listings.
 */
package com.belvelix.realtor.registration_gate.domain.usecase

interface GetRegistrationGateForSavedListingUseCase {
    operator fun invoke(): Boolean
}
