/*
 * Converts the GetFavoritePropertiesQuery response between JSON and its Kotlin model classes, with
 * one adapter object per nested type. Parsing starts at Data and descends Data → Consumer →
 * Saved_properties → a list of Saved_property, each of which may hold a Property_home and a list
 * of Saved_by entries. Each fromJson loops on selectName against its RESPONSE_NAMES, so fields may
 * arrive in any order, and builds the model once the loop ends; toJson writes the fields back in a
 * fixed order. Property_home is parsed twice over the same buffered object: once for __typename
 * and once by the PropertyCellDetail fragment adapter.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetailImpl_ResponseAdapter
import com.belvelix.realtor.queries.GetFavoritePropertiesQuery
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.adapter.CollaboratorRoleType_ResponseAdapter
import java.util.Date

object GetFavoritePropertiesQuery_ResponseAdapter {
  /**
   * Wraps the single nullable saved_properties field. obj(false) makes the wrapper handle the
   * nested object's braces without buffering, and nullable() turns a JSON null into a null field.
   */
  object Consumer : com.apollographql.apollo3.api.Adapter<GetFavoritePropertiesQuery.Consumer> {
    val RESPONSE_NAMES: List<String> = listOf("saved_properties")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFavoritePropertiesQuery.Consumer {
      var saved_properties: GetFavoritePropertiesQuery.Saved_properties? = null

      // selectName returns the index of the matching entry in RESPONSE_NAMES, and any other result
      // ends the loop; a field that never appeared stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> saved_properties = Saved_properties.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritePropertiesQuery.Consumer(
        saved_properties = saved_properties
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFavoritePropertiesQuery.Consumer) {
      writer.name("saved_properties")
      Saved_properties.obj(false).nullable().toJson(writer, customScalarAdapters, value.saved_properties)
    }
  }

  /**
   * Root adapter for the query's data; consumer is nullable, so a response of {"consumer": null}
   * yields Data(consumer = null).
   */
  object Data : com.apollographql.apollo3.api.Adapter<GetFavoritePropertiesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("consumer")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFavoritePropertiesQuery.Data {
      var consumer: GetFavoritePropertiesQuery.Consumer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consumer = Consumer.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritePropertiesQuery.Data(
        consumer = consumer
      )
    }

    /**
     * toJson writes only names and values, and the surrounding object braces come from the obj()
     * wrapper or the caller.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFavoritePropertiesQuery.Data) {
      writer.name("consumer")
      Consumer.obj(false).nullable().toJson(writer, customScalarAdapters, value.consumer)
    }
  }

  object Property_home : com.apollographql.apollo3.api.Adapter<GetFavoritePropertiesQuery.Property_home> {
    /**
     * Only __typename is read directly here; the object's other fields are left for the fragment
     * pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFavoritePropertiesQuery.Property_home {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // After the rewind, the fragment adapter parses the full object from its first field and
      // returns the PropertyCellDetail part of the model.
      val propertyCellDetail = PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no __typename field, because the model requires it.
      return GetFavoritePropertiesQuery.Property_home(
        __typename = __typename!!,
        propertyCellDetail = propertyCellDetail
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFavoritePropertiesQuery.Property_home) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object right after __typename, which
      // flattens the model back into one object.
      PropertyCellDetailImpl_ResponseAdapter.PropertyCellDetail.toJson(writer, customScalarAdapters, value.propertyCellDetail)
    }
  }

  object Saved_by : com.apollographql.apollo3.api.Adapter<GetFavoritePropertiesQuery.Saved_by> {
    /**
     * All three fields are nullable, so a Saved_by with none of them present is still built
     * without error.
     */
    val RESPONSE_NAMES: List<String> = listOf("first_name", "last_name", "role")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFavoritePropertiesQuery.Saved_by {
      var first_name: String? = null
      var last_name: String? = null
      var role: CollaboratorRoleType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // role is decoded by CollaboratorRoleType_ResponseAdapter, and nullable() maps a JSON
          // null to a null role.
          2 -> role = CollaboratorRoleType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritePropertiesQuery.Saved_by(
        first_name = first_name,
        last_name = last_name,
        role = role
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFavoritePropertiesQuery.Saved_by) {
      writer.name("first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
      writer.name("role")
      CollaboratorRoleType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.role)
    }
  }

  object Saved_properties : com.apollographql.apollo3.api.Adapter<GetFavoritePropertiesQuery.Saved_properties> {
    /**
     * The inner saved_properties list is required: list() without nullable() expects a JSON array,
     * and the !! below throws when the field is absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("saved_properties")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFavoritePropertiesQuery.Saved_properties {
      var saved_properties: List<GetFavoritePropertiesQuery.Saved_property>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> saved_properties = Saved_property.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritePropertiesQuery.Saved_properties(
        saved_properties = saved_properties!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFavoritePropertiesQuery.Saved_properties) {
      writer.name("saved_properties")
      // Each list element is written as its own object through Saved_property.
      Saved_property.obj(false).list().toJson(writer, customScalarAdapters, value.saved_properties)
    }
  }

  object Saved_property : com.apollographql.apollo3.api.Adapter<GetFavoritePropertiesQuery.Saved_property> {
    /**
     * id and property_id are required strings, while the other fields accept null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "property_id", "deleted", "created_date", "updated_date", "property_home", "saved_by")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetFavoritePropertiesQuery.Saved_property {
      var id: String? = null
      var property_id: String? = null
      var deleted: Boolean? = null
      var created_date: Date? = null
      var updated_date: Date? = null
      var property_home: GetFavoritePropertiesQuery.Property_home? = null
      var saved_by: List<GetFavoritePropertiesQuery.Saved_by>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> deleted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // DateTime is a custom scalar. Its Date adapter is looked up in customScalarAdapters by
          // DateTime.type, so the adapters the caller supplies decide how the JSON value becomes a
          // Date.
          3 -> created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          4 -> updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers this object so Property_home.fromJson can rewind over it for the
          // fragment pass.
          5 -> property_home = Property_home.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // saved_by may be null as a whole, but each element is read as a non-null Saved_by
          // object.
          6 -> saved_by = Saved_by.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! and property_id!! throw when either field was missing; the nullable fields pass
      // through unchanged.
      return GetFavoritePropertiesQuery.Saved_property(
        id = id!!,
        property_id = property_id!!,
        deleted = deleted,
        created_date = created_date,
        updated_date = updated_date,
        property_home = property_home,
        saved_by = saved_by
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetFavoritePropertiesQuery.Saved_property) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("deleted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("created_date")
      // Both dates are written back through the same custom scalar adapter used when reading.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_date)
      writer.name("property_home")
      // Mirrors the obj(true) wrapper used for this field in fromJson.
      Property_home.obj(true).nullable().toJson(writer, customScalarAdapters, value.property_home)
      writer.name("saved_by")
      Saved_by.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.saved_by)
    }
  }
}
