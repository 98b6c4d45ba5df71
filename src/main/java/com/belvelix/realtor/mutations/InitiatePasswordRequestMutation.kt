/*
 * Describes the initiatePasswordRequest GraphQL mutation for Apollo Kotlin, carrying one
 * InitiatePasswordRequestInput. serializeVariables hands the instance to the variables adapter,
 * which writes it as the $inputPasswordRequest variable. The document binds that variable to the
 * field's input argument. The response adapter maps the reply into Data, which holds an
 * Initiate_password_request with a single nullable status string.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.InitiatePasswordRequestMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.InitiatePasswordRequestMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.InitiatePasswordRequestMutationSelections
import com.belvelix.realtor.type.InitiatePasswordRequestInput

/**
 * The property name matches the variable name $inputPasswordRequest in the document, not the
 * argument name input. Renaming either one alone breaks the link.
 */
data class InitiatePasswordRequestMutation(
    val inputPasswordRequest: InitiatePasswordRequestInput,
) : Mutation<InitiatePasswordRequestMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> =
        InitiatePasswordRequestMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = com.belvelix.realtor.type.Mutation.type,
            ).selections(InitiatePasswordRequestMutationSelections.__root)
            .build()

    /**
     * Writes the variables as JSON by passing this instance to the generated variables adapter.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = InitiatePasswordRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * The data returned by the mutation
     */
    data class Data(
        val initiate_password_request: Initiate_password_request?,
    ) : Mutation.Data

    /**
     * The object returned after initiating a password request.
     */
    data class Initiate_password_request(
        val status: String?,
    )

    /**
     * id(), name() and document() only return these constants, so editing the document text here
     * changes what is sent.
     */
    companion object {
        const val OPERATION_ID: String =
            "9084f23e02c2c59722d57028f789848b6d26acacc98eb48d48f2ea37b59f2c32"

        const val OPERATION_NAME: String = "initiatePasswordRequest"

        /**
         * Selects only status, matching the one field of Initiate_password_request. Fields added
         * here also need a matching Kotlin property.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation initiatePasswordRequest(${'$'}inputPasswordRequest: InitiatePasswordRequestInput!) { initiate_password_request(input: ${'$'}inputPasswordRequest) { status } }"
    }
}
