package com.belvelix.analytics.segment.plugin

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putInContext
import kotlinx.serialization.json.JsonObject

/**
 * Runs after the AmplitudeSession plugin and copies the session id it sets on the Amplitude
 * integration into the event context, so every destination sees the same session.
 */
class AmplitudeSessionEnricher : Plugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment
    override lateinit var analytics: Analytics

    override fun execute(event: BaseEvent): BaseEvent {
        val sessionId = (event.integrations[AMPLITUDE_INTEGRATION] as? JsonObject)?.get(SESSION_ID_KEY)
            ?: return event
        return event.putInContext(SESSION_ID_KEY, sessionId)
    }

    private companion object {
        const val AMPLITUDE_INTEGRATION = "Actions Amplitude"
        const val SESSION_ID_KEY = "session_id"
    }
}
