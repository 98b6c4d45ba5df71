package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.domain.model.PropertyAnalyticsContext
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

import kotlinx.coroutines.flow.Flow

/**
 * Use case for getting the analytics context of a property.
 */
interface GetPropertyAnalyticsContextUseCase {
    /**
     * Get both PageName and SiteSection analytics values for a PropertyStatus
     * @param propertyStatus The property status
     * @return Flow<PropertyAnalyticsContext> analytics context
     */
    fun getPropertyAnalyticsContext(propertyStatus: PropertyStatus): Flow<PropertyAnalyticsContext>
}
