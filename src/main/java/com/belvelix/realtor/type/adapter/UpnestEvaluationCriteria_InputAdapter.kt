/*
 * Serializes an UpnestEvaluationCriteria input value into GraphQL request JSON as a flat run of
 * name/value pairs, leaving the enclosing braces to the caller. The nested user, address, property
 * and home value inputs are handed to their own input adapters, each wrapped by obj() so that its
 * fields land in their own JSON object. Reading is refused, because the type only travels out in
 * requests.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.UpnestEvaluationCriteria

public object UpnestEvaluationCriteria_InputAdapter : Adapter<UpnestEvaluationCriteria> {
    /**
     * Any attempt to parse this type from a response fails at once with IllegalStateException, so
     * it must not be wired to a response field.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpnestEvaluationCriteria = throw IllegalStateException("Input type used in output position")

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpnestEvaluationCriteria,
    ) {
        writer.name("request_origin")
        StringAdapter.toJson(writer, customScalarAdapters, value.request_origin)

        writer.name("user_info")
        SellerUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
            value.user_info)

        writer.name("address")
        SellerAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
            value.address)

        // Optional fields are written only when Present. Absent leaves the key out entirely, while
        // Present(null) goes through nullable() and writes an explicit null.
        if (value.property_info is Optional.Present) {
            writer.name("property_info")
            UpnestPropertyInfo_InputAdapter.obj().nullable().present().toJson(writer,
                customScalarAdapters, value.property_info)
        }

        if (value.home_value is Optional.Present) {
            writer.name("home_value")
            SellerHomeValue_InputAdapter.obj().nullable().present().toJson(writer,
                customScalarAdapters, value.home_value)
        }

        writer.name("est_mortgage_balance")
        IntAdapter.toJson(writer, customScalarAdapters, value.est_mortgage_balance)

        writer.name("inquiry_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.inquiry_id)
    }
}
