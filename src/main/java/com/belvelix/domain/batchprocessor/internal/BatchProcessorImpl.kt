package com.belvelix.domain.batchprocessor.internal

import com.belvelix.di.dispatcherannotations.IoDispatcher
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.belvelix.data.eventdatabase.model.EventData
import com.belvelix.data.eventrepository.EventRepository
import com.belvelix.domain.batchprocessor.BatchProcessor
import com.belvelix.domain.contextobjectprovider.ContextObjectProvider
import com.belvelix.domain.metadataprovider.MetaDataProvider
import com.belvelix.domain.rdcdirectsend.model.EventType
import com.belvelix.utils.CommonUtils
import com.belvelix.utils.logger.Logger
import java.security.MessageDigest
import java.util.Base64
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Batch manager that caches tracked events and sends them in batches through the [EventRepository].
 */
internal class BatchProcessorImpl @Inject constructor(
    private val eventRepository: EventRepository,
    private val metaDataProvider: MetaDataProvider,
    private val contextObjectProvider: ContextObjectProvider,
    private val logger: Logger,
    private val commonUtils: CommonUtils,
    private val gson: Gson,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BatchProcessor {
    val pendingEvents = mutableListOf<EventData>()

    var state = BatchState.INITIALIZING
    private var batchInterval = 1000L

    private val batchMutex = Mutex()
    private val flushMutex = Mutex()

    private val scope = CoroutineScope(ioDispatcher)

    /**
     * Transforms the list of event json strings into a json array of all events, with sentAt timestamp
     * added to each event at time of flushing.
     *
     * @return The json array for the batch
     */
    private fun buildJsonBatch(batch: List<EventData>): JsonArray {
        val jsonArray = JsonArray()

        // One sentAt value is shared by every event in the batch.
        val sentAt = commonUtils.getDescription()

        for (event in batch) {
            try {
                val eventJson = gson.fromJson(event.eventBody, JsonObject::class.java)

                eventJson.addProperty("sentAt", sentAt)
                jsonArray.add(eventJson)
            } catch (e: Exception) {
                logger.e(message = "Failed to add sentAt to event $event with error $e")
            }
        }
        return jsonArray
    }

    private fun hashSha256(eventMapAsString: String): String {
        val bytes = MessageDigest
            .getInstance("SHA-256")
            .digest(eventMapAsString.toByteArray())

        return Base64.getEncoder().encodeToString(bytes)
    }

    /**
     * Checks if a map of [EventData] objects contains an entry
     * for the object's [EventData.childKey]
     *
     * @param it The [EventData] object being checked
     * @return Whether the map contains the object
     */
    private fun Map<String, EventData>.containsEventKey(it: EventData) =
        get(it.childKey) != null

    /**
     * Stores an individual data event to the database.
     * The stored event [EventData.childKey] is SHA256 generated.
     *
     * @param eventName The event being stored
     * @param pageName The current page/screen
     * @param eventBody The event payload
     * @param type The type of event
     * @see hashSha256
     * @see insertEvent
     */
    private suspend fun storeEvent(
        eventName: String,
        pageName: String?,
        eventBody: Map<*, *>,
        type: EventType
    ) {
        val metadata = metaDataProvider.getEventMetadata()
        val context = contextObjectProvider.getTrackContext()

        val jsonKeyPair = mapOf(
            "metadata" to gson.toJson(metadata),
            "properties" to gson.toJson(eventBody)
        )
        val jsonAsString = gson.toJson(jsonKeyPair)
        // The hash covers only metadata and properties. Events that differ only in name, page,
        // type or context get the same key. The digest is 32 bytes, or 44 Base64 characters.
        val sha = hashSha256(jsonAsString)

        // The event's hash becomes the child key of its metadata
        metadata.setChildKey(sha)

        val metadataJson = gson.toJsonTree(metadata).asJsonObject
        val propertiesJson = gson.toJsonTree(eventBody).asJsonObject
        val contextJson = gson.toJsonTree(context).asJsonObject

        val json = JsonObject().apply {
            add("context", contextJson)
            add("metadata", metadataJson)
            add("properties", propertiesJson)
            addProperty("name", pageName)
            addProperty("event", eventName)
            addProperty("type", type.name.lowercase())
            addProperty("originalTimestamp", metadata.getTimeStamp())
            addProperty("isCustom", false)
        }

        eventRepository.removeChildKey(sha)

        logger.d(message = "Storing json $json")

        insertEvent(
            sha,
            json.toString()
        )
    }

    /**
     * Deletes a list of events that have been flushed.
     *
     * @param childKeyList the SHA256 list of events to be removed from the database
     */
    private suspend fun deleteEvents(childKeyList: List<String>) {
        eventRepository.deleteEvents(childKeyList)
    }

    private suspend fun insertEvent(childKey: String, eventBody: String) {
        val eventObj = EventData(childKey, eventBody)
        pendingEvents.add(eventObj)
        eventRepository.insertEvent(eventObj)
    }

    /**
     * Tracks an event by storing it locally and, if the processor is ready,
     * starting the batch timer.
     */
    override suspend fun track(eventName: String, pageName: String?, eventBody: Map<*, *>, type: EventType) {
        batchMutex.withLock {
            logger.d(message = "tracking event $eventName")

            storeEvent(
                eventName,
                pageName,
                eventBody,
                type
            )
        }

        // While INITIALIZING or FLUSHING, the event is only queued. A running flush picks it up
        // when it reschedules.
        if (state == BatchState.READY) {
            startBatchTimer()
        }
    }

    /**
     * Flushes the batch queue. Launches within a mutex [flushMutex] lock to
     * prevent multiple flush calls.
     */
    suspend fun flushBatch() {
        var isFailure = false

        flushMutex.withLock {
            // The first BATCH_SIZE events are copied under the lock, so track calls can keep
            // appending while the send runs.
            val batch = batchMutex.withLock {
                pendingEvents.take(BATCH_SIZE)
            }

            // An empty queue ends the chain and leaves the processor READY for the next track
            // call.
            if (batch.isEmpty()) {
                state = BatchState.READY
                return
            }

            val result = eventRepository.sendEventBatch(
                buildJsonBatch(batch)
            )

            if (result.isSuccess) {
                isFailure = false

                val batchEventMap = batch.associateBy { it.childKey }
                val batchKeyList = batch.map { it.childKey }

                batchMutex.withLock {
                    // Removal matches on childKey, so every pending event with the same hash is
                    // dropped, including equal events queued after this batch.
                    pendingEvents.removeAll { batchEventMap.containsEventKey(it) }
                }

                deleteEvents(batchKeyList)

                state = BatchState.READY
            } else {
                isFailure = true

                state = BatchState.READY

                // After the 64000 ms wait fails, no further timer is scheduled. The remaining
                // events stay pending until a later track call starts a new timer.
                if (batchInterval >= MAX_BATCH_CEILING) {
                    logger.d(message = "Max retry limit reached")
                    return
                }
            }
        }

        // Reached after a success, or after a failure below the ceiling.
        if (batchMutex.withLock { pendingEvents.isNotEmpty() }) {
            startBatchTimer(isFailure)
        }
    }

    /**
     * Loads the stored events from the repository into the cache and marks the processor as ready
     */
    override fun initialize() {
        logger.d(message = "Initializing BatchProcessor")

        state = BatchState.INITIALIZING

        // Loading runs asynchronously. Stored events not already queued are appended after any
        // events tracked before the load finishes.
        scope.launch {
            batchMutex.withLock {
                logger.d(message = "Fetching events from database")

                val events = eventRepository.getAllEvents()

                logger.d(message = "Adding ${events.size} events to cache")

                val cachedEvents = pendingEvents.associateBy { it.childKey }
                pendingEvents.addAll(events.filterNot { cachedEvents.containsEventKey(it) })

                state = BatchState.READY
            }
        }
    }

    /**
     * Starts the batch timer coroutine, exits if it's already running
     *
     * @param isFailure If the batch timer was triggered due to an error, defaults to false
     */
    suspend fun startBatchTimer(isFailure: Boolean = false) {
        val interval = if (isFailure) {
            // Each failure doubles the previous wait, so consecutive failures wait 2000, 4000,
            // 8000, 16000, 32000 and then 64000 ms.
            batchInterval * 2
        } else {
            1000L
        }

        // A call without failure resets the wait to 1000 ms, even when the state check below
        // returns early.
        batchInterval = interval

        // The state is set before the delay, so track calls made during the wait or the send skip
        // starting a second timer.
        val claimed = batchMutex.withLock {
            if (state != BatchState.READY) {
                false
            } else {
                state = BatchState.FLUSHING
                true
            }
        }
        if (!claimed) {
            return
        }

        logger.d(message = "Starting batch timer with interval $batchInterval")

        delay(batchInterval)
        // The flush schedules the next round itself, so one chain of timer and flush keeps running
        // until the queue is empty.
        flushBatch()
    }

    /**
     * States of the batch processor.
     */
    enum class BatchState {
        INITIALIZING,
        READY,
        FLUSHING
    }

    private companion object {
        const val BATCH_SIZE = 400
        const val MAX_BATCH_CEILING = 64000L
    }
}
