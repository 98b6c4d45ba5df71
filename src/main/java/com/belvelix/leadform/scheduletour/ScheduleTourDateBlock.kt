/*
 * One tour date option, with weekday, day and month as display strings plus the day as a number.
 */
package com.belvelix.leadform.scheduletour

data class ScheduleTourDateBlock(
    val weekDay: String,
    val day: String,
    val month: String,
    val dayNum: Int
)
