package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.GetFeedbackLinkCreateMutation
import com.belvelix.realtor.type.DateTime
import java.util.Date

/**
 * Response adapter for GetFeedbackLinkCreateMutation. Its tree runs three levels deep: Data, then
 * Feedback_link_create, then Home.
 */
object GetFeedbackLinkCreateMutation_ResponseAdapter {
  object Data : Adapter<GetFeedbackLinkCreateMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbackLinkCreateMutation.Data {
      var feedback_link_create: GetFeedbackLinkCreateMutation.Feedback_link_create? = null
      while (true) {
        val __name = reader.O0(RESPONSE_NAMES)
        when (__name) {
          // A missing field leaves feedback_link_create null instead of failing the whole
          // response.
          0 -> feedback_link_create = Adapters.b(Adapters.d(Feedback_link_create, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFeedbackLinkCreateMutation.Data(
        feedback_link_create = feedback_link_create
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedbackLinkCreateMutation.Data) {
      writer.v0("feedback_link_create")
      Adapters.b(Adapters.d(Feedback_link_create, false)).toJson(writer, customScalarAdapters, value.feedback_link_create)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "feedback_link_create"
    )
  }

  /**
   * Only id is required. created_date, updated_date and home may all end up null.
   */
  object Feedback_link_create : Adapter<GetFeedbackLinkCreateMutation.Feedback_link_create> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbackLinkCreateMutation.Feedback_link_create {
      var id: String? = null
      var created_date: Date? = null
      var updated_date: Date? = null
      var home: GetFeedbackLinkCreateMutation.Home? = null
      while (true) {
        // Indices 0 to 3 follow RESPONSE_NAMES in order. For example, index 3 is "home" and hands
        // off to the Home adapter. Any other index stops reading.
        val __name = reader.O0(RESPONSE_NAMES)
        when (__name) {
          0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> created_date = Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).fromJson(reader, customScalarAdapters)
          2 -> updated_date = Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).fromJson(reader, customScalarAdapters)
          3 -> home = Adapters.b(Adapters.d(Home, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws NullPointerException here even when every other field was read.
      return GetFeedbackLinkCreateMutation.Feedback_link_create(
        id = id!!,
        created_date = created_date,
        updated_date = updated_date,
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedbackLinkCreateMutation.Feedback_link_create) {
      writer.v0("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)
      writer.v0("created_date")
      Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).toJson(writer, customScalarAdapters, value.created_date)
      writer.v0("updated_date")
      Adapters.b(customScalarAdapters.g<Date>(DateTime.type)).toJson(writer, customScalarAdapters, value.updated_date)
      writer.v0("home")
      Adapters.b(Adapters.d(Home, false)).toJson(writer, customScalarAdapters, value.home)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "created_date",
      "updated_date",
      "home"
    )
  }

  /**
   * Holds a single href, which stays null when the key is absent.
   */
  object Home : Adapter<GetFeedbackLinkCreateMutation.Home> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbackLinkCreateMutation.Home {
      var href: String? = null
      while (true) {
        val __name = reader.O0(RESPONSE_NAMES)
        when (__name) {
          0 -> href = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFeedbackLinkCreateMutation.Home(
        href = href
      )
    }

    /**
     * The "href" key is written on every call, whatever href holds.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedbackLinkCreateMutation.Home) {
      writer.v0("href")
      Adapters.i.toJson(writer, customScalarAdapters, value.href)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "href"
    )
  }
}
