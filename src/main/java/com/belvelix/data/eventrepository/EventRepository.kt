/*
 * Contract for the event pipeline: suspend calls read, insert and delete stored events and post a
 * JSON batch.
 */
package com.belvelix.data.eventrepository

import com.google.gson.JsonArray
import com.belvelix.data.eventdatabase.model.EventData

interface EventRepository {
    suspend fun sendEventBatch(eventsListArray: JsonArray): Result<Int>
    suspend fun getAllEvents(): List<EventData>
    suspend fun insertEvent(eventData: EventData)
    suspend fun deleteEvents(childKeys: List<String>)
    /**
     * Unlike the other members, this is not a suspend function.
     */
    fun removeChildKey(childKey: String)
}
