/*
 * Describes one GraphQL mutation that sends a PropertyCollectionCreateInput and reads back the new
 * collection's name and id, in the form Apollo's runtime expects. The client takes the request
 * text from document() or the key from id(), writes the input through serializeVariables, then
 * parses the reply with adapter() into Data. rootField() provides the compiled selection tree for
 * the same fields.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.adapter.CreatePropertyCollectionMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.CreatePropertyCollectionMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.CreatePropertyCollectionMutationSelections
import com.belvelix.realtor.type.PropertyCollectionCreateInput

data class CreatePropertyCollectionMutation(
    val input: PropertyCollectionCreateInput,
) : Mutation<CreatePropertyCollectionMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the Data adapter so it reads a whole JSON object; the nested result object is
     * parsed inside it.
     */
    override fun adapter(): Adapter<Data> = CreatePropertyCollectionMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passing this lets the variables adapter read input and write it under the $input
        // variable.
        CreatePropertyCollectionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root is named "data" and typed as the schema's Mutation type, with its children taken
     * from __root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type).selections(
        CreatePropertyCollectionMutationSelections.__root
    ).build()

    data class Data(
        val property_collection_create: Property_collection_create?,
    ) : Mutation.Data

    data class Property_collection_create(
        val collection_name: String,
        val id: String,
    )

    companion object {
        const val OPERATION_ID: String = "0ca7bc5e7ebdf68419ad79001711785668eeab4e84334769b88bce7c740ca7bf"

        /**
         * ${'$'} gives a literal dollar sign, keeping $input out of Kotlin templating. The
         * selected fields match Property_collection_create's two properties.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation CreatePropertyCollection(${'$'}input: PropertyCollectionCreateInput!) { property_collection_create(input: ${'$'}input) { collection_name id } }"

        const val OPERATION_NAME: String = "CreatePropertyCollection"
    }
}
