/*
 * Maps the JSON answer of the property-favoriting mutation to FavoritePropertyMutation.Data and
 * back. Data decodes an optional user_saved_property_create object through
 * User_saved_property_create. That adapter reads two required strings and two optional dates. The
 * dates go through whichever adapter customScalarAdapters holds for the DateTime scalar, so how a
 * date looks on the wire depends on that registration rather than on this code.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.FavoritePropertyMutation
import com.belvelix.realtor.type.DateTime
import java.util.Date

object FavoritePropertyMutation_ResponseAdapter {
  object Data : Adapter<FavoritePropertyMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePropertyMutation.Data {
      var user_saved_property_create: FavoritePropertyMutation.User_saved_property_create? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // A JSON null for user_saved_property_create becomes a null field; only a present object
          // is handed to the nested adapter.
          0 -> user_saved_property_create = User_saved_property_create.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FavoritePropertyMutation.Data(
        user_saved_property_create = user_saved_property_create
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoritePropertyMutation.Data) {
      writer.name("user_saved_property_create")
      User_saved_property_create.obj().nullable().toJson(writer, customScalarAdapters, value.user_saved_property_create)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "user_saved_property_create"
    )
  }

  object User_saved_property_create : Adapter<FavoritePropertyMutation.User_saved_property_create> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePropertyMutation.User_saved_property_create {
      var id: String? = null
      var property_id: String? = null
      var created_date: Date? = null
      var updated_date: Date? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> property_id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The DateTime adapter is looked up on each read; nullable() around it lets a JSON null
          // pass as a null Date without reaching that adapter.
          2 -> created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and property_id are required: if either is missing, the !! throws, while the dates may
      // stay null.
      return FavoritePropertyMutation.User_saved_property_create(
        id = id!!,
        property_id = property_id!!,
        created_date = created_date,
        updated_date = updated_date
      )
    }

    /**
     * Writes the four members in RESPONSE_NAMES order; the surrounding braces come from the obj()
     * wrapper that Data uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoritePropertyMutation.User_saved_property_create) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("property_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
      writer.name("created_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_date)
    }

    /**
     * The index of each name here is its branch number in fromJson, so inserting or reordering
     * entries means updating the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "property_id",
      "created_date",
      "updated_date"
    )
  }
}
