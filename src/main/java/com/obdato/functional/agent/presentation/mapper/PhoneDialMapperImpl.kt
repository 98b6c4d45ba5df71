/*
 * Copies the formatted number and dial intent from the domain data into a UI model and returns it
 * as a single-value flow.
 */
package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.PhoneDialData
import com.obdato.functional.agent.presentation.model.PhoneDialUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class PhoneDialMapperImpl @Inject constructor() : PhoneDialMapper {

    override fun map(domainModel: PhoneDialData): Flow<PhoneDialUiModel> {
        val model = PhoneDialUiModel(
            formattedNumber = domainModel.formattedNumber,
            dialIntent = domainModel.dialIntent
        )
        // flowOf emits the one model and then completes.
        return flowOf(model)
    }
}
