/*
 * Writes the single required id variable of GetSchoolDistrictQuery as a JSON string.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetSchoolDistrictQuery

/**
 * Writes the variables of GetSchoolDistrictQuery; absent optional variables are left out.
 */
object GetSchoolDistrictQuery_VariablesAdapter : Adapter<GetSchoolDistrictQuery> {
  /**
   * Reading variables is never expected, so this throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolDistrictQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only the id field; the caller writes the object braces around it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSchoolDistrictQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
