package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Use case for dialing a phone number
 */
interface DialPhoneUseCase {

    /**
     * Dials the given phone number
     * @param phoneNumber The phone number to dial
     * @return Result indicating success/failure of the dial attempt
     */
    operator fun invoke(phoneNumber: String): Flow<Result<Unit>>
}
