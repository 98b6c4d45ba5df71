package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.EstimateSource
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.Home
import com.belvelix.realtor.type.HomeAddress
import com.belvelix.realtor.type.HomeDescription
import com.belvelix.realtor.type.HomeEstimates
import com.belvelix.realtor.type.HomeLocation
import com.belvelix.realtor.type.HomePhoto
import com.belvelix.realtor.type.LatestEstimate

/**
 * Selection tree for one home looked up by property_id. Child lists precede their parents for the
 * same initialization-order reason as the other selection objects.
 */
object GetClaimedHomesFactsQuerySelections {
    private val __photos: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "href", type = GraphQLString.type).c()
    )

    private val __address: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "line", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "city", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "state_code", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "postal_code", type = GraphQLString.type).c()
    )

    private val __location: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "address", type = HomeAddress.type).e(__address).c()
    )

    /**
     * The types differ within groups. baths, baths_min and baths_max are floats while baths_full,
     * baths_half and baths_3qtr are integers. beds fields are integers, and all sqft fields are
     * floats.
     */
    private val __description: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "baths", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "baths_min", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "baths_max", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "baths_full", type = GraphQLInt.type).c(),
        CompiledField.Builder(name = "baths_half", type = GraphQLInt.type).c(),
        CompiledField.Builder(name = "baths_3qtr", type = GraphQLInt.type).c(),
        CompiledField.Builder(name = "baths_consolidated", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "beds", type = GraphQLInt.type).c(),
        CompiledField.Builder(name = "beds_min", type = GraphQLInt.type).c(),
        CompiledField.Builder(name = "beds_max", type = GraphQLInt.type).c(),
        CompiledField.Builder(name = "sqft", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "lot_sqft", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "sqft_min", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "sqft_max", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "type", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "year_built", type = GraphQLInt.type).c(),
        CompiledField.Builder(name = "garage", type = GraphQLInt.type).c(),
        CompiledField.Builder(name = "garage_type", type = GraphQLString.type).c()
    )

    private val __source: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "type", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "name", type = GraphQLString.type).c()
    )

    /**
     * Each current_values entry carries its own source object and estimate, along with
     * isbest_homevalue.
     */
    private val __current_values: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "source", type = EstimateSource.type).e(__source).c(),
        CompiledField.Builder(name = "estimate", type = GraphQLInt.type).c(),
        CompiledField.Builder(name = "isbest_homevalue", type = GraphQLBoolean.type).c()
    )

    /**
     * current_values is a list, and __current_values is applied to each element.
     */
    private val __estimates: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "current_values",
            type = CompiledGraphQL.a(LatestEstimate.type)
        ).e(__current_values).c()
    )

    /**
     * photos passes the literal https = true rather than a variable, so every run of this query
     * sends the same value. Making it caller-controlled means switching to a CompiledVariable and
     * declaring a matching operation variable.
     */
    private val __home: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "property_id", type = CompiledGraphQL.b(GraphQLID.type)).c(),
        CompiledField.Builder(name = "price_per_sqft", type = GraphQLFloat.type).c(),
        CompiledField.Builder(name = "status", type = GraphQLString.type).c(),
        CompiledField.Builder(name = "last_sold_date", type = DateTime.type).c(),
        CompiledField.Builder(name = "photos", type = CompiledGraphQL.a(HomePhoto.type))
            .b(listOf(CompiledArgument.Builder("https", true).a()))
            .e(__photos).c(),
        CompiledField.Builder(name = "location", type = HomeLocation.type).e(__location).c(),
        CompiledField.Builder(name = "description", type = HomeDescription.type).e(__description).c(),
        CompiledField.Builder(name = "estimates", type = HomeEstimates.type).e(__estimates).c()
    )

    /**
     * property_id is the only variable this query reads, so it must match the name declared by the
     * operation.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "home", type = Home.type)
            .b(listOf(CompiledArgument.Builder("property_id", CompiledVariable("property_id")).a()))
            .e(__home).c()
    )
}
