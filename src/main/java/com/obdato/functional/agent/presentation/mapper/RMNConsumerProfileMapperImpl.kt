/*
 * Builds a consumer profile UI model from the nested profile's names, phone number and email, and
 * emits it as a one-element flow.
 */
package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.RMNConsumerProfileModel
import com.obdato.functional.agent.presentation.model.ConsumerProfileUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class RMNConsumerProfileMapperImpl @Inject constructor() : RMNConsumerProfileMapper {

    override fun map(domainModel: RMNConsumerProfileModel): Flow<ConsumerProfileUiModel> {
        // The arguments are positional, so their order must match the UI model's constructor
        // parameters.
        val uiModel = ConsumerProfileUiModel(
            domainModel.profile.firstName,
            domainModel.profile.lastName,
            domainModel.profile.phoneNumber,
            domainModel.profile.emailAddress
        )
        return flowOf(uiModel)
    }
}
