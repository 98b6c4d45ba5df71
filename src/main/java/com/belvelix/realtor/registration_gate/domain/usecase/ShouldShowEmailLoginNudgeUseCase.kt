/*
 * Suspending Boolean check for whether the email login nudge should show.
 */
package com.belvelix.realtor.registration_gate.domain.usecase

interface ShouldShowEmailLoginNudgeUseCase {
    suspend operator fun invoke(): Boolean
}
