/*
 * Decodes and encodes the response of the feedback-link creation mutation through three nested
 * adapters. Data reads an optional feedback_link_create object. Feedback_link_create reads its
 * required id, two optional DateTime dates and an optional home object, and Home reads an optional
 * href string. Each level passes the same reader and customScalarAdapters down through
 * obj().nullable(), which enters and leaves the nested JSON object, so one JSON tree is read in a
 * single pass. Writing mirrors this, emitting names in RESPONSE_NAMES order.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.GetFeedbackLinkCreateMutation
import com.belvelix.realtor.type.DateTime
import java.util.Date

object GetFeedbackLinkCreateMutation_ResponseAdapter {
  object Data : Adapter<GetFeedbackLinkCreateMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbackLinkCreateMutation.Data {
      var feedback_link_create: GetFeedbackLinkCreateMutation.Feedback_link_create? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // A JSON null for feedback_link_create leaves the field null, so the whole result can be
          // absent without an exception.
          0 -> feedback_link_create = Feedback_link_create.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFeedbackLinkCreateMutation.Data(
        feedback_link_create = feedback_link_create
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedbackLinkCreateMutation.Data) {
      writer.name("feedback_link_create")
      Feedback_link_create.obj().nullable().toJson(writer, customScalarAdapters, value.feedback_link_create)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "feedback_link_create"
    )
  }

  object Feedback_link_create : Adapter<GetFeedbackLinkCreateMutation.Feedback_link_create> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbackLinkCreateMutation.Feedback_link_create {
      var id: String? = null
      var created_date: Date? = null
      var updated_date: Date? = null
      var home: GetFeedbackLinkCreateMutation.Home? = null
      while (true) {
        // Indices map to fields as id 0, created_date 1, updated_date 2 and home 3; any other
        // result from selectName ends the loop, and unread variables stay null.
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> created_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> updated_date = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          // home is itself an object: obj() enters it, and Home reads its fields before the reader
          // returns to this level.
          3 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is enforced with !!; a response missing id throws here even if the other three
      // fields were read.
      return GetFeedbackLinkCreateMutation.Feedback_link_create(
        id = id!!,
        created_date = created_date,
        updated_date = updated_date,
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedbackLinkCreateMutation.Feedback_link_create) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("created_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_date)
      writer.name("updated_date")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_date)
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "created_date",
      "updated_date",
      "home"
    )
  }

  object Home : Adapter<GetFeedbackLinkCreateMutation.Home> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbackLinkCreateMutation.Home {
      var href: String? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES)
        when (__name) {
          // href may be JSON null, giving Home(href = null); an empty home object also leaves href
          // null because the loop ends at once.
          0 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFeedbackLinkCreateMutation.Home(
        href = href
      )
    }

    /**
     * Writes only the href member; the enclosing braces come from the obj() wrapper used by
     * Feedback_link_create.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedbackLinkCreateMutation.Home) {
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "href"
    )
  }
}
