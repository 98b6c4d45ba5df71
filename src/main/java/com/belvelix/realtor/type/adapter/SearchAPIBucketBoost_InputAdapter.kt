/*
 * Writes a SearchAPIBucketBoost input object as JSON name/value pairs for a GraphQL request. It
 * has ten Double fields and two Int fields, block and precision, and each one is written only when
 * it is set. The braces around the pairs come from the caller: SearchAPIBucket_InputAdapter
 * reaches this adapter through obj(), which opens and closes the object around it.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SearchAPIBucketBoost

object SearchAPIBucketBoost_InputAdapter : Adapter<SearchAPIBucketBoost> {
  /**
   * Parsing always throws, so this adapter can never be used to read a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAPIBucketBoost = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchAPIBucketBoost) {
    // A value wrapped in Optional.Present is written, including Present(null), which becomes JSON
    // null; Optional.Absent leaves the key out, so the JSON keeps the difference between an unset
    // field and a nulled one. For example photo_coef = Present(0.5) writes "photo_coef": 0.5.
    if (value.freshness_coef is Optional.Present) {
      writer.name("freshness_coef")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.freshness_coef)
    }
    
    if (value.photo_coef is Optional.Present) {
      writer.name("photo_coef")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.photo_coef)
    }
    
    // block and precision are written by NullableIntAdapter as whole numbers, unlike the Double
    // fields around them.
    if (value.block is Optional.Present) {
      writer.name("block")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.block)
    }
    
    if (value.precision is Optional.Present) {
      writer.name("precision")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.precision)
    }
    
    if (value.photo_constant is Optional.Present) {
      writer.name("photo_constant")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.photo_constant)
    }
    
    if (value.photo_weight is Optional.Present) {
      writer.name("photo_weight")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.photo_weight)
    }
    
    if (value.pending_constant is Optional.Present) {
      writer.name("pending_constant")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.pending_constant)
    }
    
    if (value.pending_weight is Optional.Present) {
      writer.name("pending_weight")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.pending_weight)
    }
    
    if (value.land_weight is Optional.Present) {
      writer.name("land_weight")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.land_weight)
    }
    
    if (value.land_constant is Optional.Present) {
      writer.name("land_constant")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.land_constant)
    }
    
    if (value.farm_weight is Optional.Present) {
      writer.name("farm_weight")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.farm_weight)
    }
    
    if (value.farm_constant is Optional.Present) {
      writer.name("farm_constant")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.farm_constant)
    }
  }
}
