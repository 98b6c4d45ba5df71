/*
 * Writes the rentals application eligibility check's variables: one params object, produced by the
 * eligibility input adapter, under the key params. fromJson only throws, since the variables are
 * never read from JSON.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.RentalsApplicationEligibilityCheckQuery
import com.belvelix.realtor.type.adapter.RentalsApplicationEligibilityInput_InputAdapter

/**
 * Writes the variables of RentalsApplicationEligibilityCheckQuery; absent optional variables are left out.
 */
object RentalsApplicationEligibilityCheckQuery_VariablesAdapter : Adapter<RentalsApplicationEligibilityCheckQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsApplicationEligibilityCheckQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RentalsApplicationEligibilityCheckQuery) {
    writer.name("params")
    // params is written without a nullable() wrapper, so it has to be non-null. obj() wraps the
    // input adapter so that its fields are written as a nested JSON object.
    RentalsApplicationEligibilityInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
