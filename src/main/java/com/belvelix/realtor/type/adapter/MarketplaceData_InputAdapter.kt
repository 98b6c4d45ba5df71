/*
 * Encodes MarketplaceData as request JSON. property_info and address are always written as nested
 * objects, and property_id is always written as a string. The estimated-value, mortgage-balance,
 * agent and lender fields are written only when Optional.Present. Each nested type is delegated to
 * its own input adapter wrapped with obj(). Reading this type throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MarketplaceData

object MarketplaceData_InputAdapter : Adapter<MarketplaceData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarketplaceData {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MarketplaceData
  ) {
    // Required nested inputs are written without any Optional check, and obj() supplies the braces
    // around each child adapter's fields.
    writer.name("property_info")
    MarketplacePropertyInfo_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.property_info)

    writer.name("address")
    MarketplacePropertyAddress_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.address)

    // Unlike agent_info and lender_data, there is no nullable() layer here, so the Present value
    // goes straight to the object writer.
    if(value.est_home_value is Optional.Present) {
      writer.name("est_home_value")
      MarketplaceEstimatedHomeValue_InputAdapter.obj().present().toJson(writer,
          customScalarAdapters, value.est_home_value)
    }

    if(value.est_mortgage_balance is Optional.Present) {
      writer.name("est_mortgage_balance")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.est_mortgage_balance)
    }

    // property_id is a required non-null String and is written between the optional fields, which
    // fixes its position in the output.
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

    if(value.agent_info is Optional.Present) {
      writer.name("agent_info")
      MarketplaceAgentInfo_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.agent_info)
    }

    // An Absent lender_data omits the key. A Present(null) writes "lender_data":null by way of
    // nullable().
    if(value.lender_data is Optional.Present) {
      writer.name("lender_data")
      MarketplaceLenderData_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.lender_data)
    }
  }
}
