package com.belvelix.realtor.rdc_feature_flags.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetRMNFlagUseCase {
    /**
     * Callers must collect the Flow, which may emit the flag more than once.
     */
    operator fun invoke(): Flow<Boolean> // True if the Flag is on else False
}
