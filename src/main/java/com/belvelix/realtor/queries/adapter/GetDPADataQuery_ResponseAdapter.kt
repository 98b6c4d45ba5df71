/*
 * Converts the DPA eligibility query response between JSON and its Kotlin types: Data holds an
 * optional eligibility object, which in turn holds three optional values. No field here is
 * enforced with !!, so any of them may be missing or null without an exception.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetDPADataQuery

@Suppress(
    "RedundantExplicitType",
    "NestedLambdaShadowedImplicitParameter",
)
object GetDPADataQuery_ResponseAdapter {

    /**
     * @see GetDPADataQuery.Data
     */
    object Data : Adapter<GetDPADataQuery.Data> {
        /**
         * A missing or JSON null "dpa_eligible" gives Data with a null value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDPADataQuery.Data {
            var dpa_eligible: GetDPADataQuery.Dpa_eligible? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> dpa_eligible = Dpa_eligible.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetDPADataQuery.Data(dpa_eligible)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDPADataQuery.Data) {
            writer.name("dpa_eligible")
            Dpa_eligible.obj().nullable().toJson(writer, customScalarAdapters, value.dpa_eligible)
        }

        val RESPONSE_NAMES: List<String> = listOf("dpa_eligible")
    }

    /**
     * @see GetDPADataQuery.Dpa_eligible
     */
    object Dpa_eligible : Adapter<GetDPADataQuery.Dpa_eligible> {
        /**
         * success, count and max all use nullable adapters and are passed on without checks. An
         * empty object {} gives all three as null, and {"count":2,"max":5} leaves only success
         * null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDPADataQuery.Dpa_eligible {
            var success: Boolean? = null
            var count: Int? = null
            var max: Int? = null

            // selectName maps "success", "count" and "max" to 0, 1 and 2, and any other result
            // ends the loop, so this when must follow the order of RESPONSE_NAMES. A repeated
            // field keeps its last value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetDPADataQuery.Dpa_eligible(
                success = success,
                count = count,
                max = max
            )
        }

        /**
         * All three fields are always written, and a null one is written as an explicit JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDPADataQuery.Dpa_eligible) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)

            writer.name("count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)

            writer.name("max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
        }

        val RESPONSE_NAMES: List<String> = listOf("success", "count", "max")
    }
}
