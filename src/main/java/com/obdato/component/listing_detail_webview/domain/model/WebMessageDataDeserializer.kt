/*
 * Builds a WebMessageData from JSON by reading the event string first and using it to pick the
 * WebMessagePayload subtype that the payload object is decoded into. deserialize drives the flow
 * and hands the payload to deserializePayload, while meta goes through Gson's normal decoding of
 * Meta. An unknown or missing event keeps its meta but gets a null payload.
 */
package com.obdato.component.listing_detail_webview.domain.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.obdato.component.listing_detail_webview.domain.mapper.web.AnalyticsEventType
import com.obdato.component.listing_detail_webview.domain.mapper.web.NativeComponentEventType
import java.lang.reflect.Type

internal object WebMessageDataDeserializer : JsonDeserializer<WebMessageData> {

    private fun deserializePayload(
        payloadJson: JsonObject,
        event: String?,
        context: JsonDeserializationContext
    ): WebMessagePayload? {
        // Events are matched by exact string, and two cases use literal names instead of enum
        // values.
        return when (event) {
            NativeComponentEventType.FLY_AROUND.value -> {
                context.deserialize(payloadJson, WebMessagePayload.FlyAround::class.java)
            }
            NativeComponentEventType.SHOW_MAP_PIN.value -> {
                context.deserialize(payloadJson, WebMessagePayload.ShowMapPin::class.java)
            }
            NativeComponentEventType.BROWSE_HOME.value -> {
                context.deserialize(payloadJson, WebMessagePayload.BrowseHome::class.java)
            }
            AnalyticsEventType.POST_LEAD_SUCCESS.value -> {
                context.deserialize(payloadJson, WebMessagePayload.PostLeadSuccess::class.java)
            }
            "openChromeCustomTab" -> {
                context.deserialize(payloadJson, WebMessagePayload.ChromeCustomTab::class.java)
            }
            "openExternalBrowser" -> {
                context.deserialize(payloadJson, WebMessagePayload.ExternalBrowser::class.java)
            }
            else -> null
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): WebMessageData {
        // asJsonObject throws if the message root is not a JSON object.
        val jsonObject = json.asJsonObject
        // A missing event gives null, which matches no case, so the payload becomes null.
        val event = jsonObject.get("event")?.asString

        // A payload that is absent or is not an object, such as an array, a primitive or JSON
        // null, is skipped rather than decoded.
        val payload = jsonObject.get("payload")?.takeIf { it.isJsonObject }?.asJsonObject?.let {
            deserializePayload(it, event, context)
        }

        // Unlike payload, meta is passed to Gson without a type check.
        val meta = jsonObject.get("meta")?.let {
            context.deserialize<WebMessageData.Meta>(it, WebMessageData.Meta::class.java)
        }

        return WebMessageData(event, payload, meta)
    }
}
