/*
 * Serializes the variables of a commute-time query into JSON name/value pairs and refuses to read
 * them back.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetCommuteTimeQuery
import com.belvelix.realtor.type.adapter.TransportationType_ResponseAdapter

public object GetCommuteTimeQuery_VariablesAdapter : Adapter<GetCommuteTimeQuery> {
 public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
     GetCommuteTimeQuery {
  // Variables only travel from client to server, so reading them as a response is rejected with an
  // IllegalStateException.
  throw IllegalStateException("Input type used in output position")
 }

 public override fun toJson(
   writer: JsonWriter,
   customScalarAdapters: CustomScalarAdapters,
   `value`: GetCommuteTimeQuery
 ) {
  // Only names and values are written here; the caller opens and closes the enclosing JSON object.
  // All four adapters are non-null, so every variable is written and none is skipped.
  writer.name("propertyId")
  StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  writer.name("destinationAddress")
  StringAdapter.toJson(writer, customScalarAdapters, value.destinationAddress)
  writer.name("transportationType")
  TransportationType_ResponseAdapter.toJson(writer, customScalarAdapters,
      value.transportationType)
  writer.name("withTraffic")
  BooleanAdapter.toJson(writer, customScalarAdapters, value.withTraffic)
 }
}
