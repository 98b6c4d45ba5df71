/*
 * Bundles a property, an optional listing id, a card row and message text that starts empty.
 */
package com.obdato.functional.agent.presentation.model

data class SendChatMessageUiModel(
    val propertyId: String,
    val listingId: String?,
    val propertyCardRow: PropertyCardRowModel,
    val message: String = "",
)
