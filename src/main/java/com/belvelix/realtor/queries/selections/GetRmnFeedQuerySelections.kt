/*
 * Declares, as static data, the field tree of a GraphQL query that fetches an agent connection
 * with its sectioned feed and, alongside it, a location-based fallback of market trends,
 * neighborhood stats and news. Each private list holds the selections for one object type and is
 * passed by `.selections(...)` into the field of its parent, so the leaf lists are built first and
 * `__root` last. The feed list is polymorphic: a `__typename` field plus one type-conditioned
 * fragment per section kind decide which fields apply to each entry. Only `__root` is public, and
 * the two variables it names, `rmnAgentConnectionId` and `query`, must be supplied by the
 * operation when it runs.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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
 * Property initializers in this object run top to bottom, so each child list sits above the list
 * that nests it; reordering them would make a parent reference a property before that property is
 * initialized.
 */
object GetRmnFeedQuerySelections {
    /**
     * Selections for each button of a next-steps tile. `id`, `label` and `value` are non-null,
     * while `type` is a nullable RmnButtonAction, so a button may come back with no action type
     * and still parse.
     */
    private val __buttons = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "label",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = RmnButtonAction.type
        )
            .build(),
    )

    /**
     * One tile inside a next-steps section. `buttons` is typed `[RmnButton!]!`: the list and each
     * of its elements are non-null, though the list may still be empty, and each element is read
     * with `__buttons`.
     */
    private val __next_step_tile = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "blurb",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "icon",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "buttons",
            type = RmnButton.type.notNull().list().notNull()
        )
            .selections(__buttons)
            .build(),
    )

    /**
     * Fields read when a feed entry's `__typename` is RmnNextSteps. `id` and `title` are non-null
     * while `subtitle` may be null; the same id/title/subtitle triple opens all five section
     * fragments below, and `next_step_tile` nests `__next_step_tile`.
     */
    private val __onRmnNextSteps = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "next_step_tile",
            type = RmnNextStepsTile.type.notNull().list().notNull()
        )
            .selections(__next_step_tile)
            .build(),
    )

    /**
     * Listings attached to an agent activity select only `property_id`. The alert home in `__home`
     * uses the same SearchHome type but reads many more fields, so the two places return different
     * shapes of the same type.
     */
    private val __listings = listOf(
        CompiledField.Builder(
            name = "property_id",
            type = GraphQLID.type.notNull()
        )
            .build(),
    )

    /**
     * One agent activity. Only `blurb` and `listings` are non-null; `timestamp` (a DateTimeISO
     * scalar), `type`, `note` and `collection_id` may each be absent, so an activity with no note
     * and no collection still parses.
     */
    private val __rmn_agent_activities = listOf(
        CompiledField.Builder(
            name = "blurb",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "timestamp",
            type = DateTimeISO.type
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = RmnAgentActivityTypes.type
        )
            .build(),
        CompiledField.Builder(
            name = "listings",
            type = SearchHome.type.notNull().list().notNull()
        )
            .selections(__listings)
            .build(),
        CompiledField.Builder(
            name = "note",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "collection_id",
            type = GraphQLID.type
        )
            .build(),
    )

    /**
     * Wraps the activity list in an intermediate RmnAgentActivityList object, so the path from a
     * feed entry to one activity is agent_activity, then rmn_agent_activities, then the element.
     */
    private val __agent_activity = listOf(
        CompiledField.Builder(
            name = "rmn_agent_activities",
            type = RmnAgentActivityTile.type.notNull().list().notNull()
        )
            .selections(__rmn_agent_activities)
            .build(),
    )

    /**
     * Fields for feed entries whose `__typename` is RmnAgentActivity; unlike the other sections'
     * nested fields, `agent_activity` is a single non-null object, not a list.
     */
    private val __onRmnAgentActivity = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "agent_activity",
            type = RmnAgentActivityList.type.notNull()
        )
            .selections(__agent_activity)
            .build(),
    )

    /**
     * Fields for RmnPickUp entries. This section selects no nested objects: `saved_search_ids`,
     * `collection_ids` and `recent_comments` are all non-null lists of non-null ids, so each
     * resolves to a plain list of identifiers, such as [] or ["a", "b"].
     */
    private val __onRmnPickUp = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "saved_search_ids",
            type = GraphQLID.type.notNull().list().notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "collection_ids",
            type = GraphQLID.type.notNull().list().notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "recent_comments",
            type = GraphQLID.type.notNull().list().notNull()
        )
            .build(),
    )

    /**
     * Photo of an alerted home; only `href` is read, and it is nullable, as is the `primary_photo`
     * field that holds it.
     */
    private val __primary_photo = listOf(
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type
        )
            .build(),
    )

    /**
     * Open-house entries of a home. Every field here is nullable, and the `open_houses` field that
     * uses this list is typed `[HomeOpenHouse]`, so the list itself and any entry in it may also
     * be null.
     */
    private val __open_houses = listOf(
        CompiledField.Builder(
            name = "start_date",
            type = DateTime.type
        )
            .build(),
        CompiledField.Builder(
            name = "end_date",
            type = DateTime.type
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "time_zone",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "dst",
            type = GraphQLBoolean.type
        )
            .build(),
    )

    /**
     * Size summary of an alerted home. `sqft` and `baths` are floats and `beds` is an int, so a
     * value such as 2.5 baths is representable while beds is a whole number; all three may be
     * null.
     */
    private val __description1 = listOf(
        CompiledField.Builder(
            name = "sqft",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "beds",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "baths",
            type = GraphQLFloat.type
        )
            .build(),
    )

    /**
     * Postal address parts of a home; all twelve are nullable strings. `line` is read together
     * with the separate street parts, so both a single address line and its components come back
     * in the same response.
     */
    private val __address = listOf(
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "country",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "line",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "postal_code",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "state_code",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "state",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "street_direction",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "street_name",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "street_number",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "street_post_direction",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "street_suffix",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "unit",
            type = GraphQLString.type
        )
            .build(),
    )

    /**
     * Location of a home, which here carries only its address; both `location` and `address` are
     * nullable objects, so a home may have neither.
     */
    private val __location = listOf(
        CompiledField.Builder(
            name = "address",
            type = SearchHomeAddress.type
        )
            .selections(__address)
            .build(),
    )

    /**
     * Full listing view used for the home of an alert. Only `property_id` is non-null; price,
     * dates, photo, open houses, description and location may each be missing.
     * `price_reduced_amount` and `price_reduced_date` are read alongside `list_price`, so a
     * reduction arrives together with its date.
     */
    private val __home = listOf(
        CompiledField.Builder(
            name = "property_id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "listing_id",
            type = GraphQLID.type
        )
            .build(),
        CompiledField.Builder(
            name = "status",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "href",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "list_price",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "list_date",
            type = DateTime.type
        )
            .build(),
        CompiledField.Builder(
            name = "last_update_date",
            type = DateTime.type
        )
            .build(),
        CompiledField.Builder(
            name = "price_reduced_amount",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "price_reduced_date",
            type = DateTime.type
        )
            .build(),
        CompiledField.Builder(
            name = "primary_photo",
            type = HomePhoto.type
        )
            .selections(__primary_photo)
            .build(),
        CompiledField.Builder(
            name = "open_houses",
            type = HomeOpenHouse.type.list()
        )
            .selections(__open_houses)
            .build(),
        CompiledField.Builder(
            name = "last_update_date",
            type = DateTime.type
        )
            .build(),
        CompiledField.Builder(
            name = "description",
            type = SearchHomeDescription.type
        )
            .selections(__description1)
            .build(),
        CompiledField.Builder(
            name = "location",
            type = SearchHomeLocation.type
        )
            .selections(__location)
            .build(),
    )

    /**
     * One listing alert. `id`, `property_id`, `listing_id` and `status` are non-null, so an alert
     * always names its property and listing even when the nested `home` object is null;
     * `price_change` is a separate nullable float.
     */
    private val __alerts = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "property_id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "listing_id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "created_date",
            type = DateTime.type
        )
            .build(),
        CompiledField.Builder(
            name = "status",
            type = AlertPropertyStatus.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "match_condition",
            type = AlertMatch.type
        )
            .build(),
        CompiledField.Builder(
            name = "type",
            type = AlertType.type
        )
            .build(),
        CompiledField.Builder(
            name = "home",
            type = SearchHome.type
        )
            .selections(__home)
            .build(),
        CompiledField.Builder(
            name = "price_change",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "source_id",
            type = GraphQLID.type
        )
            .build(),
    )

    /**
     * Fields for RmnListingUpdates entries. `alerts` is `[RmnAlert!]!`, so each such section
     * carries a non-null list of alerts, possibly empty, with each alert read through `__alerts`.
     */
    private val __onRmnListingUpdates = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "alerts",
            type = RmnAlert.type.notNull().list().notNull()
        )
            .selections(__alerts)
            .build(),
    )

    /**
     * Fields for RmnLegacyFeedSection entries. Besides the shared id/title/subtitle it reads only
     * `legacy_section_name`, a nullable RmnLegacyFeedSectionName value, and no nested objects.
     */
    private val __onRmnLegacyFeedSection = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "legacy_section_name",
            type = RmnLegacyFeedSectionName.type
        )
            .build(),
    )

    /**
     * Selections for each entry of the feed, whose declared type is FeedSection. The non-null
     * `__typename` is read, and each fragment applies only when that name is in its
     * `possibleTypes`, which here holds just its own type condition. Example: an entry with
     * `__typename` "RmnPickUp" gets `__typename` plus the `__onRmnPickUp` fields, and the other
     * four fragments are skipped. An entry whose typename matches none of the five yields only
     * `__typename`.
     */
    private val __rmn_for_you_feed = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "RmnNextSteps",
            possibleTypes = listOf(
                "RmnNextSteps",
            )
        )
            .selections(__onRmnNextSteps)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "RmnAgentActivity",
            possibleTypes = listOf(
                "RmnAgentActivity",
            )
        )
            .selections(__onRmnAgentActivity)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "RmnPickUp",
            possibleTypes = listOf(
                "RmnPickUp",
            )
        )
            .selections(__onRmnPickUp)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "RmnListingUpdates",
            possibleTypes = listOf(
                "RmnListingUpdates",
            )
        )
            .selections(__onRmnListingUpdates)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "RmnLegacyFeedSection",
            possibleTypes = listOf(
                "RmnLegacyFeedSection",
            )
        )
            .selections(__onRmnLegacyFeedSection)
            .build(),
    )

    /**
     * Body of the agent connection. `status` is a non-null RmnConnectionStatus, and
     * `rmn_for_you_feed` is `[FeedSection!]!`, so the feed is always a list, possibly empty, of
     * entries that are read with `__rmn_for_you_feed`.
     */
    private val __rmn_agent_connection = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "status",
            type = RmnConnectionStatus.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "rmn_for_you_feed",
            type = FeedSection.type.notNull().list().notNull()
        )
            .selections(__rmn_for_you_feed)
            .build(),
    )

    /**
     * One point of a market's price history: the median listing price, with its month and its year
     * given as separate nullable ints rather than as one date value.
     */
    private val __historical_trends = listOf(
        CompiledField.Builder(
            name = "home_median_listing_price",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "month",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "year",
            type = GraphQLInt.type
        )
            .build(),
    )

    /**
     * Market trends of the fallback location: a current median listing price, a text `snippet`,
     * and `historical_trends` typed `[ForYouHistoricalTrend]`, where both the list and each point
     * in it may be null.
     */
    private val __market_trends = listOf(
        CompiledField.Builder(
            name = "home_median_listing_price",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "snippet",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "historical_trends",
            type = ForYouHistoricalTrend.type.list()
        )
            .selections(__historical_trends)
            .build(),
    )

    /**
     * School statistics of a neighborhood: a count and the lowest and highest rating, all three
     * nullable ints.
     */
    private val __schools = listOf(
        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "rating_max",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "rating_min",
            type = GraphQLInt.type
        )
            .build(),
    )

    /**
     * One neighborhood's stats. `boundary` uses the GeoJSON scalar and has no sub-selection, so
     * the shape comes back as one scalar value rather than as selected fields; the other fields
     * are counts, a median price, median days on market and nested school stats.
     */
    private val __results = listOf(
        CompiledField.Builder(
            name = "boundary",
            type = GeoJSON.type
        )
            .build(),
        CompiledField.Builder(
            name = "city",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "for_sale_count",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "home_median_days_on_market",
            type = GraphQLInt.type
        )
            .build(),
        CompiledField.Builder(
            name = "home_median_listing_price",
            type = GraphQLFloat.type
        )
            .build(),
        CompiledField.Builder(
            name = "neighborhood",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "schools",
            type = ForYouSchoolsStats.type
        )
            .selections(__schools)
            .build(),
        CompiledField.Builder(
            name = "state_code",
            type = GraphQLString.type
        )
            .build(),
    )

    /**
     * Wrapper object whose `results` list is `[ForYouNeighborhoodStats]`, nullable at both levels.
     */
    private val __neighborhoods = listOf(
        CompiledField.Builder(
            name = "results",
            type = ForYouNeighborhoodStats.type.list()
        )
            .selections(__results)
            .build(),
    )

    /**
     * One news article. All five fields are nullable strings, including `id` and `pub_date`, which
     * is read as plain text rather than through a date scalar; `ios_link` is the only link field
     * selected.
     */
    private val __articles = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "image",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "ios_link",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "pub_date",
            type = GraphQLString.type
        )
            .build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        )
            .build(),
    )

    /**
     * Wrapper whose `articles` list is `[ForYouNewsArticle]`, nullable at both levels.
     */
    private val __news_articles = listOf(
        CompiledField.Builder(
            name = "articles",
            type = ForYouNewsArticle.type.list()
        )
            .selections(__articles)
            .build(),
    )

    /**
     * Body of the location fallback: three nullable objects, market trends, neighborhoods and news
     * articles, each nesting the lists declared above it.
     */
    private val __for_you_feeds_location_fallback = listOf(
        CompiledField.Builder(
            name = "market_trends",
            type = ForYouMarketTrendStats.type
        )
            .selections(__market_trends)
            .build(),
        CompiledField.Builder(
            name = "neighborhoods",
            type = ForYouNeighborhoodStatsListResult.type
        )
            .selections(__neighborhoods)
            .build(),
        CompiledField.Builder(
            name = "news_articles",
            type = ForYouNewsArticlesResult.type
        )
            .selections(__news_articles)
            .build(),
    )

    /**
     * Top of the tree, and the only member other code can read. It selects two root fields side by
     * side. `rmn_agent_connection` is non-null and takes its `id` argument from the operation
     * variable `rmnAgentConnectionId`; `for_you_feeds_location_fallback` is nullable and takes
     * `query` from the variable of that name. Variables are referenced by name, not by value, so
     * the same tree serves every call and each value is bound when the operation runs; these names
     * must match the variables the operation declares.
     */
    public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "rmn_agent_connection",
            type = RmnAgentConnection.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "id",
                        value = CompiledVariable("rmnAgentConnectionId")
                    )
                        .build(),
                )
            )
            .selections(__rmn_agent_connection)
            .build(),
        CompiledField.Builder(
            name = "for_you_feeds_location_fallback",
            type = ForYouSearchResult.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "query",
                        value = CompiledVariable("query")
                    )
                        .build(),
                )
            )
            .selections(__for_you_feeds_location_fallback)
            .build(),
    )
}
