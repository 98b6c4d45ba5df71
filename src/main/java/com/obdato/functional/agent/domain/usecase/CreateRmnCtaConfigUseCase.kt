/*
 * Declares deriving an RmnCtaConfig from a PropertyStatus and the three flags isBuilder, isFromSrp
 * and hasTourRequested; the config is emitted directly, not inside a Result.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.RmnCtaConfig
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

import kotlinx.coroutines.flow.Flow

interface CreateRmnCtaConfigUseCase {
    fun createRmnCtaConfig(
        propertyStatus: PropertyStatus,
        isBuilder: Boolean,
        isFromSrp: Boolean,
        hasTourRequested: Boolean
    ): Flow<RmnCtaConfig>
}
