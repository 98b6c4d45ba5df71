package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetAgentAssignedQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

/**
 * Each nested object pairs a parse and a write for one level of the GetAgentAssignedQuery
 * response, nesting Data, Consumer, Referral_lead, Assignment, Agent, then Broker.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetAgentAssignedQuery_ResponseAdapter {
   object Data : Adapter<GetAgentAssignedQuery.Data> {
  /**
   * Branch numbers in fromJson are positions in this list, so reordering it without reordering the
   * branches would store values in the wrong fields.
   */
  val RESPONSE_NAMES: List<String> = listOf("consumer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Data {
    var consumer: GetAgentAssignedQuery.Consumer? = null

    while (true) {
      // Any result other than a listed branch ends the loop. A key seen twice keeps its last
      // value, because each branch overwrites its local.
      when (reader.O0(RESPONSE_NAMES)) {
        0 -> consumer = Adapters.b(Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Consumer)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "consumer" key leaves consumer null, and Data accepts that without throwing.
    return GetAgentAssignedQuery.Data(
      consumer = consumer
    )
  }

  /**
   * Each value is written right after its own key, in the same order as RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Data) {
    writer.v0("consumer")
    Adapters.b(Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Consumer)).toJson(writer, customScalarAdapters, value.consumer)
  }
}

  object Consumer : Adapter<GetAgentAssignedQuery.Consumer> {
  val RESPONSE_NAMES: List<String> = listOf("referral_lead")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Consumer {
    var referral_lead: GetAgentAssignedQuery.Referral_lead? = null

    while (true) {
      when (reader.O0(RESPONSE_NAMES)) {
        0 -> referral_lead = Adapters.b(Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Referral_lead)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetAgentAssignedQuery.Consumer(
      referral_lead = referral_lead
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Consumer) {
    writer.v0("referral_lead")
    Adapters.b(Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Referral_lead)).toJson(writer, customScalarAdapters, value.referral_lead)
  }
}

  object Referral_lead : Adapter<GetAgentAssignedQuery.Referral_lead> {
  /**
   * Only id and assignments are required. The two timestamps may stay null.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "assignments", "created_at", "updated_at")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Referral_lead {
    var id: String? = null
    var assignments: List<GetAgentAssignedQuery.Assignment>? = null
    var created_at: Date? = null
    var updated_at: Date? = null

    while (true) {
      when (reader.O0(RESPONSE_NAMES)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> assignments = Adapters.a(Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Assignment)).fromJson(reader, customScalarAdapters)
        // Timestamps go through the adapter registered for DateTime.type in customScalarAdapters
        // and come back as java.util.Date.
        2 -> created_at = Adapters.b(customScalarAdapters.g(DateTime.type)).fromJson(reader, customScalarAdapters)
        3 -> updated_at = Adapters.b(customScalarAdapters.g(DateTime.type)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! throws NullPointerException when id or assignments was absent or null, so a partial
    // referral_lead fails the whole parse rather than yielding an empty lead.
    return GetAgentAssignedQuery.Referral_lead(
      id = id!!,
      assignments = assignments!!,
      created_at = created_at,
      updated_at = updated_at
    )
  }

  /**
   * Null timestamps are still written under their keys, so the output always has all four names.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Referral_lead) {
    writer.v0("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.v0("assignments")
    Adapters.a(Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Assignment)).toJson(writer, customScalarAdapters, value.assignments)
    writer.v0("created_at")
    Adapters.b(customScalarAdapters.g(DateTime.type)).toJson(writer, customScalarAdapters, value.created_at)
    writer.v0("updated_at")
    Adapters.b(customScalarAdapters.g(DateTime.type)).toJson(writer, customScalarAdapters, value.updated_at)
  }
}

  object Assignment : Adapter<GetAgentAssignedQuery.Assignment> {
  /**
   * Here id, agent and active are required. Only the timestamps are optional.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "agent", "active", "created_at", "updated_at")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Assignment {
    var id: String? = null
    var agent: GetAgentAssignedQuery.Agent? = null
    var active: Boolean? = null
    var created_at: Date? = null
    var updated_at: Date? = null

    while (true) {
      when (reader.O0(RESPONSE_NAMES)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> agent = Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Agent).fromJson(reader, customScalarAdapters)
        2 -> active = Adapters.f.fromJson(reader, customScalarAdapters)
        3 -> created_at = Adapters.b(customScalarAdapters.g(DateTime.type)).fromJson(reader, customScalarAdapters)
        4 -> updated_at = Adapters.b(customScalarAdapters.g(DateTime.type)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "active" throws rather than defaulting to false, so an assignment's state is never
    // guessed.
    return GetAgentAssignedQuery.Assignment(
      id = id!!,
      agent = agent!!,
      active = active!!,
      created_at = created_at,
      updated_at = updated_at
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Assignment) {
    writer.v0("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.v0("agent")
    Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Agent).toJson(writer, customScalarAdapters, value.agent)
    writer.v0("active")
    Adapters.f.toJson(writer, customScalarAdapters, value.active)
    writer.v0("created_at")
    Adapters.b(customScalarAdapters.g(DateTime.type)).toJson(writer, customScalarAdapters, value.created_at)
    writer.v0("updated_at")
    Adapters.b(customScalarAdapters.g(DateTime.type)).toJson(writer, customScalarAdapters, value.updated_at)
  }
}

  object Agent : Adapter<GetAgentAssignedQuery.Agent> {
  /**
   * Here id and broker are required. Name, email and phone may be null.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "broker", "name", "email", "phone")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Agent {
    var id: String? = null
    var broker: GetAgentAssignedQuery.Broker? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null

    while (true) {
      when (reader.O0(RESPONSE_NAMES)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> broker = Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Broker).fromJson(reader, customScalarAdapters)
        2 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
        3 -> email = Adapters.i.fromJson(reader, customScalarAdapters)
        4 -> phone = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An agent without a broker object fails here, even when its contact fields are present.
    return GetAgentAssignedQuery.Agent(
      id = id!!,
      broker = broker!!,
      name = name,
      email = email,
      phone = phone
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Agent) {
    writer.v0("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.v0("broker")
    Adapters.d(GetAgentAssignedQuery_ResponseAdapter.Broker).toJson(writer, customScalarAdapters, value.broker)
    writer.v0("name")
    Adapters.i.toJson(writer, customScalarAdapters, value.name)
    writer.v0("email")
    Adapters.i.toJson(writer, customScalarAdapters, value.email)
    writer.v0("phone")
    Adapters.i.toJson(writer, customScalarAdapters, value.phone)
  }
}

  object Broker : Adapter<GetAgentAssignedQuery.Broker> {
  /**
   * Only id is required for a broker.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "name", "email", "phone")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Broker {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null

    while (true) {
      when (reader.O0(RESPONSE_NAMES)) {
        0 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
        2 -> email = Adapters.i.fromJson(reader, customScalarAdapters)
        3 -> phone = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Name, email and phone pass through as null when missing, so callers must handle absent
    // contact details.
    return GetAgentAssignedQuery.Broker(
      id = id!!,
      name = name,
      email = email,
      phone = phone
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Broker) {
    writer.v0("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    writer.v0("name")
    Adapters.i.toJson(writer, customScalarAdapters, value.name)
    writer.v0("email")
    Adapters.i.toJson(writer, customScalarAdapters, value.email)
    writer.v0("phone")
    Adapters.i.toJson(writer, customScalarAdapters, value.phone)
  }
}
}
