package com.obdato.functional.agent.presentation.model.events

/**
 * Events that can be triggered in the RMN Connection screen.
 */
sealed class RmnConnectionEvent {
    /**
     * Trigger initialization.
     */
    data object Initialize : RmnConnectionEvent()
}
