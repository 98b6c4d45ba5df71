/*
 * Writes the map options query's single variable, mapOptionsSearchCriteria, as a nested JSON
 * object built by the map options input adapter. fromJson throws, because variables are sent and
 * never parsed.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.GetMapOptionsConfigurationQuery
import com.belvelix.realtor.type.adapter.MapOptionsSearchCriteriaInput_InputAdapter

/**
 * Writes the variables of GetMapOptionsConfigurationQuery; absent optional variables are left out.
 */
object GetMapOptionsConfigurationQuery_VariablesAdapter : Adapter<GetMapOptionsConfigurationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMapOptionsConfigurationQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMapOptionsConfigurationQuery) {
    writer.name("mapOptionsSearchCriteria")
    // There is no nullable() wrapper, so the criteria must be present. Leaving out any optional
    // fields inside the object is up to the input adapter, not this one.
    MapOptionsSearchCriteriaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.mapOptionsSearchCriteria)
  }
}
