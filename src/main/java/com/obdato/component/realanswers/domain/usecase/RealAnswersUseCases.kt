package com.obdato.component.realanswers.domain.usecase

/**
 * Bundles the RealAnswers use cases so callers take one dependency.
 */
data class RealAnswersUseCases(
    val mapJsActionToEvent: MapJsActionToEventUseCase,
    val chatKitReadyGate: ChatKitReadyGateUseCase,
    val observeRealAnswersEnabled: ObserveRealAnswersEnabledUseCase,
    val getRealAnswersHeaders: GetRealAnswersHeadersUseCase,
    val threadIdManager: ThreadIdManager,
)
