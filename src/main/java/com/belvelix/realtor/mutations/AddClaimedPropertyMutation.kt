/*
 * Describes the AddClaimedProperty GraphQL mutation for the Apollo Kotlin client, with a
 * ClaimPropertyCreateInput as its only variable. id, document and name return the companion
 * constants that identify the operation to the client. The generated variables adapter writes the
 * input, and the response adapter parses the reply into the nested Data, Add_claimed_property and
 * Claimed_property classes. Those classes mirror the selection set in the document.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.AddClaimedPropertyMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.AddClaimedPropertyMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.AddClaimedPropertyMutationSelections
import com.belvelix.realtor.type.ClaimPropertyCreateInput

data class AddClaimedPropertyMutation(val input: ClaimPropertyCreateInput) :
    Mutation<AddClaimedPropertyMutation.Data> {
    companion object {
        /**
         * Returned by id(), so the client can identify the operation without the full document
         * text.
         */
        const val OPERATION_ID: String =
            "001e86f4c2e186041a282a165b14550e20730771cd8630c040b6fca8f341a479"
        val OPERATION_DOCUMENT: String
            get() = "mutation AddClaimedProperty(${'$'}input: ClaimPropertyCreateInput!) { add_claimed_property(input: ${'$'}input) { success claimed_property { href property_id } } }"
        const val OPERATION_NAME: String = "AddClaimedProperty"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
            CustomScalarAdapters) {
        AddClaimedPropertyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so the response is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> = AddClaimedPropertyMutation_ResponseAdapter.Data.obj()

    /**
     * Roots the compiled selection tree at the schema Mutation type under the field name data.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type)
        .selections(AddClaimedPropertyMutationSelections.__root).build()

    /**
     * claimed_property is nullable and may be missing in a reply; success is a separate non-null
     * flag.
     */
    data class Add_claimed_property(val success: Boolean, val claimed_property: Claimed_property?)

    data class Claimed_property(val href: String, val property_id: String)

    /**
     * add_claimed_property is nullable, so callers must handle a reply without it.
     */
    data class Data(val add_claimed_property: Add_claimed_property?) : Mutation.Data
}
