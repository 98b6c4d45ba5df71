/*
 * Groups the date picker's callbacks, each defaulting to a no-op.
 */
package com.belvelix.realtor.common.ui.components.dates

data class DatePickerCalendarActions(
    val onDateSelected: (Long) -> Unit = {},
    val onCancel: () -> Unit = {},
    val onClear: () -> Unit = {},
    val onDismissRequest: () -> Unit = {}
)
