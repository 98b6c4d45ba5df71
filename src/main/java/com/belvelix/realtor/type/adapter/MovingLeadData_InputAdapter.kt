/*
 * Writes MovingLeadData as the members of a GraphQL input object and throws if asked to read one.
 * The required fields (move_date, first_name, last_name, from_email, move_type, move_size,
 * from_zip) are always written through non-null adapters, while phone_work, phone_home,
 * phone_cell, best_call_time, contact_at_work, comment, lead_source, test_mode, live and to_zip
 * are written only when Optional.Present. Names and values go out in declared order, required and
 * optional fields interleaved, and the enclosing braces come from the caller, as
 * MovingLeadSubmissionInput_InputAdapter arranges with obj().
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MovingLeadData

/**
 * Input Object of Moving Lead Data
 */
public object MovingLeadData_InputAdapter : Adapter<MovingLeadData> {
  /**
   * Input objects are only sent, never parsed, so reading one fails immediately with
   * IllegalStateException.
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
    // Each required field is copied to a local and written with StringAdapter; every writer.name()
    // call must stay paired with the value call after it, so moving or removing one without the
    // other breaks the emitted JSON.
    writer.name("move_date")
    val moveDate = value.move_date
    StringAdapter.toJson(writer, customScalarAdapters, moveDate)
    writer.name("first_name")
    val firstName = value.first_name
    StringAdapter.toJson(writer, customScalarAdapters, firstName)
    writer.name("last_name")
    val lastName = value.last_name
    StringAdapter.toJson(writer, customScalarAdapters, lastName)
    writer.name("from_email")
    val fromEmail = value.from_email
    StringAdapter.toJson(writer, customScalarAdapters, fromEmail)
    // An Optional.Absent phone field is skipped entirely, while Optional.Present(null) is written
    // as JSON null, because present() unwraps the Optional and NullableStringAdapter accepts null.
    if (value.phone_work is Optional.Present) {
      writer.name("phone_work")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone_work)
    }
    if (value.phone_home is Optional.Present) {
      writer.name("phone_home")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone_home)
    }
    if (value.phone_cell is Optional.Present) {
      writer.name("phone_cell")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone_cell)
    }
    if (value.best_call_time is Optional.Present) {
      writer.name("best_call_time")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.best_call_time)
    }
    if (value.contact_at_work is Optional.Present) {
      writer.name("contact_at_work")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contact_at_work)
    }
    if (value.comment is Optional.Present) {
      writer.name("comment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
    }
    if (value.lead_source is Optional.Present) {
      writer.name("lead_source")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lead_source)
    }
    // test_mode and live are nullable integers, so they use NullableIntAdapter rather than the
    // string adapter used by the optional fields before them.
    if (value.test_mode is Optional.Present) {
      writer.name("test_mode")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.test_mode)
    }
    if (value.live is Optional.Present) {
      writer.name("live")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.live)
    }
    writer.name("move_type")
    val moveType = value.move_type
    StringAdapter.toJson(writer, customScalarAdapters, moveType)
    writer.name("move_size")
    val moveSize = value.move_size
    // move_size goes through IntAdapter rather than StringAdapter like the other required fields, so
    // a change to its type must change this adapter too.
    IntAdapter.toJson(writer, customScalarAdapters, moveSize)
    writer.name("from_zip")
    val fromZip = value.from_zip
    StringAdapter.toJson(writer, customScalarAdapters, fromZip)
    // from_zip is required but to_zip is optional, so a lead with no destination zip sends
    // from_zip alone.
    if (value.to_zip is Optional.Present) {
      writer.name("to_zip")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.to_zip)
    }
  }
}
