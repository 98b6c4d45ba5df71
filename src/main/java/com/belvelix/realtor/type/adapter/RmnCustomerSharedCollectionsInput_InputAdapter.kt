/*
 * Serializes RmnCustomerSharedCollectionsInput as a GraphQL input object, writing only fields
 * whose Optional is Present and leaving Absent ones out of the JSON entirely. Each field goes to
 * another adapter: page info to RmnPageInfo_InputAdapter, sort order to the enum adapter through
 * list(). Reading always throws, so this type is only ever sent.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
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
    // The Present check is needed because present() only unwraps Optional.Present, so an Absent
    // field must skip both its name and its value.
    if (value.filters is Optional.Present) {
      writer.name("filters")
      RmnCustomerSharedCollectionFilters_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.listings_page_info is Optional.Present) {
      writer.name("listings_page_info")
      // nullable() lets Present(null) be written as a JSON null, which filters, lacking
      // nullable(), does not allow.
      RmnPageInfo_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.listings_page_info)
    }
    if (value.listings_sorting_order is Optional.Present) {
      writer.name("listings_sorting_order")
      RmnCustomerSharedCollectionsListingsSortOrder_ResponseAdapter.list().present().toJson(writer, customScalarAdapters, value.listings_sorting_order)
    }
    if (value.page_info is Optional.Present) {
      writer.name("page_info")
      RmnPageInfo_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.page_info)
    }
  }
}
