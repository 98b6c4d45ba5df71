/*
 * Capitalized string keys for the four time blocks, each held in value and used by one
 * TimeBlockType.
 */
package com.belvelix.leadform.scheduletour

sealed class TimeSlotType(val value: String) {
    object Morning : TimeSlotType("Morning")
    object Afternoon : TimeSlotType("Afternoon")
    object Evening : TimeSlotType("Evening")
    object Anytime : TimeSlotType("Anytime")
}
