/*
 * Writes the variables of GetPropertiesByIdQuery as name/value pairs into a JSON object, in a
 * fixed order. Every variable except sort is always written, with a null value becoming JSON null.
 * sort is written only when its Optional is Present. Reading variables back from JSON is rejected
 * outright.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.queries.GetPropertiesByIdQuery
import com.belvelix.realtor.type.adapter.SearchAPIBucket_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPISort_InputAdapter

@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "unused", "RedundantExplicitType", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PrivatePropertyName")

public object GetPropertiesByIdQuery_VariablesAdapter : Adapter<GetPropertiesByIdQuery> {
  /**
   * This adapter only writes. Any attempt to read the query from JSON throws
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPropertiesByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only names and values are written here, so the caller must already have opened the enclosing
   * JSON object and must close it afterwards.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPropertiesByIdQuery
  ) {
    writer.name("propertyIdSale")
    // The list itself may be null, which writes JSON null. Its elements may also be null, so a
    // value of ["a", null] becomes an array with a null entry.
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.propertyIdSale)
    writer.name("propertyIdRent")
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.propertyIdRent)
    writer.name("propertyIdSold")
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.propertyIdSold)
    writer.name("propertyIdBuild")
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
        value.propertyIdBuild)
    writer.name("limit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("offset")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.offset)
    // sort is the only Optional variable. If it is Absent, the key is omitted entirely. If it is
    // Present(null), "sort": null is written. present() unwraps the Optional before the nullable
    // list of sort objects is written.
    if (value.sort is Optional.Present) {
      writer.name("sort")
      SearchAPISort_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.sort)
    }
    writer.name("bucket")
    // bucket is written as a nested object through its own input adapter. A null bucket writes
    // JSON null.
    SearchAPIBucket_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.bucket)
  }
}
