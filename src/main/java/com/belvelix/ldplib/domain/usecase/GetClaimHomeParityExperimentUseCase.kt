/*
 * Tells whether the claim home parity experiment is on.
 */
package com.belvelix.ldplib.domain.usecase

interface GetClaimHomeParityExperimentUseCase {
    operator fun invoke(): Boolean
}
