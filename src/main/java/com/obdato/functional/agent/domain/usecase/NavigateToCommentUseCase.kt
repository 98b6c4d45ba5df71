package com.obdato.functional.agent.domain.usecase

import android.content.Intent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

import kotlinx.coroutines.flow.Flow

/**
 * Navigate to the comment flow
 */
interface NavigateToCommentUseCase {
    /**
     * Navigate to the comment flow
     * @param propertyIndex The property index
     * @param propertyStatus The property status
     * @param propertyInfo The property info object for comment screen
     * @return Flow indicating navigation success or failure
     */
    fun navigateToComment(
        propertyIndex: PropertyIndex,
        propertyStatus: PropertyStatus,
        propertyInfo: RmnPropertyInfo
    ): Flow<Result<Intent>>
}
