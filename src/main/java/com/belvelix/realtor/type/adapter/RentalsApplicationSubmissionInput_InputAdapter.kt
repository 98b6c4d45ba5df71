/*
 * Writes a RentalsApplicationSubmissionInput as GraphQL variables by handing each field to its own
 * adapter: strings to the string adapters, the eligibility enum to its response adapter's toJson,
 * and the applicant, form, client and consent objects to their input adapters. property_id,
 * listing_eligibility, applicant, form and client are written on every call; listing_id and
 * consent only when their Optional is Present. Reading always throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput

public object RentalsApplicationSubmissionInput_InputAdapter :
    Adapter<RentalsApplicationSubmissionInput> {
  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsApplicationSubmissionInput {
    // Every call throws, so this adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalsApplicationSubmissionInput,
  ) {
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.property_id)
    if (`value`.listing_id is Optional.Present) {
      writer.name("listing_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.listing_id as Optional.Present)
    }
    writer.name("listing_eligibility")
    // The enum's response adapter serves for input too; it writes the constant's rawValue as a
    // plain string.
    RentalsApplicationEligibilityStatus_ResponseAdapter.toJson(writer, customScalarAdapters, `value`.listing_eligibility)
    writer.name("applicant")
    // obj() opens and closes the JSON object around the nested adapter, which writes only the
    // name/value pairs.
    RentalsApplicant_InputAdapter.obj().toJson(writer, customScalarAdapters, `value`.applicant)
    writer.name("form")
    RentalsLeadFormInputMetaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, `value`.form)
    writer.name("client")
    RentalsClientInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters, `value`.client)
    if (`value`.consent is Optional.Present) {
      writer.name("consent")
      // Read the chain inside out: obj() adds braces, nullable() allows a null consent, present()
      // unwraps the Optional, so Present(null) writes consent: null.
      RentalsConsentDataInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, `value`.consent as Optional.Present)
    }
  }
}
