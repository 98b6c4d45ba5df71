/*
 * Serializes FreeTextInput into the fields of an already opened JSON object. All four fields are
 * optional, so an input with every field Absent produces no keys at all. Parsing it back is
 * refused.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.FreeTextInput

object FreeTextInput_InputAdapter : Adapter<FreeTextInput> {
    /**
     * Always throws IllegalStateException, because this adapter only supports writing the input.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FreeTextInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FreeTextInput) {
        if (value.text is Optional.Present) {
            writer.name("text")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.text as Optional.Present))
        }
        // include_filters is written as a nullable array of nullable strings: Present(listOf("a",
        // null)) becomes ["a", null], and Present(null) becomes an explicit null.
        if (value.include_filters is Optional.Present) {
            writer.name("include_filters")
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, (value.include_filters as Optional.Present))
        }
        // Both boolean flags follow the same rule: the key appears only when the flag is Present,
        // and null is allowed as its value.
        if (value.terminate_on_ml_api_failure is Optional.Present) {
            writer.name("terminate_on_ml_api_failure")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.terminate_on_ml_api_failure as Optional.Present))
        }
        if (value.use_text_embedding is Optional.Present) {
            writer.name("use_text_embedding")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.use_text_embedding as Optional.Present))
        }
    }
}
