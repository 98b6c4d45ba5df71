/*
 * Implements the event repository by forwarding each call to exactly one collaborator.
 * Stored-event reads, inserts and deletes go to the DAO, batch sending goes to the network client,
 * and child-key removal goes to the shared preferences.
 */
package com.belvelix.data.eventrepository.internal

import com.google.gson.JsonArray
import com.belvelix.data.eventdatabase.EventDao
import com.belvelix.data.eventdatabase.model.EventData
import com.belvelix.data.eventrepository.EventRepository
import com.belvelix.data.network.NetworkClient
import com.belvelix.data.sharedprefs.DirectSendSharedPrefs
import javax.inject.Inject

internal class EventRepositoryImpl @Inject constructor(
    private val eventDao: EventDao,
    private val sharedPrefs: DirectSendSharedPrefs,
    private val networkClient: NetworkClient,
) : EventRepository {

    override fun removeChildKey(childKey: String) {
        sharedPrefs.removeChildKey(childKey)
    }

    /**
     * The network client's Result is returned unchanged, so its success value and any failure pass
     * straight to callers.
     */
    override suspend fun sendEventBatch(eventsListArray: JsonArray): Result<Int> {
        return networkClient.sendBatch(eventsListArray)
    }

    override suspend fun getAllEvents(): List<EventData> {
        return eventDao.loadAll()
    }

    override suspend fun insertEvent(eventData: EventData) {
        eventDao.insertEvent(eventData)
    }

    /**
     * Stored events are deleted by their keys in one DAO call.
     */
    override suspend fun deleteEvents(childKeys: List<String>) {
        eventDao.deleteByKeys(childKeys)
    }
}
