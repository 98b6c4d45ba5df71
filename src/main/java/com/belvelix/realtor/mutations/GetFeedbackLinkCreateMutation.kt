package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.GetFeedbackLinkCreateMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.GetFeedbackLinkCreateMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.GetFeedbackLinkCreateMutationSelections
import java.util.Date

/**
 * Builds a GraphQL mutation that creates a feedback link for one property and reads back the
 * link's id, timestamps and home href. The instance holds only the property id, and
 * serializeVariables passes itself to the variables adapter to write that id as JSON. Response
 * parsing goes through the generated response adapter and the selection tree given in rootField().
 */
data class GetFeedbackLinkCreateMutation(
  val property_id: String
) : Mutation<GetFeedbackLinkCreateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFeedbackLinkCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetFeedbackLinkCreateMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type)
          .selections(GetFeedbackLinkCreateMutationSelections.__root).build()

  data class Data(
    val feedback_link_create: Feedback_link_create?
  ) : Mutation.Data

  /**
   * Both dates and home are nullable, so a response that leaves them out still parses.
   */
  data class Feedback_link_create(
    val id: String,
    val created_date: Date?,
    val updated_date: Date?,
    val home: Home?
  )

  data class Home(
    val href: String?
  )

  companion object {
    /**
     * The document builds the input object inline from the single $property_id variable, so
     * callers pass a plain ID string and not an input type.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation getFeedbackLinkCreate(\$property_id: ID!) { feedback_link_create(input: { property_id: \$property_id } ) { id created_date updated_date home { href } } }"

    const val OPERATION_ID: String =
        "a9cfaa3e47ad5db8f7f1fa8718edd2d1955e9bcf2e9b2ec38196def5ec22176a"

    const val OPERATION_NAME: String = "getFeedbackLinkCreate"
  }
}
