/*
 * Defines a GraphQL query that fetches an agent's branding profile for one optional input. The
 * companion object holds the query text, id and name. The variables adapter writes the input, and
 * the response adapter parses the JSON reply into the nested data classes below. rootField
 * describes the same field tree from the schema's Query root for Apollo's use. Almost every
 * branding leaf is nullable, so callers must handle missing parts.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetAgentBrandingQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetAgentBrandingQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetAgentBrandingQuerySelections
import com.belvelix.realtor.type.AgentBrandingInput
import java.net.URL

/**
 * The single query variable. It is nullable, matching the optional AgentBrandingInput argument
 * declared in the document.
 */
data class GetAgentBrandingQuery(
    val agent_branding_input: AgentBrandingInput?
) : Query<GetAgentBrandingQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
            CustomScalarAdapters) {
        // The whole query object is passed, so the adapter reads agent_branding_input from it.
        GetAgentBrandingQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated adapter so it reads and writes Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetAgentBrandingQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data", com.belvelix.realtor.type.Query.type
    ).selections(GetAgentBrandingQuerySelections.__root).build()

    /**
     * agent_branding and branding are non-null Kotlin types, unlike the leaf fields beneath them.
     */
    data class Data(
        val agent_branding: Agent_branding
    ) : Query.Data

    data class Agent_branding(
        val branding: Branding
    )

    data class Branding(
        val fullname: String?,
        val office: Office?,
        val ratings_reviews: Ratings_reviews?,
        val listing_stats: Listing_stats?,
        val avatar: Avatar?,
        val profile_url: URL?,
        val has_rps: Boolean?
    )

    data class Avatar(
        val initials: String?,
        val url: URL?
    )

    /**
     * reviews_count is the only non-null leaf in the branding tree. The two ratings are parsed as
     * Double.
     */
    data class Ratings_reviews(
        val average_rating: Double?,
        val stars_count: Double?,
        val reviews_count: Int
    )

    data class Listing_stats(
        val combined_annual: Combined_annual?,
        val recently_sold_annual: Recently_sold_annual?
    )

    data class Combined_annual(
        val max_formatted: String?,
        val min_formatted: String?
    )

    data class Recently_sold_annual(
        val count: Int?
    )

    data class Office(
        val name: String?,
        val logo: URL?
    )

    companion object {
        /**
         * Returned by id(). Apollo can send this in place of the full text, so it must stay in
         * step with OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String =
                "9fdde03826aef42e38058406a93fa9e1b672645d63763f359d2b8cc3a41d0c07"

        /**
         * The getter rebuilds the string on every access. Its field tree must match the data
         * classes and GetAgentBrandingQuerySelections, or parsing and caching disagree.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetAgentBranding(${'$'}agent_branding_input: AgentBrandingInput) {" +
                " agent_branding(agent_branding_input: ${'$'}agent_branding_input) {" +
                " branding {" +
                " fullname" +
                " office {" +
                " name" +
                " logo" +
                " }" +
                " ratings_reviews {" +
                " average_rating" +
                " stars_count" +
                " reviews_count" +
                " }" +
                " listing_stats {" +
                " combined_annual {" +
                " max_formatted" +
                " min_formatted" +
                " }" +
                " recently_sold_annual {" +
                " count" +
                " }" +
                " }" +
                " avatar {" +
                " initials" +
                " url" +
                " }" +
                " profile_url" +
                " has_rps" +
                " }" +
                " }" +
                " }"

        /**
         * Returned by name(). It matches the operation name in the document text.
         */
        const val OPERATION_NAME: String = "GetAgentBranding"
    }
}
