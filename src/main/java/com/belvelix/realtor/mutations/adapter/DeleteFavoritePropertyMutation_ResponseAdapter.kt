/*
 * Reads and writes the response of the favorite-property delete mutation in two layers.
 * Data.fromJson handles the top-level key and passes its nested object to
 * User_saved_property_delete through obj().nullable(). That wrapper supplies the object braces and
 * allows the whole nested object to be JSON null. The inner adapter requires its single Boolean,
 * so a nested object without it fails, while the outer field can still come back null.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeleteFavoritePropertyMutation

object DeleteFavoritePropertyMutation_ResponseAdapter {
  object User_saved_property_delete : Adapter<DeleteFavoritePropertyMutation.User_saved_property_delete> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleted"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteFavoritePropertyMutation.User_saved_property_delete {
      var _deleted: Boolean? = null
      // Fields are read until selectName yields anything but 0, which is the index of "deleted" in
      // RESPONSE_NAMES.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleted=BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The data class takes a non-null Boolean, so the !! turns an absent "deleted" key into a
      // NullPointerException.
      return DeleteFavoritePropertyMutation.User_saved_property_delete(
        deleted = _deleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteFavoritePropertyMutation.User_saved_property_delete
    ) {
      writer.name("deleted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleted)
    }
  }

  object Data : Adapter<DeleteFavoritePropertyMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "user_saved_property_delete"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteFavoritePropertyMutation.Data {
      var _user_saved_property_delete: DeleteFavoritePropertyMutation.User_saved_property_delete?
          = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a null property instead of an error. A present object is parsed
          // by the inner adapter above.
          0 -> _user_saved_property_delete=
              User_saved_property_delete.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteFavoritePropertyMutation.Data(
        user_saved_property_delete = _user_saved_property_delete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteFavoritePropertyMutation.Data
    ) {
      writer.name("user_saved_property_delete")
      User_saved_property_delete.obj().nullable().toJson(writer, customScalarAdapters,
          value.user_saved_property_delete)
    }
  }
}
