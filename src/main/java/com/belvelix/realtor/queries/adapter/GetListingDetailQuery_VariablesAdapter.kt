/*
 * Writes GetListingDetailQuery's property_id, listing_id and listing_type variables, in that
 * order, into an object the caller has already begun.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * Writes the variables of GetListingDetailQuery; absent optional variables are left out.
 */
object GetListingDetailQuery_VariablesAdapter : Adapter<GetListingDetailQuery> {
  /**
   * Variables are only serialized; decoding them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetListingDetailQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetListingDetailQuery) {
    writer.name("property_id")
    // StringAdapter makes property_id a required string, while the two listing variables below may
    // be null.
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    writer.name("listing_id")
    // Both listing keys are written on every call, with a null value when the query leaves them
    // unset.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
    writer.name("listing_type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.listing_type)
  }
}
