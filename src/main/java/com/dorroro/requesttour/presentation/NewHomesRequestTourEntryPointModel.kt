/*
 * Holds the single flag that marks the entry point as a message card.
 */
package com.dorroro.requesttour.presentation

data class NewHomesRequestTourEntryPointModel(
    val isMessageCard: Boolean
)
