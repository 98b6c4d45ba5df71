package com.belvelix.ldplib.domain.usecase.owners_and_sellers

/**
 * Returns whether the claim home experiment is enabled.
 */
fun interface GetClaimHomeParityExperimentUseCase {
    /**
     * A synchronous check that gives callers a plain flag, not experiment data.
     */
    operator fun invoke(): Boolean
}
