package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetPropertiesByIdQuery
import com.belvelix.realtor.type.adapter.SearchAPIBucket_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPISort_InputAdapter

/**
 * Serializes the query's variables only. Each key written here must match a variable name declared
 * in the query text.
 */
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "unused", "RedundantExplicitType", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PrivatePropertyName")

public object GetPropertiesByIdQuery_VariablesAdapter : Adapter<GetPropertiesByIdQuery> {
  /**
   * Variables only ever go out with a request, so reading them back always fails with
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPropertiesByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPropertiesByIdQuery
  ) {
    writer.v0("propertyIdSale")
    Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters, value.propertyIdSale)
    writer.v0("propertyIdRent")
    Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters,
        value.propertyIdRent)
    writer.v0("propertyIdSold")
    Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters,
        value.propertyIdSold)
    writer.v0("propertyIdBuild")
    Adapters.b(Adapters.a(Adapters.i)).toJson(writer, customScalarAdapters,
        value.propertyIdBuild)
    writer.v0("limit")
    Adapters.k.toJson(writer, customScalarAdapters, value.limit)
    writer.v0("offset")
    Adapters.k.toJson(writer, customScalarAdapters, value.offset)
    // sort is the only variable guarded by Optional.Present. When it is absent, the "sort" key is
    // left out entirely, while every other key is always written, even when its value is null.
    if (value.sort is Optional.Present) {
      writer.v0("sort")
      Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(SearchAPISort_InputAdapter))))).toJson(writer, customScalarAdapters, value.sort)
    }
    writer.v0("bucket")
    Adapters.b(Adapters.d(SearchAPIBucket_InputAdapter)).toJson(writer, customScalarAdapters,
        value.bucket)
  }
}
