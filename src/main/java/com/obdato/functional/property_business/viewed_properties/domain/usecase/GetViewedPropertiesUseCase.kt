package com.obdato.functional.property_business.viewed_properties.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * This use case allows you to get a flow of the viewed properties.
 */
interface GetViewedPropertiesUseCase {
    /**
     * Returns a flow of list of property id.
     */
    operator fun invoke(): Flow<List<String>>
}
