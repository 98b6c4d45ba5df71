package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetDPADataQuery

@Suppress(
    "RedundantExplicitType",
    "NestedLambdaShadowedImplicitParameter",
)
/**
 * Unlike the other query adapters, nothing in the nested Dpa_eligible object is required.
 */
object GetDPADataQuery_ResponseAdapter {

    /**
     * @see GetDPADataQuery.Data
     */
    object Data : Adapter<GetDPADataQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDPADataQuery.Data {
            var dpa_eligible: GetDPADataQuery.Dpa_eligible? = null

            while (true) {
                when (reader.O0(RESPONSE_NAMES)) {
                    0 -> dpa_eligible = Adapters.b(Adapters.d(Dpa_eligible, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // dpa_eligible may be absent; Data then holds null.
            return GetDPADataQuery.Data(dpa_eligible)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDPADataQuery.Data) {
            writer.v0("dpa_eligible")
            Adapters.b(Adapters.d(Dpa_eligible, false, 1, null)).toJson(writer, customScalarAdapters, value.dpa_eligible)
        }

        val RESPONSE_NAMES: List<String> = listOf("dpa_eligible")
    }

    /**
     * @see GetDPADataQuery.Dpa_eligible
     */
    object Dpa_eligible : Adapter<GetDPADataQuery.Dpa_eligible> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDPADataQuery.Dpa_eligible {
            var success: Boolean? = null
            var count: Int? = null
            var max: Int? = null

            while (true) {
                when (reader.O0(RESPONSE_NAMES)) {
                    0 -> success = Adapters.l.fromJson(reader, customScalarAdapters)
                    1 -> count = Adapters.k.fromJson(reader, customScalarAdapters)
                    2 -> max = Adapters.k.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No value is forced with !!, so a missing success, count or max becomes null rather
            // than failing the parse. Callers must handle each one being null.
            return GetDPADataQuery.Dpa_eligible(
                success = success,
                count = count,
                max = max
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDPADataQuery.Dpa_eligible) {
            writer.v0("success")
            Adapters.l.toJson(writer, customScalarAdapters, value.success)

            writer.v0("count")
            Adapters.k.toJson(writer, customScalarAdapters, value.count)

            writer.v0("max")
            Adapters.k.toJson(writer, customScalarAdapters, value.max)
        }

        /**
         * Positions here set the branch numbers in fromJson: success 0, count 1, max 2.
         */
        val RESPONSE_NAMES: List<String> = listOf("success", "count", "max")
    }
}
