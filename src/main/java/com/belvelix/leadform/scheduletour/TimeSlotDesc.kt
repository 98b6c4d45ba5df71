/*
 * Fixed hour-range labels for morning, afternoon and evening; no Anytime case exists here.
 */
package com.belvelix.leadform.scheduletour

sealed class TimeSlotDesc(val value: String) {
    object Morning : TimeSlotDesc(value = "8am-12pm")
    object Afternoon : TimeSlotDesc(value = "12pm-4pm")
    object Evening : TimeSlotDesc(value = "4pm-8pm")
}
