package com.obdato.functional.agent.domain.model

import com.belvelix.realtor.type.RmnConnectionStatus
import java.util.Date

/**
 * Domain model for RMN property notes.
 */
data class RmnPropertyNote(
    val id: String,
    val text: String,
    val propertyId: String,
    val fullname: String,
    val initials: String?,
    val url: String?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val connectionStatus: RmnConnectionStatus?
)
