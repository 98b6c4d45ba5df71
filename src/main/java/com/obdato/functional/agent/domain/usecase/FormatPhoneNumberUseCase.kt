/*
 * Declares formatting a phone number String into another String that a Flow emits.
 */
package com.obdato.functional.agent.domain.usecase

import kotlinx.coroutines.flow.Flow

interface FormatPhoneNumberUseCase {
    operator fun invoke(phoneNumber: String): Flow<String>
}
