package com.obdato.feature.ftue.domain.usecase

/// A use case to get the user's claimed home details
interface ClaimedHomeUseCase {
    /**
     * Callers read success or failure from the returned Result.
     */
    suspend operator fun invoke(): Result<Boolean>
}
