package com.obdato.functional.agent.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote
import kotlinx.coroutines.flow.Flow

interface RefreshPropertyNotesUseCase {
    /**
     * Emits the home's notes, the cached ones first, then merged with the agent's; an empty list
     * when the refresh fails.
     */
    operator fun invoke(propertyId: String): Flow<List<PropertyNote>?>
}
