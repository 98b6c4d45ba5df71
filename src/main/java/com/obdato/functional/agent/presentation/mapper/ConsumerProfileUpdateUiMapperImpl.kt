/*
 * Copies the first name, last name and phone number of a consumer profile update from the UI model
 * into the domain model. Values pass through one-to-one, without trimming or validation, and the
 * result is wrapped in a single-value flow.
 */
package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.ConsumerProfileUpdateDomainModel
import com.obdato.functional.agent.presentation.model.ConsumerProfileUpdateUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Implementation of ConsumerProfileUpdateUiMapper that transforms
 * presentation layer models to domain layer models.
 */
class ConsumerProfileUpdateUiMapperImpl @Inject constructor() : ConsumerProfileUpdateUiMapper {

    override fun mapToDomain(uiModel: ConsumerProfileUpdateUiModel): Flow<ConsumerProfileUpdateDomainModel> {
        // The domain model is built eagerly when this is called, before any collector subscribes.
        return flowOf(
            ConsumerProfileUpdateDomainModel(
                firstName = uiModel.firstName,
                lastName = uiModel.lastName,
                phoneNumber = uiModel.phoneNumber,
            ),
        )
    }
}
