/*
 * Maps the JSON response of SubmitMovingLeadMutation to its model objects and back with Apollo
 * Kotlin adapters. Data reads submit_moving_lead, which may be null, and passes a present object
 * to Submit_moving_lead, which reads the submitted flag. Unlike the outer field, submitted has no
 * null handling, so a response without it fails instead of producing a default.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SubmitMovingLeadMutation

object SubmitMovingLeadMutation_ResponseAdapter {
    object Data : Adapter<SubmitMovingLeadMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("submit_moving_lead")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SubmitMovingLeadMutation.Data {
            var submit_moving_lead: SubmitMovingLeadMutation.Submit_moving_lead? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> submit_moving_lead = Submit_moving_lead.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return SubmitMovingLeadMutation.Data(
                    submit_moving_lead = submit_moving_lead
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitMovingLeadMutation.Data
        ) {
            writer.name("submit_moving_lead")
            Submit_moving_lead.obj().nullable().toJson(writer, customScalarAdapters,
                    value.submit_moving_lead)
        }
    }

    object Submit_moving_lead : Adapter<SubmitMovingLeadMutation.Submit_moving_lead> {
        val RESPONSE_NAMES: List<String> = listOf("submitted")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SubmitMovingLeadMutation.Submit_moving_lead {
            // This is Boolean? only so the loop can start without a value; it is asserted non-null
            // when the model is built.
            var submitted: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // BooleanAdapter is used without nullable(), so this field is read as a
                    // non-null boolean.
                    0 -> submitted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the response lacks submitted, the !! throws a NullPointerException and the whole
            // read fails.
            return SubmitMovingLeadMutation.Submit_moving_lead(
                    submitted = submitted!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitMovingLeadMutation.Submit_moving_lead
        ) {
            // Only the pair is written here; the object braces come from the obj() wrapper used by
            // Data.toJson.
            writer.name("submitted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.submitted)
        }
    }
}
