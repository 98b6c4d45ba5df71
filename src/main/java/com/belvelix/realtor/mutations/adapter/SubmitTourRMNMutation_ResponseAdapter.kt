/*
 * Converts the JSON response of SubmitTourRMNMutation to model objects and back using Apollo
 * Kotlin adapters. Data requires the rmn_zl_request_tour object and hands it to
 * Rmn_zl_request_tour, which reads a success flag and an optional message. Neither
 * rmn_zl_request_tour nor success is wrapped in nullable(). If either key is absent, the !!
 * assertion throws a NullPointerException.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SubmitTourRMNMutation

object SubmitTourRMNMutation_ResponseAdapter {
    object Data : Adapter<SubmitTourRMNMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("rmn_zl_request_tour")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SubmitTourRMNMutation.Data {
            var rmn_zl_request_tour: SubmitTourRMNMutation.Rmn_zl_request_tour? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Without nullable(), obj() reads the value directly as an object.
                    0 -> rmn_zl_request_tour = Rmn_zl_request_tour.obj().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // A response without rmn_zl_request_tour makes this !! throw, so Data is never built
            // with that field missing.
            return SubmitTourRMNMutation.Data(
                    rmn_zl_request_tour = rmn_zl_request_tour!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitTourRMNMutation.Data
        ) {
            writer.name("rmn_zl_request_tour")
            Rmn_zl_request_tour.obj().toJson(writer, customScalarAdapters,
                    value.rmn_zl_request_tour)
        }
    }

    object Rmn_zl_request_tour : Adapter<SubmitTourRMNMutation.Rmn_zl_request_tour> {
        /**
         * Index 0 is success and index 1 is message, matching the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("success",
                "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SubmitTourRMNMutation.Rmn_zl_request_tour {
            var success: Boolean? = null
            var message: String? = null
            // Fields are matched by name, not by position. For {"message":"ok","success":true},
            // selectName returns 1 and then 0, giving success = true and message = "ok".
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing message key leaves message null, but a missing success key makes the !!
            // throw.
            return SubmitTourRMNMutation.Rmn_zl_request_tour(
                    success = success!!,
                    message = message
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SubmitTourRMNMutation.Rmn_zl_request_tour
        ) {
            // success is always written before message, whatever order they were read in.
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }
}
