/*
 * Defines a GraphQL mutation that sends one RmnUpdateAgentConnectionInput and reads back an agent
 * connection result. Apollo calls document() or id() to build the request and serializeVariables()
 * to write the input. It then passes the response JSON through adapter() into the nested Data
 * classes. rootField() describes the same selection tree, starting from the schema's Mutation
 * type.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.UpdateRmnAgentConnectionStatusMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.UpdateRmnAgentConnectionStatusMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.UpdateRmnAgentConnectionStatusMutationSelections
import com.belvelix.realtor.type.RmnConnectionStatus
import com.belvelix.realtor.type.RmnUpdateAgentConnectionInput
import java.net.URL

/**
 * Because this is a data class, two mutations built from equal inputs compare equal.
 */
data class UpdateRmnAgentConnectionStatusMutation(
    val rmnUpdateAgentConnectionInput: RmnUpdateAgentConnectionInput
) : Mutation<UpdateRmnAgentConnectionStatusMutation.Data> {
    companion object {
        /**
         * id() returns this value as the operation identifier.
         */
        const val OPERATION_ID: String = "d90e9ae50c49673a48e9f9284e6e7d7ef1e11b398e9fb0bb4f25a344834f9826"

        const val OPERATION_NAME: String = "UpdateRmnAgentConnectionStatus"

        /**
         * The getter builds the string on each access, and ${'$'} puts a literal dollar sign into
         * the variable references.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateRmnAgentConnectionStatus(${'$'}rmnUpdateAgentConnectionInput: RmnUpdateAgentConnectionInput!) { rmn_update_agent_connection(rmn_update_agent_connection_input: ${'$'}rmnUpdateAgentConnectionInput) { message rmn_agent_connection { id status connected_agent { branding { fullname avatar { url } phones { type value } website broker { logo name } } connected_mls_logo opt_out_advertising id connected_mls_source_id } } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the generated Data adapter so it reads and writes a JSON object.
     */
    override fun adapter(): Adapter<Data> = UpdateRmnAgentConnectionStatusMutation_ResponseAdapter.Data.obj()

    /**
     * The selections come from the generated selections object, so they must list the same fields
     * as OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.belvelix.realtor.type.Mutation.type
    )
    .selections(UpdateRmnAgentConnectionStatusMutationSelections.__root).build()

    /**
     * Writes rmnUpdateAgentConnectionInput as the request variables, passing along the custom
     * scalar adapters.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = UpdateRmnAgentConnectionStatusMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(
        val rmn_update_agent_connection: Rmn_update_agent_connection
    ) : Mutation.Data

    data class Connected_agent(
        val branding: Branding,
        val connected_mls_logo: String?,
        val opt_out_advertising: Boolean?,
        val id: String,
        val connected_mls_source_id: String?
    )

    /**
     * status and connected_agent are non-null, so a response that lacks either cannot be read into
     * this class.
     */
    data class Rmn_agent_connection(
        val id: String,
        val status: RmnConnectionStatus,
        val connected_agent: Connected_agent
    )

    data class Phone(
        val type: String,
        val value: String
    )

    /**
     * website is held as java.net.URL rather than String, as are Avatar.url and Broker.logo.
     */
    data class Branding(
        val fullname: String?,
        val avatar: Avatar?,
        val phones: List<Phone>?,
        val website: URL?,
        val broker: Broker?
    )

    data class Avatar(
        val url: URL?
    )

    data class Broker(
        val logo: URL?,
        val name: String?
    )

    /**
     * Both fields may be null, so callers must check rmn_agent_connection before reading its
     * fields.
     */
    data class Rmn_update_agent_connection(
        val message: String?,
        val rmn_agent_connection: Rmn_agent_connection?
    )
}
