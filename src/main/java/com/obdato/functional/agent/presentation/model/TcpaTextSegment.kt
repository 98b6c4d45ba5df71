package com.obdato.functional.agent.presentation.model

/**
 * Represents a segment of TCPA text that is either plain or clickable.
 */
data class TcpaTextSegment(
    val text: String,
    val isClickable: Boolean = false,
)
