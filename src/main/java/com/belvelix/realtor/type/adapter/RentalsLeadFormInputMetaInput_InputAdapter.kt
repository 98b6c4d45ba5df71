/*
 * Writes a RentalsLeadFormInputMetaInput as GraphQL variables, which the submission adapter sends
 * under "form" wrapped in obj(). name and page_name are written on every call; variant and
 * referral only when their Optional is Present, with Present(null) sent as null and Absent leaving
 * the key out. Reading always throws.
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
import com.belvelix.realtor.type.RentalsLeadFormInputMetaInput

public object RentalsLeadFormInputMetaInput_InputAdapter : Adapter<RentalsLeadFormInputMetaInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsLeadFormInputMetaInput {
    // Every call throws, so this adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalsLeadFormInputMetaInput,
  ) {
    // name is required and written on every call through the non-null StringAdapter.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.name)
    if (`value`.variant is Optional.Present) {
      writer.name("variant")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.variant as Optional.Present)
    }
    writer.name("page_name")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.page_name)
    // referral follows the same rule as variant: the key appears only for a Present value.
    if (`value`.referral is Optional.Present) {
      writer.name("referral")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.referral as Optional.Present)
    }
  }
}
