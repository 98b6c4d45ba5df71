/*
 * Declares a suspending event tracker with an optional page name and event type, plus an
 * initialize hook.
 */
package com.belvelix.domain.batchprocessor

import com.belvelix.domain.rdcdirectsend.model.EventType

interface BatchProcessor {

    suspend fun track(
        eventName: String,
        pageName: String? = null,
        eventBody: Map<*, *>,
        type: EventType = EventType.TRACK
    )

    fun initialize()
}
