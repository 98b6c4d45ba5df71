/*
 * Declares the field tree for fetching one RMN agent connection by id: the connection's id and
 * status, then the connected agent and that agent's branding, avatar, phones and broker. Each
 * private list is the selection set of one nested object field and is attached to its parent with
 * selections(); only __root is public. Lists are declared child before parent, since the object
 * initializes its properties in order. The branding subtree matches the one in
 * GetRMNConsumerConnectionsQuerySelections but is a separate private copy, so a schema change to
 * it must be made in both objects.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.AgentAvatar
import com.belvelix.realtor.type.AgentBranding
import com.belvelix.realtor.type.AgentBrandingPhone
import com.belvelix.realtor.type.AgentBrokerage
import com.belvelix.realtor.type.EmailAddress
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RmnAgent
import com.belvelix.realtor.type.RmnAgentConnection
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.URL

object GetRMNAgentConnectionQuerySelections {
    private val __avatar: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = URL.type
        ).build()
    )

    /**
     * Each phone entry has non-null type and value strings. The phones list itself, set in
     * __branding, is nullable and so are its elements.
     */
    private val __phones: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        ).build()
    )

    private val __broker: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "logo",
            type = URL.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build()
    )

    /**
     * phones uses list() without notNull(), giving [AgentBrandingPhone], so the whole list and any
     * element may be null. avatar and broker are nullable objects with their own leaf selections.
     */
    private val __branding: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "fullname",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "avatar",
            type = AgentAvatar.type
        ).selections(__avatar).build(),
        CompiledField.Builder(
            name = "phones",
            type = AgentBrandingPhone.type.list()
        ).selections(__phones).build(),
        CompiledField.Builder(
            name = "website",
            type = URL.type
        ).build(),
        CompiledField.Builder(
            name = "broker",
            type = AgentBrokerage.type
        ).selections(__broker).build()
    )

    /**
     * branding and id are the only non-null fields of the agent; the mls fields,
     * opt_out_advertising and email may each be null in the response.
     */
    private val __connected_agent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "branding",
            type = AgentBranding.type.notNull()
        ).selections(__branding).build(),
        CompiledField.Builder(
            name = "connected_mls_logo",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "opt_out_advertising",
            type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "connected_mls_source_id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "email",
            type = EmailAddress.type
        ).build()
    )

    /**
     * Every field of the connection is declared non-null, including connected_agent, so a returned
     * connection comes with an agent id and branding.
     */
    private val __rmn_agent_connection: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = RmnConnectionStatus.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "connected_agent",
            type = RmnAgent.type.notNull()
        ).selections(__connected_agent).build()
    )

    /**
     * rmn_agent_connection is non-null and takes its id argument from the operation variable id.
     * The cache keys the field by that value, so each connection id gets its own entry.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "rmn_agent_connection",
            type = RmnAgentConnection.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("id")
            ).build()
        )).selections(__rmn_agent_connection).build()
    )
}
