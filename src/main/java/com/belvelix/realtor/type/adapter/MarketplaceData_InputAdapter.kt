package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.MarketplaceData

/**
 * property_info, address and property_id are required and always written. est_home_value,
 * est_mortgage_balance, agent_info and lender_data are written only when Present.
 */
object MarketplaceData_InputAdapter : Adapter<MarketplaceData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarketplaceData {
    // MarketplaceData is never decoded, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MarketplaceData
  ) {
    writer.v0("property_info")
    // Nested input objects are serialized in place by their own input adapters.
    Adapters.d(MarketplacePropertyInfo_InputAdapter).toJson(writer, customScalarAdapters,
        value.property_info)

    writer.v0("address")
    Adapters.d(MarketplacePropertyAddress_InputAdapter).toJson(writer, customScalarAdapters,
        value.address)

    if(value.est_home_value is Optional.Present) {
      writer.v0("est_home_value")
      Adapters.e(Adapters.b(Adapters.d(MarketplaceEstimatedHomeValue_InputAdapter))).toJson(writer,
          customScalarAdapters, value.est_home_value)
    }

    if(value.est_mortgage_balance is Optional.Present) {
      writer.v0("est_mortgage_balance")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.est_mortgage_balance)
    }

    writer.v0("property_id")
    Adapters.a.toJson(writer, customScalarAdapters, value.property_id)

    if(value.agent_info is Optional.Present) {
      writer.v0("agent_info")
      Adapters.e(Adapters.b(Adapters.d(MarketplaceAgentInfo_InputAdapter))).toJson(writer,
          customScalarAdapters, value.agent_info)
    }

    // An Absent lender_data leaves the field out of the request entirely.
    if(value.lender_data is Optional.Present) {
      writer.v0("lender_data")
      Adapters.e(Adapters.b(Adapters.d(MarketplaceLenderData_InputAdapter))).toJson(writer,
          customScalarAdapters, value.lender_data)
    }
  }
}
