/*
 * Describes the GraphQL mutation that creates a property note from a PropertyNoteCreateInput and
 * returns the stored note with its owning property id and timestamps. Requests follow the same
 * sequence as other Apollo operations: document() or id() names the operation, serializeVariables
 * writes the input, and adapter() turns the response into Data. rootField() describes the same
 * selection as the document string, including __typename.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.adapter.CreatePropertyNoteMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.CreatePropertyNoteMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.CreatePropertyNoteMutationSelections
import com.belvelix.realtor.type.PropertyNoteCreateInput
import java.util.Date

data class CreatePropertyNoteMutation(
    val input: PropertyNoteCreateInput,
) : Mutation<CreatePropertyNoteMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = CreatePropertyNoteMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The customScalarAdapters passed here are forwarded so any scalar values in the input are
        // written with the client's registered adapters.
        CreatePropertyNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type).selections(
        CreatePropertyNoteMutationSelections.__root
    ).build()

    data class Data(
        val property_note_create: Property_note_create?,
    ) : Mutation.Data

    data class Property_note_create(
        val __typename: String,
        val id: String,
        val property_id: String,
        val note: String,
        val created_date: Date,
        val updated_date: Date,
    )

    companion object {
        const val OPERATION_ID: String = "d1cb3c4de7a247abe42057273e0dd37d4e5f74ea4c75c3b3b4f8bf5d4c6777b5"

        val OPERATION_DOCUMENT: String
            get() =
                "mutation CreatePropertyNote(${'$'}input: PropertyNoteCreateInput!) { property_note_create(input: ${'$'}input) { __typename id property_id note created_date updated_date } }"

        const val OPERATION_NAME: String = "CreatePropertyNote"
    }
}
