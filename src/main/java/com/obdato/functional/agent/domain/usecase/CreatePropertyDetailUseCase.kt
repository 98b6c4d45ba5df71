/*
 * Declares turning an RmnPropertyInfo into a String that a Flow emits without a Result wrapper.
 */
package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

import kotlinx.coroutines.flow.Flow

interface CreatePropertyDetailUseCase {
    fun createPropertyDetail(propertyInfo: RmnPropertyInfo): Flow<String>
}
