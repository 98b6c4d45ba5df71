/*
 * Writes a SearchAPISort input object from a field, a direction and a nested criteria object.
 * field and direction go through SearchSortField_ResponseAdapter and
 * SortDirection_ResponseAdapter, so their JSON form is whatever those adapters write. criteria is
 * nested through obj() around TargetLocation_InputAdapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SearchAPISort

object SearchAPISort_InputAdapter : Adapter<SearchAPISort> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAPISort = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchAPISort) {
    // nullable() is applied inside present(), so Present(null) is written as null here and never
    // reaches SearchSortField_ResponseAdapter.
    if (value.field is Optional.Present) {
      writer.name("field")
      SearchSortField_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.field)
    }
    
    if (value.direction is Optional.Present) {
      writer.name("direction")
      SortDirection_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.direction)
    }
    
    // obj() wraps the pairs written by TargetLocation_InputAdapter in an object, giving
    // "criteria": {...}; without it those pairs would follow the criteria key with no object
    // around them.
    if (value.criteria is Optional.Present) {
      writer.name("criteria")
      TargetLocation_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.criteria)
    }
  }
}
