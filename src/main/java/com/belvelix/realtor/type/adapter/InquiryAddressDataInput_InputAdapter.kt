/*
 * Serializes InquiryAddressDataInput into the fields of an enclosing JSON object whose braces the
 * caller writes. City, postal_code and state_code are each optional and are emitted in that order,
 * only when Present. Parsing throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryAddressDataInput

object InquiryAddressDataInput_InputAdapter : Adapter<InquiryAddressDataInput> {
    /**
     * Reading this input type from JSON is refused with IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryAddressDataInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InquiryAddressDataInput) {
        // An all-Absent value writes no keys, so the caller's object ends up empty; Present(null)
        // emits the key with a JSON null.
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.city as Optional.Present))
        }
        if (value.postal_code is Optional.Present) {
            writer.name("postal_code")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.postal_code as Optional.Present))
        }
        if (value.state_code is Optional.Present) {
            writer.name("state_code")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.state_code as Optional.Present))
        }
    }
}
