package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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

/**
 * Selection tree for a single agent connection. Children are declared above their parents because
 * object properties initialize top to bottom. These lists are private to this object. The consumer
 * connections query builds its own copies, so a change here does not reach it.
 */
object GetRMNAgentConnectionQuerySelections {
    private val __avatar: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = URL.type
        ).c()
    )

    /**
     * Every phone entry is read with both type and value.
     */
    private val __phones: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "type",
            type = CompiledGraphQL.b(GraphQLString.type)
        ).c(),
        CompiledField.Builder(
            name = "value",
            type = CompiledGraphQL.b(GraphQLString.type)
        ).c()
    )

    private val __broker: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "logo",
            type = URL.type
        ).c(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).c()
    )

    private val __branding: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "fullname",
            type = GraphQLString.type
        ).c(),
        CompiledField.Builder(
            name = "avatar",
            type = AgentAvatar.type
        ).e(__avatar).c(),
        CompiledField.Builder(
            name = "phones",
            type = CompiledGraphQL.a(AgentBrandingPhone.type)
        ).e(__phones).c(),
        CompiledField.Builder(
            name = "website",
            type = URL.type
        ).c(),
        CompiledField.Builder(
            name = "broker",
            type = AgentBrokerage.type
        ).e(__broker).c()
    )

    /**
     * Agent fields for the connection. branding expands into the avatar, phones and broker
     * selections declared above it.
     */
    private val __connected_agent: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "branding",
            type = CompiledGraphQL.b(AgentBranding.type)
        ).e(__branding).c(),
        CompiledField.Builder(
            name = "connected_mls_logo",
            type = GraphQLString.type
        ).c(),
        CompiledField.Builder(
            name = "opt_out_advertising",
            type = GraphQLBoolean.type
        ).c(),
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        ).c(),
        CompiledField.Builder(
            name = "connected_mls_source_id",
            type = GraphQLString.type
        ).c(),
        CompiledField.Builder(
            name = "email",
            type = EmailAddress.type
        ).c()
    )

    private val __rmn_agent_connection: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledGraphQL.b(GraphQLID.type)
        ).c(),
        CompiledField.Builder(
            name = "status",
            type = CompiledGraphQL.b(RmnConnectionStatus.type)
        ).c(),
        CompiledField.Builder(
            name = "connected_agent",
            type = CompiledGraphQL.b(RmnAgent.type)
        ).e(__connected_agent).c()
    )

    /**
     * The only argument, id, comes from the operation variable of the same name. The connection's
     * id, status and connected agent are selected only under this root field.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "rmn_agent_connection",
            type = CompiledGraphQL.b(RmnAgentConnection.type)
        ).b(listOf(
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("id")
            ).a()
        )).e(__rmn_agent_connection).c()
    )
}
