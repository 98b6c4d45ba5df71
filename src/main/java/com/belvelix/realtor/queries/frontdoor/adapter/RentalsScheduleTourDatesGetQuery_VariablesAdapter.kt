/*
 * Writes the tour dates query's variables, which are the propertyId string under the key
 * propertyId. fromJson throws, because variables are only serialized into the request.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.frontdoor.RentalsScheduleTourDatesGetQuery

/**
 * Writes the variables of RentalsScheduleTourDatesGetQuery; absent optional variables are left out.
 */
object RentalsScheduleTourDatesGetQuery_VariablesAdapter : Adapter<RentalsScheduleTourDatesGetQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsScheduleTourDatesGetQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RentalsScheduleTourDatesGetQuery) {
    writer.name("propertyId")
    // StringAdapter writes propertyId as a plain JSON string and takes a non-null String, so a
    // missing id is rejected at compile time.
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }
}
