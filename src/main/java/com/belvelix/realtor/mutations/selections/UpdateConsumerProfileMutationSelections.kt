/*
 * Describes, as a tree of Apollo compiled fields, the response shape of a mutation that calls
 * consumer_profile_update with the operation's input variable and reads back four nullable string
 * fields of the returned ConsumerProfile. The private child list is referenced by the public root
 * list.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.ConsumerProfile
import com.belvelix.realtor.type.GraphQLString

object UpdateConsumerProfileMutationSelections {
    /**
     * Kotlin initializes object properties in declaration order, so this list must stay above
     * __root; if it were moved below, __root would read it before it is set.
     */
    private val __consumer_profile_update: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "first_name",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "last_name",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "email_address",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "phone_number",
            type = GraphQLString.type
        )
        .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "consumer_profile_update",
            type = ConsumerProfile.type
        )
        .arguments(listOf(
          CompiledArgument.Builder("input", CompiledVariable("input")).build()
        ))
        .selections(__consumer_profile_update)
        .build()
    )
}
