/*
 * Declares the field tree for listing the RMN agent connections of the current consumer: the
 * consumer, then its rmn_agent_connections, then each connected agent with branding, avatar,
 * phones and broker. Private lists are nested selection sets joined to their parents through
 * selections(), with __root as the public entry. Declaration order runs from the leaves up to
 * __root because the object initializes its properties in sequence. No field takes an argument or
 * variable, so the tree is the same on every call.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.AgentAvatar
import com.belvelix.realtor.type.AgentBranding
import com.belvelix.realtor.type.AgentBrandingPhone
import com.belvelix.realtor.type.AgentBrokerage
import com.belvelix.realtor.type.Consumer
import com.belvelix.realtor.type.EmailAddress
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RmnAgent
import com.belvelix.realtor.type.RmnAgentConnection
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.URL

object GetRMNConsumerConnectionsQuerySelections {
    private val __avatar: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = URL.type
        ).build()
    )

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
     * phones is a nullable list with nullable elements; avatar and broker are nullable objects
     * with their own leaf selections.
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
     * Same agent fields as the single-connection query, with id listed first. The order within a
     * selection set does not change which fields are fetched.
     */
    private val __connected_agent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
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
            name = "connected_mls_source_id",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "email",
            type = EmailAddress.type
        ).build()
    )

    /**
     * id, status and connected_agent are all declared non-null for each connection.
     */
    private val __rmn_agent_connections: List<CompiledSelection> = listOf(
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
     * rmn_agent_connections has type [RmnAgentConnection!]!, so neither the list nor its elements
     * may be null. A consumer with no connections yields an empty list rather than null.
     */
    private val __consumer: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "rmn_agent_connections",
            type = RmnAgentConnection.type.notNull().list().notNull()
        ).selections(__rmn_agent_connections).build()
    )

    /**
     * consumer is nullable, so a null consumer ends the tree there and no connections are read.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "consumer",
            type = Consumer.type
        ).selections(__consumer).build()
    )
}
