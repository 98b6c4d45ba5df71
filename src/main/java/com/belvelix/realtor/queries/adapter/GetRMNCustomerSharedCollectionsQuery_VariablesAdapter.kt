/*
 * Writes the two variables of GetRMNCustomerSharedCollectionsQuery: a required id string and a
 * required input object, which is serialized by its own input adapter.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetRMNCustomerSharedCollectionsQuery
import com.belvelix.realtor.type.adapter.RmnCustomerSharedCollectionsInput_InputAdapter

/**
 * Writes the variables of GetRMNCustomerSharedCollectionsQuery; absent optional variables are left out.
 */
object GetRMNCustomerSharedCollectionsQuery_VariablesAdapter : Adapter<GetRMNCustomerSharedCollectionsQuery> {
  /**
   * Reading is unsupported for variables and always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNCustomerSharedCollectionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * input has no nullable() wrapper, so it is always written as a JSON object. obj() opens and
   * closes the braces around the fields that RmnCustomerSharedCollectionsInput_InputAdapter
   * writes.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetRMNCustomerSharedCollectionsQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("input")
    RmnCustomerSharedCollectionsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
