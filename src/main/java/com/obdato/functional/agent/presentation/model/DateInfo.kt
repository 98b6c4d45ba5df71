/*
 * Holds one date both as display strings and as a Date.
 */
package com.obdato.functional.agent.presentation.model

import java.util.Date

data class DateInfo(
    val dayOfWeek: String,
    val dayOfMonth: String,
    val month: String,
    val date: Date
)
