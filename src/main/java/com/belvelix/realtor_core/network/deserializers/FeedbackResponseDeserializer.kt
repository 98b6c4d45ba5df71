/*
 * Gson deserializer that builds a FeedbackResponse from the two string fields, status and data, of
 * a JSON object.
 */
package com.belvelix.realtor_core.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.belvelix.realtor_core.javalib.model.requests.FeedbackResponse
import java.lang.reflect.Type

class FeedbackResponseDeserializer : JsonDeserializer<FeedbackResponse> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FeedbackResponse {
        // asJsonObject throws IllegalStateException when the payload is an array or primitive
        // instead of an object.
        val jsonObject: JsonObject = json.asJsonObject

        // A missing key makes get return null and this line throw, and a non-primitive value makes
        // asString throw, so both fields must be present as plain values.
        val status: String = jsonObject.get("status").asString

        val data: String = jsonObject.get("data").asString

        return FeedbackResponse(status, data)
    }
}
