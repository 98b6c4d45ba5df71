/*
 * Defines a GraphQL mutation that submits a FeedbackInput and returns the case_id the server
 * assigns. The runtime calls serializeVariables to write the input, sends document() or id(), and
 * decodes the reply with adapter() into Data. Each instance is an immutable value holding only its
 * input.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.SubmitFeedbackMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.SubmitFeedbackMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.SubmitFeedbackMutationSelections
import com.belvelix.realtor.type.FeedbackInput

data class SubmitFeedbackMutation(
        val input: FeedbackInput
) : Mutation<SubmitFeedbackMutation.Data> {
    /**
     * Both submit_feedback and its case_id may be null, so a successful call can still yield no
     * case id.
     */
    data class Data(
            val submit_feedback: Submit_feedback?
    ) : Mutation.Data

    data class Submit_feedback(
            val case_id: String?
    )

    companion object {
        const val OPERATION_ID: String = "7704d6f5abb5a4b4934647ecd1edafa9f5ed0578cfc4b593d803211e1588835c"
        const val OPERATION_NAME: String = "submitFeedback"
        /**
         * The input variable is declared required (FeedbackInput!), which matches the non-null
         * input property.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation submitFeedback(\$input: FeedbackInput!) { submit_feedback(input: \$input) { case_id } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the Data adapter so it reads Data from a JSON object.
     */
    override fun adapter(): Adapter<Data> = SubmitFeedbackMutation_ResponseAdapter.Data.obj()

    /**
     * Builds the field tree from the generated selections, with the root named data and typed as
     * the schema Mutation type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",
            com.belvelix.realtor.type.Mutation.type).selections(SubmitFeedbackMutationSelections.__root).build()

    /**
     * Delegates to the variables adapter with this instance, so its input property is written as
     * the input variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
            SubmitFeedbackMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
