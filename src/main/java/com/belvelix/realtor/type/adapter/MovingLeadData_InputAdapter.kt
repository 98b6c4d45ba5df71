package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.MovingLeadData

/**
 * Input Object of Moving Lead Data
 */
public object MovingLeadData_InputAdapter : Adapter<MovingLeadData> {
  /**
   * Always throws IllegalStateException, because this input object is never read from a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MovingLeadData {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MovingLeadData,
  ) {
    // Seven fields are unconditional: move_date, first_name, last_name, from_email, move_type,
    // move_size and from_zip. Their keys are emitted on every call, whatever the value.
    writer.v0("move_date")
    val moveDate = value.move_date
    Adapters.a.toJson(writer, customScalarAdapters, moveDate)
    writer.v0("first_name")
    val firstName = value.first_name
    Adapters.a.toJson(writer, customScalarAdapters, firstName)
    writer.v0("last_name")
    val lastName = value.last_name
    Adapters.a.toJson(writer, customScalarAdapters, lastName)
    writer.v0("from_email")
    val fromEmail = value.from_email
    Adapters.a.toJson(writer, customScalarAdapters, fromEmail)
    // Each of the other nine fields emits its key only when it is Optional.Present; Absent ones
    // are omitted rather than written as null.
    if (value.phone_work is Optional.Present) {
      writer.v0("phone_work")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.phone_work)
    }
    if (value.phone_home is Optional.Present) {
      writer.v0("phone_home")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.phone_home)
    }
    if (value.phone_cell is Optional.Present) {
      writer.v0("phone_cell")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.phone_cell)
    }
    if (value.best_call_time is Optional.Present) {
      writer.v0("best_call_time")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.best_call_time)
    }
    if (value.contact_at_work is Optional.Present) {
      writer.v0("contact_at_work")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.contact_at_work)
    }
    if (value.comment is Optional.Present) {
      writer.v0("comment")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.comment)
    }
    if (value.lead_source is Optional.Present) {
      writer.v0("lead_source")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.lead_source)
    }
    if (value.test_mode is Optional.Present) {
      writer.v0("test_mode")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.test_mode)
    }
    if (value.live is Optional.Present) {
      writer.v0("live")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.live)
    }
    writer.v0("move_type")
    val moveType = value.move_type
    Adapters.a.toJson(writer, customScalarAdapters, moveType)
    writer.v0("move_size")
    val moveSize = value.move_size
    // move_size goes through Adapters.b rather than Adapters.a like the other required fields, so
    // a change to its type must change this adapter too.
    Adapters.b.toJson(writer, customScalarAdapters, moveSize)
    writer.v0("from_zip")
    val fromZip = value.from_zip
    Adapters.a.toJson(writer, customScalarAdapters, fromZip)
    if (value.to_zip is Optional.Present) {
      writer.v0("to_zip")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.to_zip)
    }
  }
}
