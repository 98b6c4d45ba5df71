package com.obdato.functional.agent.data.service

/**
 * Helpers for WebSocket close code classification.
 */
internal object ConnectionStateMachine {
    /**
     * True only for 1008 and 4001; false for every other code, including normal closure 1000.
     */
    fun isPermanentCloseCode(code: Int): Boolean = code in nonRetryableCodes
}
