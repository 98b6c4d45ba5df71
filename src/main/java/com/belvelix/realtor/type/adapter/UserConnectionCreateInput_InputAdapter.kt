package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.UserConnectionCreateInput

/**
 * Write-only serializer for UserConnectionCreateInput; reading one back always throws
 * IllegalStateException.
 */
public object UserConnectionCreateInput_InputAdapter : Adapter<UserConnectionCreateInput> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UserConnectionCreateInput = throw IllegalStateException("Input type used in output position")

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserConnectionCreateInput,
    ) {
        writer.v0("receiver_email")
        Adapters.a.toJson(writer, customScalarAdapters, value.receiver_email)

        // The four optional strings are guarded one by one. An Absent field omits its key, while
        // Present(null) still writes it.
        if (value.sender_email is Optional.Present) {
            writer.v0("sender_email")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.sender_email)
        }

        if (value.sender_name is Optional.Present) {
            writer.v0("sender_name")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.sender_name)
        }

        if (value.receiver_name is Optional.Present) {
            writer.v0("receiver_name")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.receiver_name)
        }

        if (value.invitation_message is Optional.Present) {
            writer.v0("invitation_message")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.invitation_message)
        }

        // invitation_method and connection_type are always written, and they reuse the enum
        // response adapters on the write path.
        writer.v0("invitation_method")
        InvitationMethodType_ResponseAdapter.toJson(writer, customScalarAdapters,
            value.invitation_method)

        writer.v0("connection_type")
        UserConnectionType_ResponseAdapter.toJson(writer, customScalarAdapters,
            value.connection_type)
    }
}
