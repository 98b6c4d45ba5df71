/*
 * Contract for a flow of bottom navigation configurations, invoked like a function.
 */
package com.obdato.home.domain

import com.obdato.home.domain.model.HomeBottomNavConfig
import kotlinx.coroutines.flow.Flow

interface GetHomeBottomNavConfigUseCase {
    operator fun invoke(): Flow<HomeBottomNavConfig>
}
