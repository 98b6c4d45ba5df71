package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnCustomerSharedCollectionsInput

object RmnCustomerSharedCollectionsInput_InputAdapter : Adapter<RmnCustomerSharedCollectionsInput>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RmnCustomerSharedCollectionsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RmnCustomerSharedCollectionsInput,
  ) {
    if (value.filters is Optional.Present) {
      writer.s0("filters")
      Adapters.e(Adapters.b(Adapters.d(RmnCustomerSharedCollectionFilters_InputAdapter))).toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.listings_page_info is Optional.Present) {
      writer.s0("listings_page_info")
      Adapters.e(Adapters.b(Adapters.d(RmnPageInfo_InputAdapter))).toJson(writer, customScalarAdapters, value.listings_page_info)
    }
    if (value.listings_sorting_order is Optional.Present) {
      writer.s0("listings_sorting_order")
      Adapters.e(Adapters.a(RmnCustomerSharedCollectionsListingsSortOrder_ResponseAdapter)).toJson(writer, customScalarAdapters, value.listings_sorting_order)
    }
    if (value.page_info is Optional.Present) {
      writer.s0("page_info")
      Adapters.e(Adapters.b(Adapters.d(RmnPageInfo_InputAdapter))).toJson(writer, customScalarAdapters, value.page_info)
    }
  }
}
