package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.AlertMatch
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.AlertType
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.DateTimeISO
import com.belvelix.realtor.type.FeedSection
import com.belvelix.realtor.type.ForYouHistoricalTrend
import com.belvelix.realtor.type.ForYouMarketTrendStats
import com.belvelix.realtor.type.ForYouNeighborhoodStats
import com.belvelix.realtor.type.ForYouNeighborhoodStatsListResult
import com.belvelix.realtor.type.ForYouNewsArticle
import com.belvelix.realtor.type.ForYouNewsArticlesResult
import com.belvelix.realtor.type.ForYouSchoolsStats
import com.belvelix.realtor.type.ForYouSearchResult
import com.belvelix.realtor.type.GeoJSON
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.HomeOpenHouse
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.RmnAgentActivityList
import com.belvelix.realtor.type.RmnAgentActivityTile
import com.belvelix.realtor.type.RmnAgentActivityTypes
import com.belvelix.realtor.type.RmnAgentConnection
import com.belvelix.realtor.type.RmnAlert
import com.belvelix.realtor.type.RmnButton
import com.belvelix.realtor.type.RmnButtonAction
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.RmnLegacyFeedSectionName
import com.belvelix.realtor.type.RmnNextStepsTile
import com.belvelix.realtor.type.SearchHome
import com.belvelix.realtor.type.SearchHomeAddress
import com.belvelix.realtor.type.SearchHomeDescription
import com.belvelix.realtor.type.SearchHomeLocation

/**
 * Selection sets for the rmn feed query. Each private list holds the fields requested on one
 * object, by schema name. A list for a nested object is attached to the field that returns it.
 * __root is the only public member. Object properties initialize top to bottom, so every list must
 * be declared above any list that uses it. If __buttons were moved below __next_step_tile,
 * __next_step_tile would capture null instead of the button fields.
 */
