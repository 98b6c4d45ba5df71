/*
 * Builds the domain payload for connecting with an agent from a list of form field objects. The
 * flow starts from a record with blank names, email and phone plus the given agent ID. It copies
 * each recognised field's value into that record and emits it once when collected.
 */
package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.ConnectAgentData
import com.obdato.functional.agent.presentation.model.states.ConnectAgentFieldUiObject
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConnectAgentValidationMapperImpl @Inject constructor() : ConnectAgentUIlToDomainMapper {

    override fun mapToDomain(
        agentId: String,
        presentationModel: List<ConnectAgentFieldUiObject>
    ): Flow<ConnectAgentData> {
        return flow {
            // No branch below sets the phone, so it stays empty, as does any slot whose field is
            // missing from the list.
            var connectAgentData =
                ConnectAgentData(
                    firstName = "",
                    lastName = "",
                    email = "",
                    phone = "",
                    agentId = agentId
                )
            // Fields are applied in list order, so a duplicated field type keeps the later value.
            presentationModel.forEach { value ->
                when (value) {
                    is ConnectAgentFieldUiObject.Email -> connectAgentData =
                        connectAgentData.copy(email = value.value)

                    is ConnectAgentFieldUiObject.FirstName -> connectAgentData =
                        connectAgentData.copy(firstName = value.value)

                    is ConnectAgentFieldUiObject.LastName -> connectAgentData =
                        connectAgentData.copy(lastName = value.value)
                }
            }
            // The flow body reruns for each collector, and each run emits exactly once.
            emit(connectAgentData)
        }
    }
}
