/*
 * Writes InquiryBrokerInput's three optional strings, advertiser_id, lex_id and type, as fields of
 * an object opened by the caller, skipping any that are not Optional.Present. The reverse
 * direction throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryBrokerInput

object InquiryBrokerInput_InputAdapter : Adapter<InquiryBrokerInput> {
    /**
     * Every call throws IllegalStateException, as this adapter only writes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryBrokerInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InquiryBrokerInput) {
        // Present("x") writes "advertiser_id": "x", Present(null) writes "advertiser_id": null,
        // and Absent writes nothing; lex_id and type follow the same pattern.
        if (value.advertiser_id is Optional.Present) {
            writer.name("advertiser_id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.advertiser_id as Optional.Present))
        }
        if (value.lex_id is Optional.Present) {
            writer.name("lex_id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.lex_id as Optional.Present))
        }
        if (value.type is Optional.Present) {
            writer.name("type")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.type as Optional.Present))
        }
    }
}
