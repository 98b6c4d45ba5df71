/*
 * Sends a message as a GraphQL mutation through Apollo and returns only whether it succeeded. The
 * constructor's input is the one variable and is serialized by the variables adapter. The response
 * adapter reads the reply into Data. Unlike the tour mutations, this one's result field may be
 * absent. The operation id, name and document text are constants shared by every instance.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.RmnZlSendMessageMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.RmnZlSendMessageMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.RmnZlSendMessageMutationSelections
import com.belvelix.realtor.type.RmnSendMessageInput

data class RmnZlSendMessageMutation(
  val input: RmnSendMessageInput,
) : Mutation<RmnZlSendMessageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Gives the whole instance to the adapter so that it can write input under the variable name
   * that the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RmnZlSendMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RmnZlSendMessageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Mutation.type
  ).selections(RmnZlSendMessageMutationSelections.__root).build()

  /**
   * Nullable, so a reply with rmn_zl_send_message set to null still gives a Data; check it before
   * reading success.
   */
  data class Data(
    val rmn_zl_send_message: Rmn_zl_send_message?,
  ) : Mutation.Data

  data class Rmn_zl_send_message(
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "12973c1862eb0c20e06fcba551b5af94e9f6649798fee656f6931415d0269210"

    const val OPERATION_NAME: String = "RmnZlSendMessage"

    /**
     * Each ${'$'} becomes a plain dollar sign, so the string keeps GraphQL's $input variable
     * syntax.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RmnZlSendMessage(${'$'}input: RmnSendMessageInput!) { rmn_zl_send_message(input: ${'$'}input) { success } }"
  }
}
