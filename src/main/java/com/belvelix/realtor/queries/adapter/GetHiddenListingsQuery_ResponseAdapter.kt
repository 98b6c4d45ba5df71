/*
 * Converts the JSON response of a hidden-listings query to and from models: Data holds a consumer,
 * whose hidden_properties list contains entries with an id, a creation date, a status and a
 * property_home. Unlike the other fields, hidden_properties and __typename are required: their
 * readers break out of the loop and then assert non-null, so a missing key throws. created_date
 * goes through the adapter registered in customScalarAdapters for the DateTime scalar, and status
 * goes through the generated enum adapter. property_home is read as a buffered object, so its
 * adapter can take __typename, rewind, and hand the whole object to the PropertyCellDetail
 * fragment adapter.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetHiddenListingsQuery
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.HiddenPropertyStatus
import com.belvelix.realtor.type.adapter.HiddenPropertyStatus_ResponseAdapter
import java.util.Date

public object GetHiddenListingsQuery_ResponseAdapter {
  public object Data : Adapter<GetHiddenListingsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("consumer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenListingsQuery.Data {
      var consumer: GetHiddenListingsQuery.Consumer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consumer = Consumer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> return GetHiddenListingsQuery.Data(consumer)
        }
      }
      error("Unreachable")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHiddenListingsQuery.Data,
    ) {
      writer.name("consumer")
      Consumer.obj().nullable().toJson(writer, customScalarAdapters, value.consumer)
    }
  }

  public object Consumer : Adapter<GetHiddenListingsQuery.Consumer> {
    public val RESPONSE_NAMES: List<String> = listOf("hidden_properties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenListingsQuery.Consumer {
      // The list adapter has no nullable() wrapper, so a JSON null here fails inside the list
      // adapter, while an absent key leaves this variable null until the check after the loop.
      var hidden_properties: List<GetHiddenListingsQuery.Hidden_property>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hidden_properties = Hidden_property.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // !! turns an absent hidden_properties key into a NullPointerException instead of a model
      // with no list; e.g. an empty consumer object {} throws here.
      return GetHiddenListingsQuery.Consumer(hidden_properties!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHiddenListingsQuery.Consumer,
    ) {
      // Written without nullable(), matching the non-null list the model holds.
      writer.name("hidden_properties")
      Hidden_property.obj().list().toJson(writer, customScalarAdapters,
          value.hidden_properties)
    }
  }

  public object Hidden_property : Adapter<GetHiddenListingsQuery.Hidden_property> {
    public val RESPONSE_NAMES: List<String> = listOf("property_id", "created_date", "status",
        "property_home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenListingsQuery.Hidden_property {
      var property_id: String? = null
      var created_date: Date? = null
      var status: HiddenPropertyStatus? = null
      var property_home: GetHiddenListingsQuery.Property_home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> property_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Looks up, at run time, the adapter registered for the DateTime scalar; its type
          // parameter must be Date to match created_date.
          1 -> created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader,
              customScalarAdapters)
          // Wrapped in nullable() so that a JSON null status becomes null before the enum adapter
          // sees it.
          2 -> status = HiddenPropertyStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the whole property_home object, which lets Property_home.fromJson
          // call rewind and read the object a second time.
          3 -> property_home = Property_home.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> return GetHiddenListingsQuery.Hidden_property(property_id, created_date, status,
              property_home)
        }
      }
      error("Unreachable")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHiddenListingsQuery.Hidden_property,
    ) {
      writer.name("property_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("created_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters,
          value.created_date)
      writer.name("status")
      HiddenPropertyStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("property_home")
      Property_home.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.property_home)
    }
  }

  public object Property_home : Adapter<GetHiddenListingsQuery.Property_home> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenListingsQuery.Property_home {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, so a JSON null here throws rather than
          // yielding null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // Both values come from one JSON object: __typename from the first pass, and the fragment's
      // fields from this second pass over the same object.
      val propertyCellDetail: PropertyCellDetail =
          PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader,
          customScalarAdapters)
      // !! makes __typename mandatory: an object without it throws here, after the fragment has
      // already been parsed.
      return GetHiddenListingsQuery.Property_home(
        __typename = __typename!!,
        propertyCellDetail = propertyCellDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHiddenListingsQuery.Property_home,
    ) {
      // The fragment's fields are written right after __typename into the same object, with no
      // nested braces, so the output is one flat object in the shape that was read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters,
          value.propertyCellDetail)
    }
  }
}
