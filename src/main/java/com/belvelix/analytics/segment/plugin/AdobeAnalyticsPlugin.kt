package com.belvelix.analytics.segment.plugin

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putInContextUnderKey

/**
 * Tags every Segment event with the Adobe visitor id, under the Adobe Analytics destination's
 * context key, so the destination ties the event to the visitor.
 */
class AdobeAnalyticsPlugin(private val visitorId: String) : Plugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment
    override lateinit var analytics: Analytics

    override fun execute(event: BaseEvent): BaseEvent =
        event.putInContextUnderKey(ADOBE_CONTEXT_KEY, VISITOR_ID_KEY, visitorId)

    private companion object {
        const val ADOBE_CONTEXT_KEY = "Adobe Analytics"
        const val VISITOR_ID_KEY = "visitorId"
    }
}
