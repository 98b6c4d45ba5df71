package com.obdato.component.realanswers.domain.usecase

/**
 * Bundles the RealAnswers use cases so callers take one dependency.
 */
data class RealAnswersUseCases(
    val mapJsActionToEventUseCase: MapJsActionToEventUseCase,
    val chatKitReadyGateUseCase: ChatKitReadyGateUseCase,
    val observeRealAnswersEnabledUseCase: ObserveRealAnswersEnabledUseCase,
    val getRealAnswersHeadersUseCase: GetRealAnswersHeadersUseCase,
    val threadIdManager: ThreadIdManager,
)
