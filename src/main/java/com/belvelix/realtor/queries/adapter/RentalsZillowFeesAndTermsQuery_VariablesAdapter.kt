/*
 * Writes the single input variable of its query by handing it to the matching input-object
 * adapter.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.RentalsZillowFeesAndTermsQuery
import com.belvelix.realtor.type.adapter.RentalsZillowFeesAndTermsInput_InputAdapter

/**
 * Writes the variables of RentalsZillowFeesAndTermsQuery; absent optional variables are left out.
 */
object RentalsZillowFeesAndTermsQuery_VariablesAdapter : Adapter<RentalsZillowFeesAndTermsQuery> {
  /**
   * Variables are write-only, so this throws IllegalStateException on any read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * obj() adds the braces around the fields that the input adapter writes. With no nullable()
   * wrapper, input is always sent as an object, never as null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RentalsZillowFeesAndTermsQuery) {
    writer.name("input")
    RentalsZillowFeesAndTermsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
