/*
 * Holds the three text labels shown for one tour date.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour

data class PcxScheduleTourDateBlock(
    val weekDay: String,
    val day: String,
    val month: String
)
