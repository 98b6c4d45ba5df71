/*
 * Reads and writes the JSON result of the saved-search deletion mutation. Data holds one optional
 * object, user_saved_search_delete, which is decoded by User_saved_search_delete inside
 * obj().nullable(). Because of that wrapper, a JSON null gives a null field rather than an error.
 * The inner adapter collects two optional lists of optional strings: one for deleted saved
 * searches and one for the searches that could not be deleted. No field here uses !!, so a missing
 * field leaves null instead of throwing.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeleteSavedSearchMutation

object DeleteSavedSearchMutation_ResponseAdapter {
  object Data : Adapter<DeleteSavedSearchMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSavedSearchMutation.Data {
      var user_saved_search_delete: DeleteSavedSearchMutation.User_saved_search_delete? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // nullable() checks for JSON null before obj() enters the object, so
          // {"user_saved_search_delete": null} yields Data(user_saved_search_delete = null).
          0 -> user_saved_search_delete = User_saved_search_delete.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteSavedSearchMutation.Data(
        user_saved_search_delete = user_saved_search_delete
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSavedSearchMutation.Data) {
      writer.name("user_saved_search_delete")
      User_saved_search_delete.obj().nullable().toJson(writer, customScalarAdapters, value.user_saved_search_delete)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "user_saved_search_delete"
    )
  }

  object User_saved_search_delete : Adapter<DeleteSavedSearchMutation.User_saved_search_delete> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSavedSearchMutation.User_saved_search_delete {
      var deleted_saved_searches: List<String?>? = null
      var unsuccessful_deleted_saved_searches: List<String?>? = null
      // Each index from selectName picks the matching variable, and a field absent from the JSON
      // keeps its null starting value.
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // list().nullable() accepts a null list as well as null entries, so ["a", null] decodes
          // to a two-element list holding "a" and null.
          0 -> deleted_saved_searches = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          1 -> unsuccessful_deleted_saved_searches = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteSavedSearchMutation.User_saved_search_delete(
        deleted_saved_searches = deleted_saved_searches,
        unsuccessful_deleted_saved_searches = unsuccessful_deleted_saved_searches
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSavedSearchMutation.User_saved_search_delete) {
      writer.name("deleted_saved_searches")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.deleted_saved_searches)
      writer.name("unsuccessful_deleted_saved_searches")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.unsuccessful_deleted_saved_searches)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "deleted_saved_searches",
      "unsuccessful_deleted_saved_searches"
    )
  }
}
