/*
 * Converts ExperimentData to and from a Gson JSON object, using the shared key names in the
 * companion. Reading fills in defaults for any missing key, lowercases the feature key and always
 * marks the result as an override. Writing emits only the non-null fields and turns the variables
 * text back into a nested JSON tree. The written "source" key is never read back, so a
 * serialize-then-deserialize round trip always ends with source OVERRIDE.
 */
package com.belvelix.realtor.rdc_feature_flags.util

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentSource
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

@Instrumented
internal class OverrideDeeplinkAdapter : JsonDeserializer<ExperimentData>, JsonSerializer<ExperimentData> {

    /**
     * A null json yields featureKey "", abTestId ":" and isEnabled true.
     * {"featureKey":"Foo","variationKey":"b"} becomes featureKey "foo" with abTestId "Foo:b".
     * Input that is not a JSON object fails at asJsonObject.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ExperimentData {
        return try {
            // featureKey and variationKey are the primary data points
            val jsonObject = json?.asJsonObject
            val featureKey: String = jsonObject?.get(FEATURE_KEY)?.asString ?: ""
            val variationKey: String = jsonObject?.get(VARIATION_KEY)?.asString ?: ""
            // The variables element is kept as raw JSON text rather than a typed value; serialize
            // parses it back.
            val variables: String? = jsonObject?.get(VARIABLES)?.let { GsonInstrumentation.toJson(Gson(), it) }

            // Set other fields based on request if available, else default
            val experimentKey: String? = jsonObject?.get(EXPERIMENT_KEY)?.asString
            val isABTest: Boolean = jsonObject?.get(IS_AB_TEST)?.asBoolean ?: false
            // The fallback uses featureKey before it is lowercased, so its case can differ from
            // the stored feature key.
            val abTestId: String? = jsonObject?.get(AB_TEST_ID)?.asString ?: "$featureKey:$variationKey"
            val isEnabled: Boolean? = jsonObject?.get(IS_ENABLED)?.asBoolean ?: true

            ExperimentData(
                featureKey.lowercase(),
                experimentKey,
                variationKey,
                isABTest,
                abTestId,
                isEnabled,
                variables = variables,
                source = ExperimentSource.OVERRIDE // Always set source to OVERRIDE
            )
        } catch (ex: Exception) {
            // Any parsing failure is reported as a ClassCastException
            throw ClassCastException("Error while parsing deeplink $json")
        }
    }

    override fun serialize(src: ExperimentData?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val obj = JsonObject()
        src?.featureKey?.let { obj.addProperty(FEATURE_KEY, it) }
        src?.experimentKey?.let { obj.addProperty(EXPERIMENT_KEY, it) }
        src?.variation?.let { obj.addProperty(VARIATION_KEY, it) }
        src?.isABTest?.let { obj.addProperty(IS_AB_TEST, it) }
        src?.abTestId?.let { obj.addProperty(AB_TEST_ID, it) }
        src?.isEnabled?.let { obj.addProperty(IS_ENABLED, it) }
        // The variables string is parsed so that it is written as nested JSON, not a quoted
        // string; malformed text makes parseString throw, and nothing here catches it.
        src?.variables?.let { obj.add(VARIABLES, JsonParser.parseString(it)) }
        src?.source?.let { obj.addProperty(SOURCE, it.name) }
        return obj
    }

    /**
     * Both directions use these names, so renaming one changes the JSON that is read and the JSON
     * that is written.
     */
    private companion object {
        const val FEATURE_KEY = "featureKey"
        const val EXPERIMENT_KEY = "experimentKey"
        const val VARIATION_KEY = "variationKey"
        const val IS_AB_TEST = "isABTest"
        const val AB_TEST_ID = "abTestId"
        const val IS_ENABLED = "isEnabled"
        const val VARIABLES = "variables"
        const val SOURCE = "source"
    }
}
