/*
 * Converts the response of a query for properties a consumer has contacted, through four nested
 * adapters. Data holds an optional consumer, and Consumer holds a required list of contacted
 * properties. Each Contacted_property holds an id, a list of DateTime dates and an optional home.
 * Property_home reads a type name and then hands the same JSON object to the PropertyCellDetail
 * fragment adapter. Required fields are enforced with !! after the field loop ends, so a missing
 * key raises NullPointerException instead of producing null.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetConsumerContactedPropertiesQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

public object GetConsumerContactedPropertiesQuery_ResponseAdapter {
  public object Data : Adapter<GetConsumerContactedPropertiesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("consumer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConsumerContactedPropertiesQuery.Data {
      var _consumer: GetConsumerContactedPropertiesQuery.Consumer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent consumer leaves Data.consumer null.
          0 -> _consumer = Consumer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetConsumerContactedPropertiesQuery.Data(
        consumer = _consumer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConsumerContactedPropertiesQuery.Data
    ) {
      writer.name("consumer")
      Consumer.obj().nullable().toJson(writer,
          customScalarAdapters, value.consumer)
    }
  }

  public object Consumer : Adapter<GetConsumerContactedPropertiesQuery.Consumer> {
    public val RESPONSE_NAMES: List<String> = listOf("contacted_properties")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConsumerContactedPropertiesQuery.Consumer {
      // Neither the list nor its items pass through nullable(), so a JSON null in the array is not
      // accepted, unlike the user-connections list, which filters nulls out.
      var _contacted_properties: List<GetConsumerContactedPropertiesQuery.Contacted_property>? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _contacted_properties = Contacted_property.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the contacted_properties key is missing, the !! below throws NullPointerException.
      return GetConsumerContactedPropertiesQuery.Consumer(
        contacted_properties = _contacted_properties!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConsumerContactedPropertiesQuery.Consumer
    ) {
      writer.name("contacted_properties")
      Contacted_property.obj().list().toJson(writer, customScalarAdapters, value.contacted_properties)
    }
  }

  public object Contacted_property : Adapter<GetConsumerContactedPropertiesQuery.Contacted_property>
      {
    public val RESPONSE_NAMES: List<String> = listOf("property_id", "contacted_dates",
        "property_home")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConsumerContactedPropertiesQuery.Contacted_property {
      var _property_id: String? = null
      var _contacted_dates: List<Date>? = null
      var _property_home: GetConsumerContactedPropertiesQuery.Property_home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each date in the array goes through the adapter registered for Date under DateTime.
          // The list itself is required.
          1 -> _contacted_dates = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so that Property_home.fromJson can rewind it and read it
          // a second time.
          2 -> _property_home = Property_home.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // property_id and contacted_dates must both be present, while property_home may be null.
      return GetConsumerContactedPropertiesQuery.Contacted_property(
        property_id = _property_id!!,
        contacted_dates = _contacted_dates!!,
        property_home = _property_home
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConsumerContactedPropertiesQuery.Contacted_property
    ) {
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("contacted_dates")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).list().toJson(writer,
          customScalarAdapters, value.contacted_dates)
      writer.name("property_home")
      Property_home.obj(true).nullable().toJson(writer, customScalarAdapters, value.property_home)
    }
  }

  public object Property_home : Adapter<GetConsumerContactedPropertiesQuery.Property_home> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetConsumerContactedPropertiesQuery.Property_home {
      var __typename: String? = null

      // The loop reads only __typename. Every other key is passed over here and read later by the
      // fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object so the fragment adapter sees all of its fields
      reader.rewind()
      // The fragment adapter parses the whole rewound object, so its fields and __typename come
      // from the same JSON object.
      val propertyCellDetail: PropertyCellDetail =
          PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader,
          customScalarAdapters)

      // __typename is required, so a home without it throws here even if the fragment fields
      // parsed.
      return GetConsumerContactedPropertiesQuery.Property_home(
        __typename = __typename!!,
        propertyCellDetail = propertyCellDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetConsumerContactedPropertiesQuery.Property_home
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, with
      // no nested key, mirroring how reading shares one object.
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer,
          customScalarAdapters, value.propertyCellDetail)
    }
  }
}
