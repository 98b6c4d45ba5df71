/*
 * Converts RmnCustomerSharedCollectionsListingsSortOrder to and from a JSON string;
 * RmnCustomerSharedCollectionsInput_InputAdapter wraps it in list() to write
 * listings_sorting_order as an array of these strings.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnCustomerSharedCollectionsListingsSortOrder

object RmnCustomerSharedCollectionsListingsSortOrder_ResponseAdapter : Adapter<RmnCustomerSharedCollectionsListingsSortOrder>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RmnCustomerSharedCollectionsListingsSortOrder =
      RmnCustomerSharedCollectionsListingsSortOrder.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RmnCustomerSharedCollectionsListingsSortOrder,
  ) {
    // The output is rawValue, the same form that fromJson passes to safeValueOf.
    writer.value(value.rawValue)
  }
}
