package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.FavoritePropertyMutation
import com.belvelix.realtor.type.DateTime
import java.util.Date

/**
 * Response adapter for FavoritePropertyMutation. It converts the created saved-property object to
 * and from JSON.
 */
object FavoritePropertyMutation_ResponseAdapter {
  object Data : Adapter<FavoritePropertyMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePropertyMutation.Data {
      var user_saved_property_create: FavoritePropertyMutation.User_saved_property_create? = null
      while (true) {
        val __name = reader.O0(RESPONSE_NAMES)
        when (__name) {
          0 -> user_saved_property_create = Adapters.b(Adapters.d(User_saved_property_create, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoritePropertyMutation.Data(
        user_saved_property_create = user_saved_property_create
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoritePropertyMutation.Data) {
      writer.v0("user_saved_property_create")
      Adapters.b(Adapters.d(User_saved_property_create, false)).toJson(writer, customScalarAdapters, value.user_saved_property_create)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "user_saved_property_create"
    )
  }

  /**
   * id and property_id are required, while the two dates are optional.
   */
  object User_saved_property_create : Adapter<FavoritePropertyMutation.User_saved_property_create> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePropertyMutation.User_saved_property_create {
      var id: String? = null
      var property_id: String? = null
      var created_date: Date? = null
      var updated_date: Date? = null
      while (true) {
        val __name = reader.O0(RESPONSE_NAMES)
        when (__name) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> property_id = Adapters.a.fromJson(reader, customScalarAdapters)
          // Dates go through the adapter that customScalarAdapters holds for DateTime.type. Their
          // JSON form therefore depends on that registration, not on this file.
          2 -> created_date = Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).fromJson(reader, customScalarAdapters)
          3 -> updated_date = Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id or property_id throws NullPointerException here. A missing date just leaves
      // null.
      return FavoritePropertyMutation.User_saved_property_create(
        id = id!!,
        property_id = property_id!!,
        created_date = created_date,
        updated_date = updated_date
      )
    }

    /**
     * The key strings repeat RESPONSE_NAMES word for word. Renaming one side without the other
     * produces output whose keys fromJson no longer matches.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoritePropertyMutation.User_saved_property_create) {
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("property_id")
      Adapters.a.toJson(writer, customScalarAdapters, value.property_id)
      writer.v0("created_date")
      Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).toJson(writer, customScalarAdapters, value.created_date)
      writer.v0("updated_date")
      Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).toJson(writer, customScalarAdapters, value.updated_date)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "property_id",
      "created_date",
      "updated_date"
    )
  }
}
