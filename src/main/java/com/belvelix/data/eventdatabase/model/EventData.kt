package com.belvelix.data.eventdatabase.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One analytics event waiting to be sent: its body as JSON, keyed by the SHA-256 of the body.
 */
@Entity(tableName = "DirectSendEventData")
data class EventData(
    @PrimaryKey val childKey: String,
    val eventBody: String,
)
