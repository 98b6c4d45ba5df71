/*
 * Describes, as Apollo compiled selections, a query for the nullable claimed_properties result: a
 * non-null total count and a list of claimed properties, each with a non-null href and
 * property_id.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.ClaimedPropertiesResult
import com.belvelix.realtor.type.ClaimedProperty
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString

object GetClaimedPropertiesQuerySelections {
    private val __claimed_properties_list: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "href", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "property_id", type = GraphQLID.type.notNull()).build()
    )

    /**
     * claimed_properties_list is [ClaimedProperty!]!, so it can be empty but never null or hold
     * null entries. total is fetched as its own field rather than taken from the list's size.
     */
    private val __claimed_properties: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "total", type = GraphQLInt.type.notNull()).build(),
        CompiledField.Builder(
            name = "claimed_properties_list",
            type = ClaimedProperty.type.notNull().list().notNull()
        ).selections(__claimed_properties_list).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "claimed_properties", type = ClaimedPropertiesResult.type).selections(__claimed_properties).build()
    )
}
