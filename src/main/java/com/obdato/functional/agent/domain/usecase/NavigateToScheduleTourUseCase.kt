package com.obdato.functional.agent.domain.usecase

import android.content.Intent
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

import kotlinx.coroutines.flow.Flow

/**
 * Navigate to the schedule tour screen
 */
interface NavigateToScheduleTourUseCase {
    /**
     * Navigate to the schedule tour screen
     * @param propertyIndex The property index
     * @return Flow indicating navigation success or failure
     */
    fun navigateToScheduleTour(
        propertyIndex: PropertyIndex
    ): Flow<Result<Intent>>
}
