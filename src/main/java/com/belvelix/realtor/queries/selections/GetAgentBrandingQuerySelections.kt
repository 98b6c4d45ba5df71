package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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

/**
 * Selection tree rooted at agent_branding. As in the other selection objects, nested lists are
 * declared before the lists that use them because object properties initialize top to bottom.
 */
object GetAgentBrandingQuerySelections {
    private val __office: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "name", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "logo", type = URL.type).c()
    )

    /**
     * reviews_count is the only field here wrapped with CompiledGraphQL.b, unlike the two float
     * fields beside it.
     */
    private val __ratings_reviews: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "average_rating", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "stars_count", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "reviews_count", type = CompiledGraphQL.b(GraphQLInt.type)).c()
    )

    private val __combined_annual: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "max_formatted", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "min_formatted", type = GraphQLString.type).c()
    )

    private val __recently_sold_annual: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "count", type = GraphQLInt.type).c()
    )

    /**
     * listing_stats only groups two sub-objects, each with its own selection list. A new statistic
     * goes into __combined_annual or __recently_sold_annual, not here.
     */
    private val __listing_stats: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "combined_annual",
            type = AgentListingStatisticsCombined.type
        ).e(__combined_annual).c(),
        CompiledField.Builder(
            name = "recently_sold_annual",
            type = AgentListingStatisticsSold.type
        ).e(__recently_sold_annual).c()
    )

    private val __avatar: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "initials", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "url", type = URL.type).c()
    )

    private val __branding: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "fullname", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "office", type = AgentOffice.type).e(__office).c(),
        CompiledField.Builder(name = "ratings_reviews", type = AgentRatingsReviews.type).e(__ratings_reviews).c(),
        CompiledField.Builder(name = "listing_stats", type = AgentListingStatistics.type).e(__listing_stats).c(),
        CompiledField.Builder(name = "avatar", type = AgentAvatar.type).e(__avatar).c(),
        CompiledField.Builder(name = "profile_url", type = URL.type).c(),
        CompiledField.Builder(name = "has_rps", type = GraphQLBoolean.type).c()
    )

    private val __agent_branding: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "branding", type = CompiledGraphQL.b(AgentBranding.type)).e(__branding).c()
    )

    /**
     * The only input this query passes is the single variable agent_branding_input. No other
     * argument reaches agent_branding, so the operation must declare a variable with exactly that
     * name.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "agent_branding", type = CompiledGraphQL.b(AgentBrandingResponse.type))
            .b(listOf(CompiledArgument.Builder("agent_branding_input", CompiledVariable("agent_branding_input")).a()))
            .e(__agent_branding).c()
    )
}
