/*
 * Describes, as Apollo compiled selections, the field tree a referral lookup asks for: consumer,
 * then referral_lead filtered by the email and phone_number variables, then its assignments, each
 * with an agent and that agent's broker. Each private list is the field set of one object level
 * and is attached to its parent field through selections(), so the nesting of the lists mirrors
 * the nesting of the response. Kotlin runs object property initializers top to bottom, so every
 * child list is declared above the list that uses it.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.ReferralAgent
import com.belvelix.realtor.type.ReferralAssignment
import com.belvelix.realtor.type.ReferralBroker
import com.belvelix.realtor.type.ReferralLead

/**
 * Holds only read-only lists built once, on first access to the object; __root is the one public
 * entry, and the other lists are reached only through it.
 */
object GetAgentAssignedQuerySelections {
    private val __broker: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "name", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "email", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "phone", type = GraphQLString.type).build()
    )

    private val __agent: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "broker", type = ReferralBroker.type.notNull()).selections(__broker).build(),
        CompiledField.Builder(name = "name", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "email", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "phone", type = GraphQLString.type).build()
    )

    private val __assignments: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "agent", type = ReferralAgent.type.notNull()).selections(__agent).build(),
        CompiledField.Builder(name = "active", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "created_at", type = DateTime.type).build(),
        CompiledField.Builder(name = "updated_at", type = DateTime.type).build()
    )

    /**
     * assignments is typed [ReferralAssignment!]!: notNull() before list() makes each element
     * non-null, and the outer notNull() makes the list itself non-null, so an empty list fits the
     * type but a null list or a null entry does not.
     */
    private val __referral_lead: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(
            name = "assignments",
            type = ReferralAssignment.type.notNull().list().notNull()
        ).selections(__assignments).build(),
        CompiledField.Builder(name = "created_at", type = DateTime.type).build(),
        CompiledField.Builder(name = "updated_at", type = DateTime.type).build()
    )

    /**
     * CompiledVariable names an operation variable instead of a fixed value, so the email and
     * phone_number values come from the variables sent with each query, and these names must match
     * the variables the operation declares.
     */
    private val __consumer: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "referral_lead", type = ReferralLead.type)
            .arguments(
                listOf(
                CompiledArgument.Builder("email", CompiledVariable("email")).build(),
                CompiledArgument.Builder("phone_number", CompiledVariable("phone_number")).build()
                )
            )
            .selections(__referral_lead).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "consumer", type = Consumer.type).selections(__consumer).build()
    )
}
