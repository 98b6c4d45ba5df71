/*
 * Contract for a flow whose emissions each carry a Boolean or a failure.
 */
package com.belvelix.searchresults.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ObserveRmnModeUseCase {
    operator fun invoke(): Flow<Result<Boolean>>
}
