/*
 * Exposes a flow of whether RealAnswers is enabled, each wrapped in Result.
 */
package com.obdato.component.realanswers.domain.usecase

import kotlinx.coroutines.flow.Flow

interface ObserveRealAnswersEnabledUseCase {
    operator fun invoke(): Flow<Result<Boolean>>
}
