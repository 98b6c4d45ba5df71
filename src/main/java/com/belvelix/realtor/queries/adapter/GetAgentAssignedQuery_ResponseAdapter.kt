/*
 * Converts the JSON response of GetAgentAssignedQuery to and from nested Kotlin objects, with one
 * adapter object per level of the response. Data holds an optional consumer, which holds an
 * optional referral lead; that lead holds a list of assignments, each naming an agent who belongs
 * to a broker. Each fromJson asks selectName for the index of the next key in its RESPONSE_NAMES
 * and passes that field to the adapter for its type. Any result outside the listed indices ends
 * the loop, and then required fields are asserted with !!. Each toJson writes the same keys in the
 * same order, and every DateTime field relies on a Date adapter being registered in
 * CustomScalarAdapters.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetAgentAssignedQuery
import com.belvelix.realtor.type.DateTime
import java.util.Date

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetAgentAssignedQuery_ResponseAdapter {
   /**
    * Root adapter for the response data; it only reads and writes the single "consumer" key.
    */
   object Data : Adapter<GetAgentAssignedQuery.Data> {
  /**
   * A name's position in this list is the branch number that fromJson's when matches, so
   * reordering the list without renumbering the branches would send values to the wrong variables.
   */
  val RESPONSE_NAMES: List<String> = listOf("consumer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Data {
    // Starts as null, so a response that lacks "consumer" still builds a Data, with a null
    // consumer.
    var consumer: GetAgentAssignedQuery.Consumer? = null

    // selectName returns the index of the next key in RESPONSE_NAMES; any other result breaks out,
    // leaving the fields that were never seen at null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() makes the Consumer adapter open and close its own JSON object, and nullable() lets
        // a JSON null come back as a Kotlin null.
        0 -> consumer = GetAgentAssignedQuery_ResponseAdapter.Consumer.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetAgentAssignedQuery.Data(
      consumer = consumer
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Data) {
    writer.name("consumer")
    // Because of nullable(), a null consumer is written as JSON null under the key rather than
    // being omitted.
    GetAgentAssignedQuery_ResponseAdapter.Consumer.obj().nullable().toJson(writer, customScalarAdapters, value.consumer)
  }
}

  object Consumer : Adapter<GetAgentAssignedQuery.Consumer> {
  /**
   * Consumer has one optional key, so a consumer object with no "referral_lead" reads back with a
   * null referral_lead.
   */
  val RESPONSE_NAMES: List<String> = listOf("referral_lead")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Consumer {
    var referral_lead: GetAgentAssignedQuery.Referral_lead? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> referral_lead = GetAgentAssignedQuery_ResponseAdapter.Referral_lead.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetAgentAssignedQuery.Consumer(
      referral_lead = referral_lead
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Consumer) {
    writer.name("referral_lead")
    GetAgentAssignedQuery_ResponseAdapter.Referral_lead.obj().nullable().toJson(writer, customScalarAdapters, value.referral_lead)
  }
}

  object Referral_lead : Adapter<GetAgentAssignedQuery.Referral_lead> {
  /**
   * Fixes the branch numbers 0 to 3 used below: id, assignments, created_at, updated_at.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "assignments", "created_at", "updated_at")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Referral_lead {
    var id: String? = null
    var assignments: List<GetAgentAssignedQuery.Assignment>? = null
    var created_at: Date? = null
    var updated_at: Date? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array and passes each element through the obj()-wrapped Assignment
        // adapter; this list is not wrapped in nullable(), unlike the date fields.
        1 -> assignments = GetAgentAssignedQuery_ResponseAdapter.Assignment.obj().list().fromJson(reader, customScalarAdapters)
        // responseAdapterFor returns the adapter registered for DateTime.type; the same lookup
        // serves created_at and updated_at on both read and write.
        2 -> created_at = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
        3 -> updated_at = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! assertions throw if "id" or "assignments" never appeared; for example, an object with
    // only "id" and "created_at" fails here, while a missing updated_at just stays null.
    return GetAgentAssignedQuery.Referral_lead(
      id = id!!,
      assignments = assignments!!,
      created_at = created_at,
      updated_at = updated_at
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Referral_lead) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("assignments")
    // Writes the assignments as a JSON array, one nested object per element, in list order.
    GetAgentAssignedQuery_ResponseAdapter.Assignment.obj().list().toJson(writer, customScalarAdapters, value.assignments)
    writer.name("created_at")
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_at)
    writer.name("updated_at")
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_at)
  }
}

  object Assignment : Adapter<GetAgentAssignedQuery.Assignment> {
  /**
   * Five keys, so the branches run from 0 to 4; agent and active are the only non-string, non-date
   * values.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "agent", "active", "created_at", "updated_at")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Assignment {
    var id: String? = null
    var agent: GetAgentAssignedQuery.Agent? = null
    var active: Boolean? = null
    var created_at: Date? = null
    var updated_at: Date? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the consumer and referral_lead readers, this reader has no nullable() wrapper, so
        // the agent is read as a required object.
        1 -> agent = GetAgentAssignedQuery_ResponseAdapter.Agent.obj().fromJson(reader, customScalarAdapters)
        // active is held as Boolean? only while reading, so that an absent key can be told apart
        // from false.
        2 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> created_at = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
        4 -> updated_at = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, agent and active are all asserted here, so an assignment missing any of them fails the
    // whole response.
    return GetAgentAssignedQuery.Assignment(
      id = id!!,
      agent = agent!!,
      active = active!!,
      created_at = created_at,
      updated_at = updated_at
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Assignment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("agent")
    // Writes the agent through the same obj() adapter that reads it, nesting the broker inside.
    GetAgentAssignedQuery_ResponseAdapter.Agent.obj().toJson(writer, customScalarAdapters, value.agent)
    writer.name("active")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
    writer.name("created_at")
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.created_at)
    writer.name("updated_at")
    customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.updated_at)
  }
}

  object Agent : Adapter<GetAgentAssignedQuery.Agent> {
  /**
   * The branches go from 0 to 4; only id and broker are required, while name, email and phone may
   * be absent or null.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "broker", "name", "email", "phone")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Agent {
    var id: String? = null
    var broker: GetAgentAssignedQuery.Broker? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> broker = GetAgentAssignedQuery_ResponseAdapter.Broker.obj().fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts a JSON null, whereas StringAdapter on the id is used for a
        // required value.
        2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An agent with no "broker" key fails at broker!!, even when all of its string fields are
    // present.
    return GetAgentAssignedQuery.Agent(
      id = id!!,
      broker = broker!!,
      name = name,
      email = email,
      phone = phone
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Agent) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("broker")
    GetAgentAssignedQuery_ResponseAdapter.Broker.obj().toJson(writer, customScalarAdapters, value.broker)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("phone")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
  }
}

  object Broker : Adapter<GetAgentAssignedQuery.Broker> {
  /**
   * The broker is the innermost level, so its adapter calls no other adapter from this object.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "name", "email", "phone")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery.Broker {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id is asserted, so a broker with just an id reads back with null name, email and phone.
    return GetAgentAssignedQuery.Broker(
      id = id!!,
      name = name,
      email = email,
      phone = phone
    )
  }

  /**
   * Null strings are written as JSON nulls, so the written object always carries all four keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgentAssignedQuery.Broker) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("phone")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
  }
}
}
