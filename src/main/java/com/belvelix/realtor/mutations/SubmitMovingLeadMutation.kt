/*
 * Defines a GraphQL mutation that submits a moving lead and reports whether the server accepted
 * it. The input is optional both in the constructor and in the document, which declares
 * MovingLeadSubmissionInput without !. Execution writes variables through serializeVariables,
 * sends the operation, and parses the reply with adapter() into Data.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.SubmitMovingLeadMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.SubmitMovingLeadMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.SubmitMovingLeadMutationSelections
import com.belvelix.realtor.type.MovingLeadSubmissionInput

data class SubmitMovingLeadMutation(
        val input: MovingLeadSubmissionInput?
) : Mutation<SubmitMovingLeadMutation.Data> {
    data class Data(
            val submit_moving_lead: Submit_moving_lead?
    ) : Mutation.Data

    /**
     * submitted is a non-null Boolean, but the enclosing submit_moving_lead field is nullable, so
     * a null result is distinct from false.
     */
    data class Submit_moving_lead(
            val submitted: Boolean
    )

    companion object {
        const val OPERATION_ID: String = "d7f1381a5cebb4c63a17e4fbf659ac33b7714cc36dcb781775a9667940340ac4"
        const val OPERATION_NAME: String = "submitMovingLead"
        /**
         * A getter rather than a const, yet it returns the same literal each time.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation submitMovingLead(\$input: MovingLeadSubmissionInput) { submit_moving_lead(input: \$input) { submitted } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = SubmitMovingLeadMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data",
            com.belvelix.realtor.type.Mutation.type).selections(SubmitMovingLeadMutationSelections.__root).build()

    /**
     * Delegates to the variables adapter with this instance. How a null input is written depends
     * on that adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
            SubmitMovingLeadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
