/*
 * Declares how a property status, connection flag and builder flag map to the LDP button model
 * shown for RMN.
 */
package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.presentation.model.LDPButtonForRMNUIObject

interface CreateRMNLdpButtonConfigUseCase {
    fun createButtonConfig(
        propertyStatus: PropertyStatus,
        isConnected: Boolean,
        isBuilder: Boolean,
    ): LDPButtonForRMNUIObject
}
