/*
 * Exception with a fixed message; it takes no cause or custom message.
 */
package com.obdato.functional.agent.domain.model

class MaxRetriesExceededException : Exception("WebSocket reconnection failed after maximum retry attempts")
