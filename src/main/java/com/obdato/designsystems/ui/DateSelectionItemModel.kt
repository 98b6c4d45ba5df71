package com.obdato.designsystems.ui

/**
 * The three shown parts of one tour date, already formatted, such as "Mon", "5" and "Jan".
 */
data class DateSelectionItemModel(val dayOfWeek: String, val dayOfMonth: String, val month: String)
