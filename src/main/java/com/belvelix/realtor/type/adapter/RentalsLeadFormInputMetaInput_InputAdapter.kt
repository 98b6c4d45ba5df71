package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RentalsLeadFormInputMetaInput

public object RentalsLeadFormInputMetaInput_InputAdapter : Adapter<RentalsLeadFormInputMetaInput> {
  /**
   * This is an input-only type. Reading it from a response always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsLeadFormInputMetaInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalsLeadFormInputMetaInput,
  ) {
    // name and page_name are always written. variant and referral appear only when
    // Optional.Present.
    writer.v0("name")
    Adapters.a.toJson(writer, customScalarAdapters, `value`.name)
    if (`value`.variant is Optional.Present) {
      writer.v0("variant")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.variant as Optional.Present)
    }
    writer.v0("page_name")
    Adapters.a.toJson(writer, customScalarAdapters, `value`.page_name)
    if (`value`.referral is Optional.Present) {
      writer.v0("referral")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, `value`.referral as Optional.Present)
    }
  }
}
