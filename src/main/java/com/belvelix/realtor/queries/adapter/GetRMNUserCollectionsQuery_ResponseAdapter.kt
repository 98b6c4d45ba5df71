/*
 * Converts the JSON response of the user-collections query into the nested
 * GetRMNUserCollectionsQuery model objects and writes them back out, with one adapter object per
 * object type in the response. Data hands the consumer object to Consumer, which branches to
 * Property_collection (with its Saved_by entries) and to Saved_properties, which descends through
 * Saved_property and Home to Primary_photo. Each fromJson collects fields into local nullable
 * slots and then builds the model, asserting non-null on required fields. Each toJson writes every
 * field in RESPONSE_NAMES order. The adapters share no state, and the obj() wrapper each caller
 * puts around a nested adapter opens and closes that object.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetRMNUserCollectionsQuery
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.adapter.CollaboratorRoleType_ResponseAdapter
import java.util.Date

object GetRMNUserCollectionsQuery_ResponseAdapter {
  object Data : Adapter<GetRMNUserCollectionsQuery.Data> {
    /**
     * Names are matched by position: the index selectName returns picks the when branch below, so
     * this list and the branch numbers must stay in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("consumer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery.Data  {
      var _consumer: GetRMNUserCollectionsQuery.Consumer? = null
      // Loops over the object's fields; the caller must already have opened the object, and any
      // result that is not a listed index, such as the end of the object, leaves the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent consumer leaves the field null, so Data is built even from an empty
          // object.
          0 -> _consumer = Consumer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRMNUserCollectionsQuery.Data(
        consumer = _consumer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNUserCollectionsQuery.Data) {
      writer.name("consumer")
      // The nullable wrapper writes an explicit JSON null when consumer is null, so the key is
      // always emitted.
      Consumer.obj().nullable().toJson(writer, customScalarAdapters, value.consumer)
    }
  }

  object Consumer : Adapter<GetRMNUserCollectionsQuery.Consumer> {
    val RESPONSE_NAMES: List<String> = listOf("property_collections", "saved_properties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery.Consumer  {
      var _property_collections: List<GetRMNUserCollectionsQuery.Property_collection>? = null
      var _saved_properties: GetRMNUserCollectionsQuery.Saved_properties? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // property_collections has no nullable wrapper around its list, unlike saved_properties
          // beside it, so it expects a JSON array.
          0 -> _property_collections = Property_collection.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _saved_properties = Saved_properties.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws NullPointerException when the response had no property_collections key,
      // while saved_properties may stay null.
      return GetRMNUserCollectionsQuery.Consumer(
        property_collections = _property_collections!!,
        saved_properties = _saved_properties
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNUserCollectionsQuery.Consumer) {
      writer.name("property_collections")
      Property_collection.obj().list().toJson(writer, customScalarAdapters, value.property_collections)
      writer.name("saved_properties")
      Saved_properties.obj().nullable().toJson(writer, customScalarAdapters, value.saved_properties)
    }
  }

  object Property_collection : Adapter<GetRMNUserCollectionsQuery.Property_collection> {
    /**
     * Seven fields: index 0 is saved_property_ids through index 6, updated_date, matching branches
     * 0 to 6 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("saved_property_ids", "saved_by", "id", "deleted", "created_date", "collection_name", "updated_date")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery.Property_collection  {
      var _saved_property_ids: List<String>? = null
      var _saved_by: List<GetRMNUserCollectionsQuery.Saved_by?>? = null
      var _id: String? = null
      var _deleted: Boolean? = null
      var _created_date: Date? = null
      var _collection_name: String? = null
      var _updated_date: Date? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _saved_property_ids = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // saved_by is an optional array whose elements may each be null, and the wrapper order
          // (nullable element, list, nullable list) must match that shape.
          1 -> _saved_by = Saved_by.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _deleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // created_date and updated_date use the adapter the caller registered for the DateTime
          // scalar as Date, and both stay null when the value is null or absent.
          4 -> _created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> _collection_name = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Missing required fields (saved_property_ids, id, deleted, collection_name) throw at their
      // !!; saved_by drops null entries, so [a, null, b] becomes [a, b], while a null list stays
      // null.
      return GetRMNUserCollectionsQuery.Property_collection(
        saved_property_ids = _saved_property_ids!!,
        saved_by = _saved_by?.filterNotNull(),
        id = _id!!,
        deleted = _deleted!!,
        created_date = _created_date,
        collection_name = _collection_name!!,
        updated_date = _updated_date
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNUserCollectionsQuery.Property_collection) {
      writer.name("saved_property_ids")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.saved_property_ids)
      writer.name("saved_by")
      // Writing mirrors reading, so null entries removed by filterNotNull on read do not reappear
      // here.
      Saved_by.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.saved_by)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
      writer.name("created_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)
      writer.name("collection_name")
      StringAdapter.toJson(writer, customScalarAdapters, value.collection_name)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_date)
    }
  }

  object Saved_by : Adapter<GetRMNUserCollectionsQuery.Saved_by> {
    /**
     * Every Saved_by field is optional: an object with none of these keys yields a Saved_by whose
     * four fields are all null.
     */
    val RESPONSE_NAMES: List<String> = listOf("role", "last_name", "first_name", "email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery.Saved_by  {
      var _role: CollaboratorRoleType? = null
      var _last_name: String? = null
      var _first_name: String? = null
      var _email: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // role goes through the CollaboratorRoleType adapter, wrapped so that a JSON null
          // becomes a null role.
          0 -> _role = CollaboratorRoleType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _last_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _first_name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRMNUserCollectionsQuery.Saved_by(
        role = _role,
        last_name = _last_name,
        first_name = _first_name,
        email = _email
      )
    }

    /**
     * All four names are written each time, with null values written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNUserCollectionsQuery.Saved_by) {
      writer.name("role")
      CollaboratorRoleType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.role)
      writer.name("last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
      writer.name("first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  object Saved_properties : Adapter<GetRMNUserCollectionsQuery.Saved_properties> {
    /**
     * The inner saved_properties key repeats the parent field's name; this adapter reads the inner
     * one as index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("saved_properties", "total_count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery.Saved_properties  {
      var _saved_properties: List<GetRMNUserCollectionsQuery.Saved_property?>? = null
      var _total_count: Int? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike saved_by, null entries in this list are kept, so users of saved_properties must
          // handle null items.
          0 -> _saved_properties = Saved_property.obj().nullable().list().fromJson(reader, customScalarAdapters)
          1 -> _total_count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required, and total_count is not checked against the list size:
      // total_count 40 with 10 entries is accepted as is.
      return GetRMNUserCollectionsQuery.Saved_properties(
        saved_properties = _saved_properties!!,
        total_count = _total_count!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNUserCollectionsQuery.Saved_properties) {
      writer.name("saved_properties")
      Saved_property.obj().nullable().list().toJson(writer, customScalarAdapters, value.saved_properties)
      writer.name("total_count")
      IntAdapter.toJson(writer, customScalarAdapters, value.total_count)
    }
  }

  object Saved_property : Adapter<GetRMNUserCollectionsQuery.Saved_property> {
    val RESPONSE_NAMES: List<String> = listOf("id", "property_id", "home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery.Saved_property  {
      var _id: String? = null
      var _property_id: String? = null
      var _home: GetRMNUserCollectionsQuery.Home? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // home may be null or absent, giving a Saved_property with only its two ids.
          2 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id and property_id are required and throw at !! when missing.
      return GetRMNUserCollectionsQuery.Saved_property(
        id = _id!!,
        property_id = _property_id!!,
        home = _home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNUserCollectionsQuery.Saved_property) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }

  object Home : Adapter<GetRMNUserCollectionsQuery.Home> {
    val RESPONSE_NAMES: List<String> = listOf("primary_photo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery.Home  {
      var _primary_photo: GetRMNUserCollectionsQuery.Primary_photo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Primary_photo.obj() reads the nested object, and null leaves primary_photo null.
          0 -> _primary_photo = Primary_photo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRMNUserCollectionsQuery.Home(
        primary_photo = _primary_photo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNUserCollectionsQuery.Home) {
      writer.name("primary_photo")
      Primary_photo.obj().nullable().toJson(writer, customScalarAdapters, value.primary_photo)
    }
  }

  object Primary_photo : Adapter<GetRMNUserCollectionsQuery.Primary_photo> {
    val RESPONSE_NAMES: List<String> = listOf("href")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery.Primary_photo  {
      var _href: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // href itself may be null, so a photo object that is present can still have no link.
          0 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRMNUserCollectionsQuery.Primary_photo(
        href = _href
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRMNUserCollectionsQuery.Primary_photo) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }
  }
}
