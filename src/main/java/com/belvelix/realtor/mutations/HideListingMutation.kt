/*
 * Describes the hideListing GraphQL mutation for Apollo Kotlin, carrying one HiddenPropertyInput.
 * The variables adapter writes that input as the $input variable, and the response adapter reads
 * the reply into Data, which holds a Hidden_property_create. The operation id, name and text all
 * come from the companion object.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.HideListingMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.HideListingMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.HideListingMutationSelections
import com.belvelix.realtor.type.HiddenPropertyInput
import com.belvelix.realtor.type.HiddenPropertyStatus
import java.util.Date

data class HideListingMutation(
    val input: HiddenPropertyInput,
) : Mutation<HideListingMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the generated Data adapter so the reply's data object is read as a JSON object
     * and mapped to Data.
     */
    override fun adapter(): Adapter<Data> = HideListingMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = com.belvelix.realtor.type.Mutation.type,
            ).selections(HideListingMutationSelections.__root)
            .build()

    /**
     * Passes the whole instance to the variables adapter. The JSON it writes must use the key
     * input, because the document declares the variable as $input.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = HideListingMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * The data returned by the mutation
     */
    data class Data(
        val hidden_property_create: Hidden_property_create?,
    ) : Mutation.Data

    /**
     * All three fields are nullable, so callers must handle a reply where the server omits or
     * nulls any of them.
     */
    data class Hidden_property_create(
        /**
         * The id of the property
         */
        val property_id: String?,
        /**
         * The status of the hidden property
         */
        val status: HiddenPropertyStatus?,
        /**
         * The date when property was hidden
         */
        val created_date: Date?,
    )

    companion object {
        const val OPERATION_ID: String =
            "af09b5b2cfe3696b74a9093e54a1b991a5fb2768c2a7df32c3bfeed3afd395dd"

        const val OPERATION_NAME: String = "hideListing"

        /**
         * The ${'$'} template inserts a literal dollar sign, so the text reads $input. The
         * selection lists exactly the three fields of Hidden_property_create.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation hideListing(${'$'}input: HiddenPropertyInput!) { hidden_property_create(input: ${'$'}input) { property_id status created_date } }"
    }
}
