/*
 * Bundles the four RealAnswers use cases and the thread ID manager into one injectable holder, so
 * callers take them through a single constructor.
 */
package com.obdato.component.realanswers.domain.usecase

import javax.inject.Inject

data class RealAnswersUseCases @Inject constructor(
    val mapJsActionToEventUseCase: MapJsActionToEventUseCase,
    val chatKitReadyGateUseCase: ChatKitReadyGateUseCase,
    val observeRealAnswersEnabledUseCase: ObserveRealAnswersEnabledUseCase,
    val getRealAnswersHeadersUseCase: GetRealAnswersHeadersUseCase,
    val threadIdManager: ThreadIdManager,
)
