/*
 * Writes a SearchAPIBucket input object as JSON pairs made of strings, a boolean and two nested
 * input objects. The nested sort_options and boost values are handed to their own adapters wrapped
 * in obj(), which writes the braces those adapters leave out. They are also wrapped in nullable()
 * and present(), so Absent is skipped and Present(null) becomes null.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SearchAPIBucket

object SearchAPIBucket_InputAdapter : Adapter<SearchAPIBucket> {
  /**
   * fromJson throws IllegalStateException unconditionally, so the bucket can be sent but not
   * parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAPIBucket = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchAPIBucket) {
    if (value.sort is Optional.Present) {
      writer.name("sort")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sort)
    }
    
    if (value.rerank is Optional.Present) {
      writer.name("rerank")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.rerank)
    }
    
    if (value.psr_model is Optional.Present) {
      writer.name("psr_model")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.psr_model)
    }
    
    if (value.page_extension is Optional.Present) {
      writer.name("page_extension")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.page_extension)
    }
    
    // The wrappers apply from the outside in: present() unwraps the Optional, nullable() writes
    // null and stops, and only a non-null value reaches obj(), which opens an object, lets
    // SortOptions_InputAdapter write its fields and then closes it.
    if (value.sort_options is Optional.Present) {
      writer.name("sort_options")
      SortOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sort_options)
    }
    
    // boost is nested in the same way; for example, a boost whose only set field is block = 2
    // writes "boost": {"block": 2}.
    if (value.boost is Optional.Present) {
      writer.name("boost")
      SearchAPIBucketBoost_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.boost)
    }
  }
}
