/*
 * Converts the JSON response for the reel report reasons query into Kotlin data classes and writes
 * it back. Data reads the single top-level list and decodes each element with Reel_report_reason.
 * The obj() and list() wrappers supply the brackets, so each method here handles only the fields
 * inside an already opened object.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.ReelReportReasonsQuery

/**
 * Response type adapters for ReelReportReasonsQuery
 * Handles Apollo response deserialization for reel_report_reasons field
 */
object ReelReportReasonsQuery_ResponseAdapter {

    object Data : Adapter<ReelReportReasonsQuery.Data> {
        /**
         * selectName returns a position in this list, so the when branch numbers in fromJson must
         * keep the same order.
         */
        val RESPONSE_NAMES: List<String> = listOf("reel_report_reasons")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ReelReportReasonsQuery.Data {
            // This stays null until its name is read. If the response lacks the field, the !!
            // below throws NullPointerException rather than building Data with an empty list.
            var reel_report_reasons: List<ReelReportReasonsQuery.Reel_report_reason>? = null

            loop@ while (true) {
                // Fields may arrive in any order because each is matched by name. Any index
                // without a branch ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> reel_report_reasons = Reel_report_reason.obj().list()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ReelReportReasonsQuery.Data(reel_report_reasons = reel_report_reasons!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ReelReportReasonsQuery.Data
        ) {
            writer.name("reel_report_reasons")
            Reel_report_reason.obj().list()
                .toJson(writer, customScalarAdapters, value.reel_report_reasons)
        }
    }

    object Reel_report_reason : Adapter<ReelReportReasonsQuery.Reel_report_reason> {
        /**
         * Indices 0, 1 and 2 map to the branches below, so reordering only this list would store
         * values in the wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "label", "description")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ReelReportReasonsQuery.Reel_report_reason {
            var id: String? = null
            var label: String? = null
            var description: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // All three fields are required, so a reason missing any of them throws at its !! and
            // fails the whole response.
            return ReelReportReasonsQuery.Reel_report_reason(
                id = id!!,
                label = label!!,
                description = description!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ReelReportReasonsQuery.Reel_report_reason
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
