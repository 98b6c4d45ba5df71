/*
 * Describes, in Apollo compiled form, the fields a query fetches for one home chosen by the
 * property_id variable. These are identifiers and price data, photo links, the address under
 * location, the physical description, and the list of current value estimates with their sources.
 * The root home field is nullable, so the declared type lets the whole home come back as null.
 * Child selection lists are attached through selections() and are declared before their parents,
 * because Kotlin runs object property initializers in source order.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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

object GetClaimedHomesFactsQuerySelections {
    private val __photos: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "href", type = GraphQLString.type).build()
    )

    private val __address: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "line", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "city", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "state_code", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "postal_code", type = GraphQLString.type).build()
    )

    private val __location: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "address", type = HomeAddress.type).selections(__address).build()
    )

    /**
     * All eighteen description fields are nullable scalars without selections, so each may be
     * absent on its own. Bed, garage and bath-part counts use Int, while bath totals and
     * square-footage values use Float.
     */
    private val __description: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "baths", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "baths_min", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "baths_max", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "baths_full", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "baths_half", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "baths_3qtr", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "baths_consolidated", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "beds", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "beds_min", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "beds_max", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "sqft", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "lot_sqft", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "sqft_min", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "sqft_max", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "type", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "year_built", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "garage", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "garage_type", type = GraphQLString.type).build()
    )

    private val __source: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "type", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "name", type = GraphQLString.type).build()
    )

    /**
     * Each estimate entry names its source through a nested object and carries an Int estimate
     * plus an isbest_homevalue flag, all of them nullable.
     */
    private val __current_values: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "source", type = EstimateSource.type).selections(__source).build(),
        CompiledField.Builder(name = "estimate", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "isbest_homevalue", type = GraphQLBoolean.type).build()
    )

    /**
     * current_values is [LatestEstimate]: list() without any notNull() leaves both the list and
     * its entries nullable. Code that reads it must therefore allow a null list, an empty list and
     * null elements.
     */
    private val __estimates: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "current_values",
            type = LatestEstimate.type.list()
        ).selections(__current_values).build()
    )

    /**
     * property_id is the only non-null field in this set. photos passes https as the literal true
     * rather than through a variable, so that argument is the same for every execution of the
     * query.
     */
    private val __home: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "property_id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "price_per_sqft", type = GraphQLFloat.type).build(),
        CompiledField.Builder(name = "status", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "last_sold_date", type = DateTime.type).build(),
        CompiledField.Builder(name = "photos", type = HomePhoto.type.list())
            .arguments(listOf(CompiledArgument.Builder("https", true).build()))
            .selections(__photos).build(),
        CompiledField.Builder(name = "location", type = HomeLocation.type).selections(__location).build(),
        CompiledField.Builder(name = "description", type = HomeDescription.type).selections(__description).build(),
        CompiledField.Builder(name = "estimates", type = HomeEstimates.type).selections(__estimates).build()
    )

    /**
     * The property_id argument is read from the operation variable of that name each time the
     * query runs.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "home", type = Home.type)
            .arguments(listOf(CompiledArgument.Builder("property_id", CompiledVariable("property_id")).build()))
            .selections(__home).build()
    )
}
