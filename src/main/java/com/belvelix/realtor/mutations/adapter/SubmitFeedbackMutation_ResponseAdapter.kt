/*
 * Reads and writes the JSON response of SubmitFeedbackMutation through Apollo Kotlin adapters.
 * Data handles the submit_feedback field and passes its nested object to Submit_feedback, which
 * yields a case_id string that may be null. Reading goes field by field until the reader reports
 * no further listed name. Writing emits each name followed by its value, always in the same order.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SubmitFeedbackMutation

object SubmitFeedbackMutation_ResponseAdapter {
    object Data : Adapter<SubmitFeedbackMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("submit_feedback")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SubmitFeedbackMutation.Data {
            var submit_feedback: SubmitFeedbackMutation.Submit_feedback? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null for submit_feedback gives a null field without calling
                    // Submit_feedback; otherwise obj() reads the nested object between its braces.
                    0 -> submit_feedback = Submit_feedback.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return SubmitFeedbackMutation.Data(
                    submit_feedback = submit_feedback
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitFeedbackMutation.Data
        ) {
            writer.name("submit_feedback")
            Submit_feedback.obj().nullable().toJson(writer, customScalarAdapters,
                    value.submit_feedback)
        }
    }

    object Submit_feedback : Adapter<SubmitFeedbackMutation.Submit_feedback> {
        val RESPONSE_NAMES: List<String> = listOf("case_id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SubmitFeedbackMutation.Submit_feedback {
            var case_id: String? = null
            // For {"case_id":"A1"}, selectName returns 0 once, case_id becomes "A1", and the next
            // call ends the loop. With no case_id key, the result holds null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> case_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SubmitFeedbackMutation.Submit_feedback(
                    case_id = case_id
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitFeedbackMutation.Submit_feedback
        ) {
            writer.name("case_id")
            // The key is written even when case_id is null, so the output always contains it.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.case_id)
        }
    }
}
