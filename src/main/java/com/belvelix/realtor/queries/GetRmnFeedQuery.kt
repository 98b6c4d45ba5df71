/*
 * Describes one GraphQL read that fetches, in a single request, an agent connection with its mixed
 * for-you feed and a location-based block of market trends, neighborhoods and news, plus the typed
 * tree the response is read into. An Apollo client uses name(), document() and id() to build the
 * request. It writes the two constructor values through serializeVariables and parses the reply
 * with adapter() into Data and its nested classes. rootField() exposes the same selection tree for
 * the normalized cache. Nullable Kotlin types follow the schema: fields declared with ! are
 * non-null here.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetRmnFeedQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetRmnFeedQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetRmnFeedQuerySelections
import com.belvelix.realtor.type.AlertMatch
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.AlertType
import com.belvelix.realtor.type.ForYouSearchLocationFallbackCriteria
import com.belvelix.realtor.type.RmnAgentActivityTypes
import com.belvelix.realtor.type.RmnButtonAction
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.RmnLegacyFeedSectionName
import java.util.Date

/**
 * The two properties are the operation's variables: query fills $query, and rmnAgentConnectionId
 * is the ID that picks the connection.
 */
data class GetRmnFeedQuery(
    val query: ForYouSearchLocationFallbackCriteria,
    val rmnAgentConnectionId: String,
) : Query<GetRmnFeedQuery.Data> {
    companion object {
        /**
         * Returned by id(), so the client can identify the operation by this value rather than by
         * the full text.
         */
        const val OPERATION_ID: String =
            "e4ccfb0741af2c47b3693b978c35e2c1d0c443e947a904f8875e4c855e662103"
        /**
         * The dollar signs are escaped so Kotlin keeps $query and $rmnAgentConnectionId as literal
         * GraphQL variables instead of string templates; the getter yields the same literal on
         * every call.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetRmnFeed(\$query: ForYouSearchLocationFallbackCriteria!, \$rmnAgentConnectionId: ID!) { rmn_agent_connection(id: \$rmnAgentConnectionId) { id status rmn_for_you_feed { __typename ... on RmnNextSteps { id title subtitle next_step_tile { id title blurb icon buttons { id label value type } } } ... on RmnAgentActivity { id title subtitle agent_activity { rmn_agent_activities { blurb timestamp type listings { property_id } note collection_id } } } ... on RmnPickUp { id title subtitle saved_search_ids collection_ids recent_comments } ... on RmnListingUpdates { id title subtitle alerts { id property_id listing_id created_date status match_condition type home { property_id listing_id status href list_price list_date last_update_date price_reduced_amount price_reduced_date primary_photo { href } open_houses { start_date end_date description time_zone dst } last_update_date description { sqft beds baths } location { address { city country line postal_code state_code state street_direction street_name street_number street_post_direction street_suffix unit } } } price_change source_id } } ... on RmnLegacyFeedSection { id title subtitle legacy_section_name } } } for_you_feeds_location_fallback(query: \$query) { market_trends { home_median_listing_price snippet historical_trends { home_median_listing_price month year } } neighborhoods { results { boundary city for_sale_count home_median_days_on_market home_median_listing_price neighborhood schools { count rating_max rating_min } state_code } } news_articles { articles { id image ios_link pub_date title } } } }"
        const val OPERATION_NAME: String = "GetRmnFeed"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The variables adapter reads both properties of this instance and writes them as the
        // variables object.
        GetRmnFeedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the response adapter so it reads a JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = GetRmnFeedQuery_ResponseAdapter.Data.obj()

    /**
     * The tree is rooted at a field named data of the schema's Query type, with the selections
     * mirroring the document; the normalized cache walks it to store and read fields.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
                name = "data",
                type = com.belvelix.realtor.type.Query.type,
            )
            .selections(GetRmnFeedQuerySelections.__root)
            .build()

    /**
     * rmn_agent_connection is non-null in the schema, while the fallback block may come back null,
     * so callers must handle the market, neighborhood and news data being absent.
     */
    data class Data(
        val rmn_agent_connection: Rmn_agent_connection,
        val for_you_feeds_location_fallback: For_you_feeds_location_fallback?,
    ) : Query.Data

    data class Rmn_agent_connection(
        val id: String,
        val status: RmnConnectionStatus,
        val rmn_for_you_feed: List<Rmn_for_you_feed?>,
    )

    data class For_you_feeds_location_fallback(
        val market_trends: Market_trends?,
        val neighborhoods: Neighborhoods?,
        val news_articles: News_articles?,
    )

    /**
     * One feed entry of a polymorphic type: __typename carries the concrete type, and the matching
     * on-fragment holds its fields; fragments for other types are null. For example, a __typename
     * of RmnPickUp means only onRmnPickUp is filled.
     */
    data class Rmn_for_you_feed(
        val __typename: String,
        val onRmnNextSteps: OnRmnNextSteps?,
        val onRmnAgentActivity: OnRmnAgentActivity?,
        val onRmnPickUp: OnRmnPickUp?,
        val onRmnListingUpdates: OnRmnListingUpdates?,
        val onRmnLegacyFeedSection: OnRmnLegacyFeedSection?,
    )

    /**
     * The list itself is non-null, but each tile in it may be null.
     */
    data class OnRmnNextSteps(
        val id: String,
        val title: String,
        val subtitle: String?,
        val next_step_tile: List<Next_step_tile?>,
    )

    data class OnRmnAgentActivity(
        val id: String,
        val title: String,
        val subtitle: String?,
        val agent_activity: Agent_activity,
    )

    /**
     * All three id and comment lists are non-null lists of non-null strings, so empty lists, not
     * nulls, signal nothing to show.
     */
    data class OnRmnPickUp(
        val id: String,
        val title: String,
        val subtitle: String?,
        val saved_search_ids: List<String>,
        val collection_ids: List<String>,
        val recent_comments: List<String>,
    )

    data class OnRmnListingUpdates(
        val id: String,
        val title: String,
        val subtitle: String?,
        val alerts: List<Alert?>,
    )

    data class OnRmnLegacyFeedSection(
        val id: String,
        val title: String,
        val subtitle: String?,
        val legacy_section_name: RmnLegacyFeedSectionName?,
    )

    /**
     * historical_trends is nullable both as a list and per entry, and each entry's month and year
     * are also nullable.
     */
    data class Market_trends(
        val home_median_listing_price: Double?,
        val snippet: String?,
        val historical_trends: List<Historical_trend?>?,
    )

    data class Neighborhoods(
        val results: List<Result?>?,
    )

    data class News_articles(
        val articles: List<Article?>?,
    )

    data class Next_step_tile(
        val id: String,
        val title: String,
        val blurb: String,
        val icon: String,
        val buttons: List<Button?>,
    )

    data class Agent_activity(
        val rmn_agent_activities: List<Rmn_agent_activity?>,
    )

    /**
     * created_date uses the Date type, so reading it depends on a Date adapter being present in
     * the custom scalar adapters passed to the parser.
     */
    data class Alert(
        val id: String,
        val property_id: String,
        val listing_id: String,
        val created_date: Date?,
        val status: AlertPropertyStatus,
        val match_condition: AlertMatch?,
        val type: AlertType?,
        val home: Home?,
        val price_change: Double?,
        val source_id: String?,
    )

    data class Historical_trend(
        val home_median_listing_price: Double?,
        val month: Int?,
        val year: Int?,
    )

    /**
     * boundary has no mapped Kotlin type, so it holds whatever JSON value the parser produces and
     * callers must inspect it themselves.
     */
    data class Result(
        val boundary: Any?,
        val city: String?,
        val for_sale_count: Int?,
        val home_median_days_on_market: Int?,
        val home_median_listing_price: Double?,
        val neighborhood: String?,
        val schools: Schools?,
        val state_code: String?,
    )

    data class Article(
        val id: String?,
        val image: String?,
        val ios_link: String?,
        val pub_date: String?,
        val title: String?,
    )

    data class Button(
        val id: String,
        val label: String,
        val value: String,
        val type: RmnButtonAction?,
    )

    /**
     * timestamp is likewise an unmapped scalar typed Any?, unlike the Date fields on alerts and
     * homes.
     */
    data class Rmn_agent_activity(
        val blurb: String,
        val timestamp: Any?,
        val type: RmnAgentActivityTypes?,
        val listings: List<Listing?>,
        val note: String?,
        val collection_id: String?,
    )

    /**
     * The selection asks for last_update_date twice; GraphQL merges identical fields, so one
     * property holds it.
     */
    data class Home(
        val property_id: String,
        val listing_id: String?,
        val status: String?,
        val href: String?,
        val list_price: Double?,
        val list_date: Date?,
        val last_update_date: Date?,
        val price_reduced_amount: Double?,
        val price_reduced_date: Date?,
        val primary_photo: Primary_photo?,
        val open_houses: List<Open_house?>?,
        val description: Description?,
        val location: Location?,
    )

    data class Schools(
        val count: Int?,
        val rating_max: Int?,
        val rating_min: Int?,
    )

    data class Listing(
        val property_id: String,
    )

    data class Primary_photo(
        val href: String?,
    )

    /**
     * dst and time_zone travel with each open house, so a time shown from start_date or end_date
     * should take them into account.
     */
    data class Open_house(
        val start_date: Date?,
        val end_date: Date?,
        val description: String?,
        val time_zone: String?,
        val dst: Boolean?,
    )

    data class Description(
        val sqft: Double?,
        val beds: Int?,
        val baths: Double?,
    )

    data class Location(
        val address: Address?,
    )

    /**
     * Every address part is nullable, so building a display line means skipping missing pieces;
     * line may already hold a combined street line.
     */
    data class Address(
        val city: String?,
        val country: String?,
        val line: String?,
        val postal_code: String?,
        val state_code: String?,
        val state: String?,
        val street_direction: String?,
        val street_name: String?,
        val street_number: String?,
        val street_post_direction: String?,
        val street_suffix: String?,
        val unit: String?,
    )
}
