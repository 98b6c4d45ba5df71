package com.belvelix.realtor_core.javalib.model.domain.property

import java.io.Serializable
import java.util.Date

/**
 * A note left on a home, by the user, a co-buyer or the user's agent.
 */
data class PropertyNote(
    val id: String?,
    val text: String?,
    val createdDate: Date?,
    val updatedDate: Date?,
    val propertyId: String?,
    val creator: NoteCreator?,
    val rating: Int?,
    val type: String?,
    val feedbackProviderName: String?,
) : Serializable
