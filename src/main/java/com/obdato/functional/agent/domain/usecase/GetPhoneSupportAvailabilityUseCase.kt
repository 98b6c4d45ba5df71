package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Use case for checking if phone support is available on the device
 */
interface GetPhoneSupportAvailabilityUseCase {

    /**
     * Checks if phone support is available on the device
     * @return true if phone support is available, false otherwise
     */
    operator fun invoke(): Flow<Boolean>
}
