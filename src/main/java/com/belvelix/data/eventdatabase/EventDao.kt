/*
 * Suspending event storage operations: insert one event, load all events, delete events by key.
 */
package com.belvelix.data.eventdatabase

import com.belvelix.data.eventdatabase.model.EventData

interface EventDao {
    suspend fun insertEvent(eventData: EventData)
    suspend fun loadAll(): List<EventData>
    suspend fun deleteByKeys(childKeys: List<String>)
}
