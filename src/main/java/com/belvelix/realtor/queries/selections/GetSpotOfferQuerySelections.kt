/*
 * Describes, as a fixed tree of compiled selections, which fields a GraphQL query reads: one
 * spot_offer field that takes a single "query" argument, and beneath it the opendoor object's
 * is_eligible flag and the value inside value_estimate. The tree is one static list, built when
 * the object is first used, that Apollo's runtime can walk to learn which fields to expect under
 * each parent when it reads a response. The argument's values are not fixed here; they come from
 * the operation's variables at request time.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLFloat
import com.belvelix.realtor.type.OpendoorValue
import com.belvelix.realtor.type.OpendoorValueEstimate
import com.belvelix.realtor.type.SpotOffer

/**
 * The "query" argument is an input object whose property_id, user_data and source entries are each
 * bound by name to the variables propertId, userData and source. Each CompiledField pairs a field
 * name with its schema type. Only the object-typed fields (spot_offer, opendoor and
 * value_estimate) carry nested selections. The leaves are is_eligible, a Boolean, and value, a
 * Float.
 */
object GetSpotOfferQuerySelections {
    /**
     * spot_offer {
     *   opendoor {
     *     is_eligible
     *     value_estimate
     *       value
     *   }
     * }
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "spot_offer",
                    type = SpotOffer.type,
                ).arguments(
                    listOf(
                        CompiledArgument
                            .Builder(
                                "query",
                                mapOf(
                                    "property_id" to CompiledVariable("propertId"),
                                    "user_data" to CompiledVariable("userData"),
                                    "source" to CompiledVariable("source"),
                                ),
                            ).build(),
                    ),
                ).selections(
                    listOf(
                        CompiledField
                            .Builder(
                                name = "opendoor",
                                type = OpendoorValue.type,
                            ).selections(
                                listOf(
                                    CompiledField
                                        .Builder(
                                            name = "is_eligible",
                                            type = GraphQLBoolean.type,
                                        ).build(),
                                    CompiledField
                                        .Builder(
                                            name = "value_estimate",
                                            type = OpendoorValueEstimate.type,
                                        ).selections(
                                            listOf(
                                                CompiledField
                                                    .Builder(
                                                        name = "value",
                                                        type = GraphQLFloat.type,
                                                    ).build(),
                                            ),
                                        ).build(),
                                ),
                            ).build(),
                    ),
                ).build(),
        )
}
