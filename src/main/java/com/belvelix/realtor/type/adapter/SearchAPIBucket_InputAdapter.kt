package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SearchAPIBucket

/**
 * Serializes SearchAPIBucket. Each field is emitted only when Present.
 */
object SearchAPIBucket_InputAdapter : Adapter<SearchAPIBucket> {
  /**
   * Never used for reading, so any call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchAPIBucket = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchAPIBucket) {
    if (value.sort is Optional.Present) {
      writer.v0("sort")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.sort)
    }
    
    if (value.rerank is Optional.Present) {
      writer.v0("rerank")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.rerank)
    }
    
    if (value.psr_model is Optional.Present) {
      writer.v0("psr_model")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.psr_model)
    }
    
    if (value.page_extension is Optional.Present) {
      writer.v0("page_extension")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.page_extension)
    }
    
    if (value.sort_options is Optional.Present) {
      writer.v0("sort_options")
      // sort_options and boost are nested input objects written by their own input adapters. boost
      // reuses SearchAPIBucketBoost_InputAdapter, so any change there changes this output too.
      Adapters.e(Adapters.b(Adapters.d(SortOptions_InputAdapter))).toJson(writer, customScalarAdapters, value.sort_options)
    }
    
    if (value.boost is Optional.Present) {
      writer.v0("boost")
      Adapters.e(Adapters.b(Adapters.d(SearchAPIBucketBoost_InputAdapter))).toJson(writer, customScalarAdapters, value.boost)
    }
  }
}
