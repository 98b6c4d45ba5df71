/*
 * Describes the selection tree of an agent branding query in Apollo compiled form: a non-null
 * agent_branding root takes one agent_branding_input variable and yields a non-null branding
 * object, which fans out into office, ratings, listing statistics and avatar sub-selections. Each
 * private list is the field set of one object and is linked to its parent through selections().
 * Each list is declared before the list that uses it, because object properties are initialized in
 * source order.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.AgentAvatar
import com.belvelix.realtor.type.AgentBranding
import com.belvelix.realtor.type.AgentBrandingResponse
import com.belvelix.realtor.type.AgentListingStatistics
import com.belvelix.realtor.type.AgentListingStatisticsCombined
import com.belvelix.realtor.type.AgentListingStatisticsSold
import com.belvelix.realtor.type.AgentOffice
import com.belvelix.realtor.type.AgentRatingsReviews
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.URL

object GetAgentBrandingQuerySelections {
    private val __office: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "name", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "logo", type = URL.type).build()
    )

    /**
     * Only reviews_count is declared non-null, so the types allow a reviews_count of 0 next to a
     * null average_rating and stars_count.
     */
    private val __ratings_reviews: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "average_rating", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "stars_count", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "reviews_count", type = GraphQLInt.type.notNull()).build()
    )

    private val __combined_annual: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "max_formatted", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "min_formatted", type = GraphQLString.type).build()
    )

    private val __recently_sold_annual: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "count", type = GraphQLInt.type).build()
    )

    /**
     * Both nested statistics objects are nullable, so either block can be absent independently of
     * the other.
     */
    private val __listing_stats: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "combined_annual",
            type = AgentListingStatisticsCombined.type
        ).selections(__combined_annual).build(),
        CompiledField.Builder(
            name = "recently_sold_annual",
            type = AgentListingStatisticsSold.type
        ).selections(__recently_sold_annual).build()
    )

    private val __avatar: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "initials", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "url", type = URL.type).build()
    )

    /**
     * Flat string, URL and boolean fields sit beside four nested objects, and only the nested ones
     * carry their own selections().
     */
    private val __branding: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "fullname", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "office", type = AgentOffice.type).selections(__office).build(),
        CompiledField.Builder(name = "ratings_reviews", type = AgentRatingsReviews.type).selections(__ratings_reviews).build(),
        CompiledField.Builder(name = "listing_stats", type = AgentListingStatistics.type).selections(__listing_stats).build(),
        CompiledField.Builder(name = "avatar", type = AgentAvatar.type).selections(__avatar).build(),
        CompiledField.Builder(name = "profile_url", type = URL.type).build(),
        CompiledField.Builder(name = "has_rps", type = GraphQLBoolean.type).build()
    )

    /**
     * branding is declared non-null, unlike every field inside it, so consumers can rely on the
     * object being there but must null-check each of its members.
     */
    private val __agent_branding: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "branding", type = AgentBranding.type.notNull()).selections(__branding).build()
    )

    /**
     * The agent_branding_input argument is bound to the operation variable of the same name, so
     * its value is taken from the variables supplied each time the query runs.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "agent_branding", type = AgentBrandingResponse.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("agent_branding_input", CompiledVariable("agent_branding_input")).build()))
            .selections(__agent_branding).build()
    )
}
