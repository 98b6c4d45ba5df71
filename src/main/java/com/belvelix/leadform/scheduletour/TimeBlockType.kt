/*
 * Bundles each tour time block with its matching slot type, optional hour-range description and
 * phrase, so picking one object fixes all three values together, keeping them consistent wherever
 * blocks are used.
 */
package com.belvelix.leadform.scheduletour

sealed class TimeBlockType(
    val timeSlotType: TimeSlotType,
    val timeDesc: TimeSlotDesc?,
    val timeText: TimeSlotText
) {
    object Morning : TimeBlockType(TimeSlotType.Morning, TimeSlotDesc.Morning, TimeSlotText.Morning)
    object Afternoon : TimeBlockType(TimeSlotType.Afternoon, TimeSlotDesc.Afternoon, TimeSlotText.Afternoon)
    object Evening : TimeBlockType(TimeSlotType.Evening, TimeSlotDesc.Evening, TimeSlotText.Evening)

    // "Any time" has no time range description
    object AnyTime : TimeBlockType(TimeSlotType.Anytime, null, TimeSlotText.Anytime)
}
