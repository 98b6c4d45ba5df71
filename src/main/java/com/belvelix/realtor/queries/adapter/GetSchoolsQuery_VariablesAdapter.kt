package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetSchoolsQuery
import com.belvelix.realtor.type.adapter.SchoolDistrictSearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SchoolSearchCriteria_InputAdapter

object GetSchoolsQuery_VariablesAdapter : Adapter<GetSchoolsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolsQuery {
    // This query's variables are only ever written. Any attempt to read them back fails
    // immediately with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * All four variables are written unconditionally and in this fixed order. limit and offset are
   * emitted whatever their value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSchoolsQuery) {
    writer.v0("schoolSearchQuery")
    Adapters.d(SchoolSearchCriteria_InputAdapter).toJson(writer, customScalarAdapters, value.schoolSearchQuery)

    writer.v0("schoolDistrictSearchQuery")
    Adapters.d(SchoolDistrictSearchCriteria_InputAdapter).toJson(writer,
        customScalarAdapters, value.schoolDistrictSearchQuery)

    writer.v0("limit")
    Adapters.k.toJson(writer, customScalarAdapters, value.limit)

    writer.v0("offset")
    Adapters.k.toJson(writer, customScalarAdapters, value.offset)

  }
}
