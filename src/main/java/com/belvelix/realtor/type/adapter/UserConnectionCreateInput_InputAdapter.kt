/*
 * Writes a UserConnectionCreateInput as JSON fields for a GraphQL request in a fixed order: the
 * required receiver email, then four optional strings, then two enum values. The enums go through
 * their response adapters, which emit the raw string. Parsing this type back is rejected.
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
import com.belvelix.realtor.type.UserConnectionCreateInput

public object UserConnectionCreateInput_InputAdapter : Adapter<UserConnectionCreateInput> {
    /**
     * This is an input-only type, so decoding throws IllegalStateException instead of producing a
     * value.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UserConnectionCreateInput = throw IllegalStateException("Input type used in output position")

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserConnectionCreateInput,
    ) {
        writer.name("receiver_email")
        StringAdapter.toJson(writer, customScalarAdapters, value.receiver_email)

        // Each optional string has three outcomes. Absent writes nothing, Present(null) writes
        // "sender_email": null, and Present("x") writes "sender_email": "x". This keeps an unset
        // field and an explicit null distinct in the JSON.
        if (value.sender_email is Optional.Present) {
            writer.name("sender_email")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sender_email)
        }

        if (value.sender_name is Optional.Present) {
            writer.name("sender_name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sender_name)
        }

        if (value.receiver_name is Optional.Present) {
            writer.name("receiver_name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.receiver_name)
        }

        if (value.invitation_message is Optional.Present) {
            writer.name("invitation_message")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.invitation_message)
        }

        // This is written unconditionally, because the non-Optional enum must always be set; its
        // rawValue string is what lands in the JSON.
        writer.name("invitation_method")
        InvitationMethodType_ResponseAdapter.toJson(writer, customScalarAdapters,
            value.invitation_method)

        writer.name("connection_type")
        UserConnectionType_ResponseAdapter.toJson(writer, customScalarAdapters,
            value.connection_type)
    }
}
