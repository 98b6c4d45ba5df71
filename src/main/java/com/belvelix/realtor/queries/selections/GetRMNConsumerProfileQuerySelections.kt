/*
 * Declares the small field tree for reading the consumer's profile: the consumer, its nullable
 * profile, and four nullable string fields for name, phone and email. __root is the public entry,
 * and child lists are declared before their parents so they are initialized first.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.ConsumerProfile
import com.belvelix.realtor.type.GraphQLString

object GetRMNConsumerProfileQuerySelections {
    /**
     * All four profile fields are plain nullable GraphQL strings, so any of them may be missing
     * without failing the profile.
     */
    private val __profile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "first_name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "last_name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "phone_number",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "email_address",
            type = GraphQLString.type
        ).build()
    )

    private val __consumer: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "profile",
            type = ConsumerProfile.type
        ).selections(__profile).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "consumer",
            type = Consumer.type
        ).selections(__consumer).build()
    )
}
