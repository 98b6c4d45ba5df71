/*
 * Describes the nested selection tree for a mutation that calls rmn_update_agent_connection and
 * reads back a message plus the updated agent connection. The tree runs from the root to
 * rmn_agent_connection, then connected_agent, then branding, which branches into avatar, phones
 * and broker. Each level is a private list referenced by its parent, so the lists are declared
 * leaf first and __root last. Kotlin initializes object properties in that order, so a parent
 * placed above its child would read the child before it is set.
 */
package com.belvelix.realtor.mutations.selections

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
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RmnAgent
import com.belvelix.realtor.type.RmnAgentConnection
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.RmnUpdateAgentConnectionResponse
import com.belvelix.realtor.type.URL

object UpdateRmnAgentConnectionStatusMutationSelections {
    private val __avatar: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = URL.type
        )
        .build()
    )

    /**
     * phones is a nullable list of nullable AgentBrandingPhone objects, yet within each present
     * phone both type and value are non-null strings.
     */
    private val __phones: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "value",
            type = GraphQLString.type.notNull()
        )
        .build()
    )

    /**
     * Both broker fields are nullable, and logo uses the URL scalar rather than a string.
     */
    private val __broker: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "logo",
            type = URL.type
        )
        .build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * Fields with an object type (avatar, phones, broker) carry their own child selections,
     * whereas scalar fields such as fullname and website are built without selections.
     */
    private val __branding: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "fullname",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "avatar",
            type = AgentAvatar.type
        )
        .selections(__avatar)
        .build(),
        CompiledField.Builder(
            name = "phones",
            type = AgentBrandingPhone.type.list()
        )
        .selections(__phones)
        .build(),
        CompiledField.Builder(
            name = "website",
            type = URL.type
        )
        .build(),
        CompiledField.Builder(
            name = "broker",
            type = AgentBrokerage.type
        )
        .selections(__broker)
        .build()
    )

    /**
     * branding is the only object field here and is non-null, as is id; the MLS fields and
     * opt_out_advertising may be null.
     */
    private val __connected_agent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "branding",
            type = AgentBranding.type.notNull()
        )
        .selections(__branding)
        .build(),
        CompiledField.Builder(
            name = "connected_mls_logo",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "opt_out_advertising",
            type = GraphQLBoolean.type
        )
        .build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "connected_mls_source_id",
            type = GraphQLString.type
        )
        .build()
    )

    /**
     * Every field of a returned connection is non-null: its id, its RmnConnectionStatus and the
     * connected agent.
     */
    private val __rmn_agent_connection: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "status",
            type = RmnConnectionStatus.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "connected_agent",
            type = RmnAgent.type.notNull()
        )
        .selections(__connected_agent)
        .build()
    )

    /**
     * The response wrapper is non-null, but both of its fields are nullable, so the schema allows
     * a message without a connection or a connection without a message.
     */
    private val __rmn_update_agent_connection: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "rmn_agent_connection",
            type = RmnAgentConnection.type
        )
        .selections(__rmn_agent_connection)
        .build()
    )

    /**
     * The server-side argument is rmn_update_agent_connection_input, while its value is taken from
     * the operation variable rmnUpdateAgentConnectionInput. Only the variable name is the key in
     * the supplied variables.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "rmn_update_agent_connection",
            type = RmnUpdateAgentConnectionResponse.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder("rmn_update_agent_connection_input", CompiledVariable("rmnUpdateAgentConnectionInput")).build()
        ))
        .selections(__rmn_update_agent_connection)
        .build()
    )
}
