/*
 * Suspending action that clears the email login nudge flag; returns nothing.
 */
package com.belvelix.realtor.registration_gate.domain.usecase

interface ClearEmailLoginNudgeFlagUseCase {
    suspend operator fun invoke()
}
