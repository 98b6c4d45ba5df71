/*
 * Writes InitiatePasswordRequestInput as object fields in a fixed key order. Email,
 * password_context and request_type are always written, and the four Optional strings are written
 * only when Present. The caller supplies the surrounding object braces. Decoding this input from
 * JSON is not supported.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InitiatePasswordRequestInput

object InitiatePasswordRequestInput_InputAdapter : Adapter<InitiatePasswordRequestInput> {
    /**
     * Throws IllegalStateException on every call, so this adapter must not be used for response
     * parsing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiatePasswordRequestInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitiatePasswordRequestInput) {
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
        // For each optional string, Absent leaves the key out while Present(null) writes the key
        // with a JSON null, so unset and explicitly null values stay distinguishable in the
        // output.
        if (value.header_description is Optional.Present) {
            writer.name("header_description")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.header_description as Optional.Present))
        }
        if (value.header_title is Optional.Present) {
            writer.name("header_title")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.header_title as Optional.Present))
        }
        writer.name("password_context")
        StringAdapter.toJson(writer, customScalarAdapters, value.password_context)
        if (value.redirect_url is Optional.Present) {
            writer.name("redirect_url")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.redirect_url as Optional.Present))
        }
        writer.name("request_type")
        // request_type is required, and its encoding is delegated to
        // PasswordRequestType_ResponseAdapter.
        PasswordRequestType_ResponseAdapter.toJson(writer, customScalarAdapters, value.request_type)
        if (value.tenant_id is Optional.Present) {
            writer.name("tenant_id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.tenant_id as Optional.Present))
        }
    }
}
