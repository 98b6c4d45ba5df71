/*
 * Serializes a RmnCustomerSharedCollectionFilters as one required array, collection_ids, of
 * non-null strings. There are no optional fields, and reading throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.RmnCustomerSharedCollectionFilters

/**
 * Writes a RmnCustomerSharedCollectionFilters input object; absent optional fields are left out.
 */
object RmnCustomerSharedCollectionFilters_InputAdapter : Adapter<RmnCustomerSharedCollectionFilters> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnCustomerSharedCollectionFilters {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnCustomerSharedCollectionFilters) {
    // list() writes a JSON array element by element with StringAdapter. An empty list is sent as
    // [] rather than omitted, since nothing checks its size.
    writer.name("collection_ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.collection_ids)
  }
}
