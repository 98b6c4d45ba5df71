package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.PhoneDialData
import kotlinx.coroutines.flow.Flow

/**
 * Use case for dialing a phone number
 */
interface DialPhoneUseCase {

    /**
     * Dials the given phone number
     * @param phoneNumber The phone number to dial
     * @return the dial data for the number; an emission may be null
     */
    operator fun invoke(phoneNumber: String): Flow<PhoneDialData?>
}
