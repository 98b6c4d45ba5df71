/*
 * Describes one GraphQL query that sends an optional criteria object and reads back an agent-match
 * result with its team details and a list of realtors. The query instance returns the id, document
 * text and name held in its companion constants. serializeVariables passes this instance to the
 * variables adapter, which writes the `query` variable. adapter() parses the response into Data,
 * and rootField links the selection tree to the schema's Query type.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.UpnestAutomatchAgentsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.UpnestAutomatchAgentsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.UpnestAutomatchAgentsQuerySelections
import com.belvelix.realtor.type.UpnestAutomatchAgentsCriteria

/**
 * The nullable criteria is the only variable and fills $query in OPERATION_DOCUMENT.
 */
data class UpnestAutomatchAgentsQuery(
    val query: UpnestAutomatchAgentsCriteria?
) : Query<UpnestAutomatchAgentsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this instance so the variables adapter can read the query property.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      UpnestAutomatchAgentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so it reads a JSON object rather than a bare value.
     */
    override fun adapter(): Adapter<Data> = UpnestAutomatchAgentsQuery_ResponseAdapter.Data.obj()

    /**
     * Names the root "data" and attaches the selection tree, which must list the same fields as
     * the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
        .selections(UpnestAutomatchAgentsQuerySelections.__root)
        .build()

    data class Data(
        val upnest_automatch_agents: Upnest_automatch_agents?
    ) : Query.Data

    /**
     * Only is_qualified is non-null. Realtors can come back as null, which is not the same as an
     * empty list.
     */
    data class Upnest_automatch_agents(
        val is_qualified: Boolean,
        val automatch_request_guid: String?,
        val realtors: List<Realtor>?,
        val team_brokerage_name: String?,
        val team_name: String?,
        val team_id: String?,
        val team_logo: String?,
        val eligible_estimate: Int?
    )

    /**
     * realtor_id is the only field that is never null. Every other realtor field can be missing.
     */
    data class Realtor(
        val name: String?,
        val realtor_id: Int,
        val avatar_url: String?,
        val languages: String?,
        val sold_count: Int?,
        val years_experience: Int?,
        val license_number: String?,
        val brokerage_name: String?,
        val paid: Boolean?,
        val price_range_min: Int?,
        val price_range_max: Int?,
        val service: String?,
        val is_rps_agent: Boolean?
    )

    companion object {
        const val OPERATION_ID: String =
                "89c2f50e50fa777f05778f25913ee69dea989fdd7a3573953839876303d4f060"

        /**
         * ${'$'} writes a literal dollar sign so Kotlin does not read $query as a string template.
         */
        val OPERATION_DOCUMENT: String =
            "query UpnestAutomatchAgents(${'$'}query: UpnestAutomatchAgentsCriteria) { upnest_automatch_agents(query: ${'$'}query) { is_qualified automatch_request_guid realtors { name realtor_id avatar_url languages sold_count years_experience license_number brokerage_name paid price_range_min price_range_max service is_rps_agent } team_brokerage_name team_name team_id team_logo eligible_estimate } }"

        /**
         * Must match the operation name written inside OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "UpnestAutomatchAgents"
    }
}
