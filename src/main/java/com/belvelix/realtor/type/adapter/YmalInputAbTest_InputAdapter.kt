/*
 * Serializes a YmalInputAbTest into an object the caller has already opened. It always writes the
 * required strings name and variation, in that order.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.YmalInputAbTest

/**
 * Writes a YmalInputAbTest input object; absent optional fields are left out.
 */
object YmalInputAbTest_InputAdapter : Adapter<YmalInputAbTest> {
  /**
   * Reading is not supported and always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YmalInputAbTest {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: YmalInputAbTest) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("variation")
    StringAdapter.toJson(writer, customScalarAdapters, value.variation)
  }
}
