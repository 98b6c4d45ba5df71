package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.UpnestEvaluationCriteria

/**
 * Serializes UpnestEvaluationCriteria as a GraphQL input object. It only writes; the object is
 * never parsed back from a response.
 */
public object UpnestEvaluationCriteria_InputAdapter : Adapter<UpnestEvaluationCriteria> {
    /**
     * Reaching this means the input type was used in a response, so it always throws
     * IllegalStateException.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpnestEvaluationCriteria = throw IllegalStateException("Input type used in output position")

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpnestEvaluationCriteria,
    ) {
        // request_origin, user_info, address, est_mortgage_balance and inquiry_id have no presence
        // check, so their keys are always emitted.
        writer.v0("request_origin")
        Adapters.a.toJson(writer, customScalarAdapters, value.request_origin)

        writer.v0("user_info")
        Adapters.d(SellerUserInput_InputAdapter).toJson(writer, customScalarAdapters,
            value.user_info)

        writer.v0("address")
        Adapters.d(SellerAddressInput_InputAdapter).toJson(writer, customScalarAdapters,
            value.address)

        // An Absent value leaves the key out entirely, which differs from a Present null value.
        if (value.property_info is Optional.Present) {
            writer.v0("property_info")
            Adapters.e(Adapters.b(Adapters.d(UpnestPropertyInfo_InputAdapter))).toJson(writer,
                customScalarAdapters, value.property_info)
        }

        if (value.home_value is Optional.Present) {
            writer.v0("home_value")
            Adapters.e(Adapters.b(Adapters.d(SellerHomeValue_InputAdapter))).toJson(writer,
                customScalarAdapters, value.home_value)
        }

        writer.v0("est_mortgage_balance")
        Adapters.b.toJson(writer, customScalarAdapters, value.est_mortgage_balance)

        writer.v0("inquiry_id")
        Adapters.a.toJson(writer, customScalarAdapters, value.inquiry_id)
    }
}
