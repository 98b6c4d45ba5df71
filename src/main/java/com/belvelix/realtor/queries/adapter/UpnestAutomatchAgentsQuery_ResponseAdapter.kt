/*
 * Reads the automatch agents response into Kotlin data classes and writes it back as JSON. Data
 * reads one optional top-level object and hands it to Upnest_automatch_agents, which reads an
 * optional list of agents through Realtor. Each fromJson gathers fields into local nullable
 * variables in whatever order the names arrive, then builds its result. It uses !! only where the
 * data classes need a value: is_qualified on the group and realtor_id on each agent. The obj(),
 * list() and nullable() wrappers supply the brackets and null handling, so these adapters touch
 * only the fields inside an opened object.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery

// ============================================================================
// UPNEST AUTOMATCH AGENTS QUERY ADAPTER
// ============================================================================
// Handles JSON deserialization for UpnestAutomatchAgentsQuery
// Maps GraphQL response to Kotlin data classes
// ============================================================================

/**
 * Adapter for UpnestAutomatchAgentsQuery Data.
 */
object UpnestAutomatchAgentsQuery_ResponseAdapter {

    object Data : Adapter<UpnestAutomatchAgentsQuery.Data> {

        /**
         * The one name here is index 0 in the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("upnest_automatch_agents")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpnestAutomatchAgentsQuery.Data {
            // This stays null when the field is absent or JSON null, and the result accepts that,
            // so an empty response builds Data without an exception.
            var upnestAutomatchAgents: UpnestAutomatchAgentsQuery.Upnest_automatch_agents? = null

            while (true) {
                // selectName gives the index of the matched name. Any other result breaks the loop
                // and ends the read of this object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> upnestAutomatchAgents = Upnest_automatch_agents.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpnestAutomatchAgentsQuery.Data(upnest_automatch_agents = upnestAutomatchAgents)
    }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpnestAutomatchAgentsQuery.Data) {
            writer.name("upnest_automatch_agents")
            // The nested object is written through the same nullable wrapper, so a null group
            // becomes JSON null under its name.
            Upnest_automatch_agents.obj().nullable().toJson(writer, customScalarAdapters, value.upnest_automatch_agents)
        }
    }

    object Upnest_automatch_agents : Adapter<UpnestAutomatchAgentsQuery.Upnest_automatch_agents> {

        /**
         * These names give indices 0 to 7 for fromJson's when. Inserting a name in the middle
         * shifts every later index and stores values in the wrong variables unless the branches
         * move with it.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "is_qualified",
            "automatch_request_guid",
            "realtors",
            "team_brokerage_name",
            "team_name",
            "team_id",
            "team_logo",
            "eligible_estimate"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpnestAutomatchAgentsQuery.Upnest_automatch_agents {
            // This field is required. If its name never arrives, the !! in the constructor call
            // throws NullPointerException and rejects the whole group. The other seven variables
            // simply stay null when absent.
            var isQualified: Boolean? = null
            var automatchRequestGuid: String? = null
            var realtors: List<UpnestAutomatchAgentsQuery.Realtor>? = null
            var teamBrokerageName: String? = null
            var teamName: String? = null
            var teamId: String? = null
            var teamLogo: String? = null
            var eligibleEstimate: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isQualified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> automatchRequestGuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The list itself may be null, but each element goes through obj() without
                    // nullable(), so entries are decoded as non-null Realtor objects.
                    2 -> realtors = Realtor.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    3 -> teamBrokerageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> teamLogo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> eligibleEstimate = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpnestAutomatchAgentsQuery.Upnest_automatch_agents(
            is_qualified = isQualified!!,
            automatch_request_guid = automatchRequestGuid,
            realtors = realtors,
            team_brokerage_name = teamBrokerageName,
            team_name = teamName,
            team_id = teamId,
            team_logo = teamLogo,
            eligible_estimate = eligibleEstimate
        )
    }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpnestAutomatchAgentsQuery.Upnest_automatch_agents) {
            // All eight fields are written in a fixed order, each under its name even when the
            // value is null.
            writer.name("is_qualified")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.is_qualified)
            writer.name("automatch_request_guid")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.automatch_request_guid)
            writer.name("realtors")
            Realtor.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.realtors)
            writer.name("team_brokerage_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.team_brokerage_name)
            writer.name("team_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.team_name)
            writer.name("team_id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.team_id)
            writer.name("team_logo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.team_logo)
            writer.name("eligible_estimate")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.eligible_estimate)
        }
    }

    object Realtor : Adapter<UpnestAutomatchAgentsQuery.Realtor> {

        /**
         * These thirteen names give indices 0 to 12, matching the when branches in fromJson one
         * for one.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "name",
            "realtor_id",
            "avatar_url",
            "languages",
            "sold_count",
            "years_experience",
            "license_number",
            "brokerage_name",
            "paid",
            "price_range_min",
            "price_range_max",
            "service",
            "is_rps_agent"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpnestAutomatchAgentsQuery.Realtor {
            var name: String? = null
            // This is the only required agent field. It is read with IntAdapter and unwrapped with
            // !!, so an entry without realtor_id throws and fails the whole list rather than being
            // skipped.
            var realtorId: Int? = null
            var avatarUrl: String? = null
            // languages is held as one string, not a list of values.
            var languages: String? = null
            var soldCount: Int? = null
            var yearsExperience: Int? = null
            var licenseNumber: String? = null
            var brokerageName: String? = null
            var paid: Boolean? = null
            // The price bounds are read independently. Nothing here checks that min is at most
            // max, or that both are present together.
            var priceRangeMin: Int? = null
            var priceRangeMax: Int? = null
            var service: String? = null
            var isRpsAgent: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> realtorId = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> languages = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> soldCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> yearsExperience = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> licenseNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> brokerageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // paid and is_rps_agent use nullable adapters, so a missing flag stays null
                    // rather than becoming false.
                    8 -> paid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> priceRangeMin = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> priceRangeMax = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    11 -> service = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> isRpsAgent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpnestAutomatchAgentsQuery.Realtor(
            name = name,
            realtor_id = realtorId!!,
            avatar_url = avatarUrl,
            languages = languages,
            sold_count = soldCount,
            years_experience = yearsExperience,
            license_number = licenseNumber,
            brokerage_name = brokerageName,
            paid = paid,
            price_range_min = priceRangeMin,
            price_range_max = priceRangeMax,
            service = service,
            is_rps_agent = isRpsAgent
        )
    }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpnestAutomatchAgentsQuery.Realtor) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("realtor_id")
            // realtor_id is written with the non-null IntAdapter, mirroring the required read in
            // fromJson.
            IntAdapter.toJson(writer, customScalarAdapters, value.realtor_id)
            writer.name("avatar_url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar_url)
            writer.name("languages")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.languages)
            writer.name("sold_count")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.sold_count)
            writer.name("years_experience")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.years_experience)
            writer.name("license_number")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.license_number)
            writer.name("brokerage_name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.brokerage_name)
            writer.name("paid")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.paid)
            writer.name("price_range_min")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.price_range_min)
            writer.name("price_range_max")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.price_range_max)
            writer.name("service")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.service)
            writer.name("is_rps_agent")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_rps_agent)
        }
    }
}
