package com.obdato.component.realanswers.domain.usecase

import com.obdato.component.realanswers.domain.model.RealAnswersEvent
import com.obdato.component.realanswers.domain.model.bridge.RealAssistJsAction

/**
 * Use case to map JavaScript actions to UI events
 */
interface MapJsActionToEventUseCase {
    /**
     * Null means the action is dropped and callers should send no event.
     */
    operator fun invoke(action: RealAssistJsAction): RealAnswersEvent?
}
