/*
 * Describes the IdentityGraphMobileVisitorAdd GraphQL mutation for Apollo Kotlin, built around one
 * IdentityGraphMobileVisitorAddInput. serializeVariables writes that input as $input, and the
 * response adapter maps the reply into Data, whose only field is a nullable Boolean. id(), name()
 * and document() return the companion constants, so the three always describe the same operation.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.IdentityGraphMobileVisitorAddMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.IdentityGraphMobileVisitorAddMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.IdentityGraphMobileVisitorAddMutationSelections
import com.belvelix.realtor.type.IdentityGraphMobileVisitorAddInput

data class IdentityGraphMobileVisitorAddMutation(
    val input: IdentityGraphMobileVisitorAddInput,
) : Mutation<IdentityGraphMobileVisitorAddMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Reads the data object of the reply into Data through the generated adapter, wrapped by obj()
     * as a JSON object.
     */
    override fun adapter(): Adapter<Data> =
        IdentityGraphMobileVisitorAddMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = com.belvelix.realtor.type.Mutation.type,
            ).selections(IdentityGraphMobileVisitorAddMutationSelections.__root)
            .build()

    /**
     * Gives the variables adapter the whole instance, so its input property is written under the
     * input key that the document's $input variable expects.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = IdentityGraphMobileVisitorAddMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * The data returned by the mutation
     */
    data class Data(
        @Deprecated(message = "No longer supported")
        val identity_graph_mobile_visitor_add: Boolean?,
    ) : Mutation.Data

    companion object {
        /**
         * id() returns this value as the operation's identifier, kept beside the name and text it
         * belongs to.
         */
        const val OPERATION_ID: String =
            "d8e79f672a9a1fb886a657e24c885e636f0ffd3a38e5e5367dd78492946da272"

        const val OPERATION_NAME: String = "IdentityGraphMobileVisitorAdd"

        val OPERATION_DOCUMENT: String
            get() =
                "mutation IdentityGraphMobileVisitorAdd(${'$'}input: IdentityGraphMobileVisitorAddInput!) { identity_graph_mobile_visitor_add(input: ${'$'}input) }"
    }
}
