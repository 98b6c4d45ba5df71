package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

import kotlinx.coroutines.flow.Flow

/**
 * Use case for determining the LDP page type from a PropertyStatus.
 */
interface GetLdpPageTypeFromPropertyStatusUseCase {
    /**
     * It emits a page type for every status.
     */
    fun getLdpPageType(propertyStatus: PropertyStatus): Flow<String>
}
