/*
 * Writes the variables of the schools search query as JSON fields: two search-criteria objects,
 * followed by the optional limit and offset paging values.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor.type.adapter.SchoolDistrictSearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SchoolSearchCriteria_InputAdapter

object GetSchoolsQuery_VariablesAdapter : Adapter<GetSchoolsQuery> {
  /**
   * Variables only travel from client to server, so reading them back is refused with an
   * exception.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery) {
    writer.name("schoolSearchQuery")
    // obj() wraps the criteria fields in braces; no nullable() wrapper is used for either criteria
    // object.
    SchoolSearchCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, value.schoolSearchQuery)

    writer.name("schoolDistrictSearchQuery")
    SchoolDistrictSearchCriteria_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.schoolDistrictSearchQuery)

    writer.name("limit")
    // A null limit or offset is sent as an explicit JSON null rather than being left out.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)

    writer.name("offset")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.offset)

  }
}
