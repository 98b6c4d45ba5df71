/*
 * Writes the variables of a GetSpotOfferQuery as JSON name/value pairs, without opening an object
 * of its own, in the order propertId, userData, source. Reading them back is rejected because
 * variables only go out.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSpotOfferQuery
import com.belvelix.realtor.type.adapter.SpotOfferUserData_InputAdapter

internal object GetSpotOfferQuery_VariablesAdapter : Adapter<GetSpotOfferQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSpotOfferQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSpotOfferQuery,
  ) {
    writer.name("propertId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertId)
    writer.name("userData")
    // obj() wraps the input adapter so the user data fields are written inside their own nested
    // JSON object.
    SpotOfferUserData_InputAdapter.obj().toJson(writer, customScalarAdapters, value.userData)
    writer.name("source")
    StringAdapter.toJson(writer, customScalarAdapters, value.source)
  }
}
