package com.obdato.feature.ftue.domain.usecase

import com.obdato.feature.ftue.domain.model.ClaimedHomeModel

/// A use case to get the user's claimed home details
interface ClaimedHomeUseCase {
    /**
     * Callers read success or failure from the returned Result.
     */
    suspend operator fun invoke(): Result<ClaimedHomeModel>
}
