package com.belvelix.leadform.requesttour

sealed class DateSelectedViewState {
    data class DateAdded(
        val dateAdded: String,
        val chipIndexToAddDate: Int, //index of the chip that receives the selected date
        val datesFull: Boolean = false
    ) : DateSelectedViewState()

    /**
     * Carries the whole remaining list rather than the single removed date.
     */
    data class DateRemoved(val datesSelected: List<String>): DateSelectedViewState()
}
