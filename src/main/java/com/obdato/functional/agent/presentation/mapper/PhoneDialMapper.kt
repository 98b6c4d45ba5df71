/*
 * Contract for mapping phone dial domain data to a UI model emitted as a Flow.
 */
package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.PhoneDialData
import com.obdato.functional.agent.presentation.model.PhoneDialUiModel
import kotlinx.coroutines.flow.Flow

interface PhoneDialMapper {
    fun map(domainModel: PhoneDialData): Flow<PhoneDialUiModel>
}
