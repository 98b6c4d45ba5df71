/*
 * Serializes the eligibility query's variables into the request JSON: toJson writes one field,
 * query, through the criteria input adapter. fromJson refuses to run, because variables only
 * travel from the app to the server.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.UpnestEligibilityQuery
import com.belvelix.realtor.type.adapter.UpnestEvaluationCriteria_InputAdapter

/**
 * Writes the variables of UpnestEligibilityQuery; absent optional variables are left out.
 */
object UpnestEligibilityQuery_VariablesAdapter : Adapter<UpnestEligibilityQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpnestEligibilityQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpnestEligibilityQuery) {
    writer.name("query")
    // nullable() lets a null query be written as JSON null instead of being handed to the criteria
    // adapter.
    UpnestEvaluationCriteria_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.query)
  }
}
