package com.obdato.functional.agent.data.service

/**
 * Permanent-close WebSocket codes that must not trigger reconnection:
 * - 1008: policy violation
 * - 4001: server-defined close code
 */
internal val nonRetryableCodes = setOf(1008, 4001)
