/*
 * Lowercase phrases for all four time blocks, including Anytime, each a fragment rather than a
 * full sentence.
 */
package com.belvelix.leadform.scheduletour

sealed class TimeSlotText(val value: String) {
    object Morning : TimeSlotText(value = "in the morning")
    object Afternoon : TimeSlotText(value = "in the afternoon")
    object Evening : TimeSlotText(value = "in the evening")
    object Anytime : TimeSlotText(value = "anytime")
}