object GetRmnFeedQuerySelections {
    /**
     * Fields read for a button on a next step tile. type holds the RmnButtonAction value.
     */
    private val __buttons = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "label",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "value",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "type",
            type = RmnButtonAction.type
        )
            .c(),
    )

    /**
     * Each next step tile carries its own buttons, selected through __buttons above.
     */
    private val __next_step_tile = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "title",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "blurb",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "icon",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "buttons",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(RmnButton.type)))
        )
            .e(__buttons)
            .c(),
    )

    /**
     * Every section fragment starts with id, title and subtitle. A section is read only through
     * the fragment matching its type, so these shared fields have to be repeated in each fragment
     * rather than listed once.
     */
    private val __onRmnNextSteps = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "title",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "next_step_tile",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(RmnNextStepsTile.type)))
        )
            .e(__next_step_tile)
            .c(),
    )

    /**
     * Activities refer to listings only by property_id. Any other listing field an activity needs
     * must be added to this list.
     */
    private val __listings = listOf(
        CompiledField.Builder(
            name = "property_id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
    )

    /**
     * One activity tile. note and collection_id may be absent, while blurb and listings are always
     * requested.
     */
    private val __rmn_agent_activities = listOf(
        CompiledField.Builder(
            name = "blurb",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "timestamp",
            type = DateTimeISO.type
        )
            .c(),
        CompiledField.Builder(
            name = "type",
            type = RmnAgentActivityTypes.type
        )
            .c(),
        CompiledField.Builder(
            name = "listings",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(SearchHome.type)))
        )
            .e(__listings)
            .c(),
        CompiledField.Builder(
            name = "note",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "collection_id",
            type = GraphQLID.type
        )
            .c(),
    )

    /**
     * Wraps the activity tiles under rmn_agent_activities.
     */
    private val __agent_activity = listOf(
        CompiledField.Builder(
            name = "rmn_agent_activities",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(RmnAgentActivityTile.type)))
        )
            .e(__rmn_agent_activities)
            .c(),
    )

    /**
     * Activity tiles are not placed directly on the section; they sit one level down under
     * agent_activity.
     */
    private val __onRmnAgentActivity = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "title",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "agent_activity",
            type = CompiledGraphQL.b(RmnAgentActivityList.type)
        )
            .e(__agent_activity)
            .c(),
    )

    /**
     * Pick-up sections only refer to saved searches, collections and comments by id; none of their
     * details are selected here.
     */
    private val __onRmnPickUp = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "title",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "saved_search_ids",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(GraphQLID.type)))
        )
            .c(),
        CompiledField.Builder(
            name = "collection_ids",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(GraphQLID.type)))
        )
            .c(),
        CompiledField.Builder(
            name = "recent_comments",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(GraphQLID.type)))
        )
            .c(),
    )

    /**
     * Only the photo href is requested.
     */
    private val __primary_photo = listOf(
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type
        )
            .c(),
    )

    /**
     * Each open house is selected with its start and end dates, plus description, time_zone and
     * dst.
     */
    private val __open_houses = listOf(
        CompiledField.Builder(
            name = "start_date",
            type = DateTime.type
        )
            .c(),
        CompiledField.Builder(
            name = "end_date",
            type = DateTime.type
        )
            .c(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "time_zone",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "dst",
            type = GraphQLBoolean.type
        )
            .c(),
    )

    /**
     * Size, beds and baths for a home description.
     */
    private val __description1 = listOf(
        CompiledField.Builder(
            name = "sqft",
            type = GraphQLFloat.type
        )
            .c(),
        CompiledField.Builder(
            name = "beds",
            type = GraphQLInt.type
        )
            .c(),
        CompiledField.Builder(
            name = "baths",
            type = GraphQLFloat.type
        )
            .c(),
    )

    /**
     * Address parts are requested one by one. Each is a separate nullable string.
     */
    private val __address = listOf(
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "country",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "line",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "postal_code",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "state_code",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "state",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "street_direction",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "street_name",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "street_number",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "street_post_direction",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "street_suffix",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "unit",
            type = GraphQLString.type
        )
            .c(),
    )

    /**
     * Location is selected only for its address.
     */
    private val __location = listOf(
        CompiledField.Builder(
            name = "address",
            type = SearchHomeAddress.type
        )
            .e(__address)
            .c(),
    )

    /**
     * Home fields shown for an alert. primary_photo, open_houses, description and location each
     * take a nested list declared above. That is why those lists precede this one.
     */
    private val __home = listOf(
        CompiledField.Builder(
            name = "property_id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "listing_id",
            type = GraphQLID.type
        )
            .c(),
        CompiledField.Builder(
            name = "status",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "list_price",
            type = GraphQLFloat.type
        )
            .c(),
        CompiledField.Builder(
            name = "list_date",
            type = DateTime.type
        )
            .c(),
        CompiledField.Builder(
            name = "last_update_date",
            type = DateTime.type
        )
            .c(),
        CompiledField.Builder(
            name = "price_reduced_amount",
            type = GraphQLFloat.type
        )
            .c(),
        CompiledField.Builder(
            name = "price_reduced_date",
            type = DateTime.type
        )
            .c(),
        CompiledField.Builder(
            name = "primary_photo",
            type = HomePhoto.type
        )
            .e(__primary_photo)
            .c(),
        CompiledField.Builder(
            name = "open_houses",
            type = CompiledGraphQL.a(HomeOpenHouse.type)
        )
            .e(__open_houses)
            .c(),
        CompiledField.Builder(
            name = "last_update_date",
            type = DateTime.type
        )
            .c(),
        CompiledField.Builder(
            name = "description",
            type = SearchHomeDescription.type
        )
            .e(__description1)
            .c(),
        CompiledField.Builder(
            name = "location",
            type = SearchHomeLocation.type
        )
            .e(__location)
            .c(),
    )

    /**
     * Alert fields. The home field nests __home, and price_change and source_id are requested
     * alongside it.
     */
    private val __alerts = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "property_id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "listing_id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "created_date",
            type = DateTime.type
        )
            .c(),
        CompiledField.Builder(
            name = "status",
            type = CompiledGraphQL.b(AlertPropertyStatus.type)
        )
            .c(),
        CompiledField.Builder(
            name = "match_condition",
            type = AlertMatch.type
        )
            .c(),
        CompiledField.Builder(
            name = "type",
            type = AlertType.type
        )
            .c(),
        CompiledField.Builder(
            name = "home",
            type = SearchHome.type
        )
            .e(__home)
            .c(),
        CompiledField.Builder(
            name = "price_change",
            type = GraphQLFloat.type
        )
            .c(),
        CompiledField.Builder(
            name = "source_id",
            type = GraphQLID.type
        )
            .c(),
    )

    /**
     * Listing update sections nest their alerts. Each alert in turn nests a home, so __alerts and
     * __home must both stay above this list.
     */
    private val __onRmnListingUpdates = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "title",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "alerts",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(RmnAlert.type)))
        )
            .e(__alerts)
            .c(),
    )

    /**
     * Legacy sections carry only a legacy_section_name besides the shared id, title and subtitle.
     */
    private val __onRmnLegacyFeedSection = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "title",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "legacy_section_name",
            type = RmnLegacyFeedSectionName.type
        )
            .c(),
    )

    /**
     * Feed sections come back as different concrete types, so __typename is requested beside the
     * fragments. It is the value matched against each typeCondition to decide which fragment's
     * fields apply to a section. A section whose type is none of the five listed carries only
     * __typename. Each fragment names exactly one possible type, so another section type needs its
     * own fragment here.
     */
    private val __rmn_for_you_feed = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledGraphQL.b(GraphQLString.type)
        )
            .c(),
        CompiledFragment.Builder(
            typeCondition = "RmnNextSteps",
            possibleTypes = listOf(
                "RmnNextSteps",
            )
        )
            .b(__onRmnNextSteps)
            .a(),
        CompiledFragment.Builder(
            typeCondition = "RmnAgentActivity",
            possibleTypes = listOf(
                "RmnAgentActivity",
            )
        )
            .b(__onRmnAgentActivity)
            .a(),
        CompiledFragment.Builder(
            typeCondition = "RmnPickUp",
            possibleTypes = listOf(
                "RmnPickUp",
            )
        )
            .b(__onRmnPickUp)
            .a(),
        CompiledFragment.Builder(
            typeCondition = "RmnListingUpdates",
            possibleTypes = listOf(
                "RmnListingUpdates",
            )
        )
            .b(__onRmnListingUpdates)
            .a(),
        CompiledFragment.Builder(
            typeCondition = "RmnLegacyFeedSection",
            possibleTypes = listOf(
                "RmnLegacyFeedSection",
            )
        )
            .b(__onRmnLegacyFeedSection)
            .a(),
    )

    /**
     * The connection's id and status are fetched with its feed, so one response carries both the
     * connection state and its sections. The feed list must be declared above this one.
     */
    private val __rmn_agent_connection = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        )
            .c(),
        CompiledField.Builder(
            name = "status",
            type = CompiledGraphQL.b(RmnConnectionStatus.type)
        )
            .c(),
        CompiledField.Builder(
            name = "rmn_for_you_feed",
            type = CompiledGraphQL.b(CompiledGraphQL.a(CompiledGraphQL.b(FeedSection.type)))
        )
            .e(__rmn_for_you_feed)
            .c(),
    )

    /**
     * Each historical trend point pairs a month and year with a median listing price.
     */
    private val __historical_trends = listOf(
        CompiledField.Builder(
            name = "home_median_listing_price",
            type = GraphQLFloat.type
        )
            .c(),
        CompiledField.Builder(
            name = "month",
            type = GraphQLInt.type
        )
            .c(),
        CompiledField.Builder(
            name = "year",
            type = GraphQLInt.type
        )
            .c(),
    )

    /**
     * Current median price and snippet, followed by the historical trend points from the list
     * above.
     */
    private val __market_trends = listOf(
        CompiledField.Builder(
            name = "home_median_listing_price",
            type = GraphQLFloat.type
        )
            .c(),
        CompiledField.Builder(
            name = "snippet",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "historical_trends",
            type = CompiledGraphQL.a(ForYouHistoricalTrend.type)
        )
            .e(__historical_trends)
            .c(),
    )

    /**
     * School stats give a count and a rating range between rating_min and rating_max.
     */
    private val __schools = listOf(
        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type
        )
            .c(),
        CompiledField.Builder(
            name = "rating_max",
            type = GraphQLInt.type
        )
            .c(),
        CompiledField.Builder(
            name = "rating_min",
            type = GraphQLInt.type
        )
            .c(),
    )

    /**
     * Per-neighborhood stats, including a GeoJSON boundary and the nested school stats.
     */
    private val __results = listOf(
        CompiledField.Builder(
            name = "boundary",
            type = GeoJSON.type
        )
            .c(),
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "for_sale_count",
            type = GraphQLInt.type
        )
            .c(),
        CompiledField.Builder(
            name = "home_median_days_on_market",
            type = GraphQLInt.type
        )
            .c(),
        CompiledField.Builder(
            name = "home_median_listing_price",
            type = GraphQLFloat.type
        )
            .c(),
        CompiledField.Builder(
            name = "neighborhood",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "schools",
            type = ForYouSchoolsStats.type
        )
            .e(__schools)
            .c(),
        CompiledField.Builder(
            name = "state_code",
            type = GraphQLString.type
        )
            .c(),
    )

    /**
     * Neighborhood stats are read from the results field of the list result.
     */
    private val __neighborhoods = listOf(
        CompiledField.Builder(
            name = "results",
            type = CompiledGraphQL.a(ForYouNeighborhoodStats.type)
        )
            .e(__results)
            .c(),
    )

    /**
     * Article fields. id is selected as a string here, not as an ID.
     */
    private val __articles = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "image",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "ios_link",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "pub_date",
            type = GraphQLString.type
        )
            .c(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        )
            .c(),
    )

    /**
     * News articles are read from the articles field of the result.
     */
    private val __news_articles = listOf(
        CompiledField.Builder(
            name = "articles",
            type = CompiledGraphQL.a(ForYouNewsArticle.type)
        )
            .e(__articles)
            .c(),
    )

    /**
     * Location-based content requested beside the agent connection. It is built from market
     * trends, neighborhood stats and news articles, each with its own selection list above.
     */
    private val __for_you_feeds_location_fallback = listOf(
        CompiledField.Builder(
            name = "market_trends",
            type = ForYouMarketTrendStats.type
        )
            .e(__market_trends)
            .c(),
        CompiledField.Builder(
            name = "neighborhoods",
            type = ForYouNeighborhoodStatsListResult.type
        )
            .e(__neighborhoods)
            .c(),
        CompiledField.Builder(
            name = "news_articles",
            type = ForYouNewsArticlesResult.type
        )
            .e(__news_articles)
            .c(),
    )

    /**
     * Both root fields are requested in the same operation. Their argument values come from the
     * variables named "rmnAgentConnectionId" and "query". Those strings must stay in step with the
     * variable names the operation declares.
     */
    public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "rmn_agent_connection",
            type = CompiledGraphQL.b(RmnAgentConnection.type)
        )
            .b(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("rmnAgentConnectionId")
                    )
                        .a(),
                )
            )
            .e(__rmn_agent_connection)
            .c(),
        CompiledField.Builder(
            name = "for_you_feeds_location_fallback",
            type = ForYouSearchResult.type
        )
            .b(
                listOf(
                    CompiledArgument.Builder(
                        name = "query",
                        value = CompiledVariable("query")
                    )
                        .a(),
                )
            )
            .e(__for_you_feeds_location_fallback)
            .c(),
    )
}
