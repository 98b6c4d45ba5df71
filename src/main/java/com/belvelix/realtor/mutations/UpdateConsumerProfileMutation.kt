/*
 * Defines a GraphQL mutation that sends one consumer profile update input and reads back the
 * updated first name, last name, email address and phone number. The Apollo runtime calls
 * serializeVariables to write the input through the variables adapter and sends the document or
 * its operation id. It then parses the reply with the adapter from adapter(), following the
 * rootField selections, into Data. The companion object holds the id, name and document text that
 * id(), name() and document() return.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.UpdateConsumerProfileMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.UpdateConsumerProfileMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.UpdateConsumerProfileMutationSelections
import com.belvelix.realtor.type.ConsumerProfileUpdateInput

data class UpdateConsumerProfileMutation(
  val input: ConsumerProfileUpdateInput,
) : Mutation<UpdateConsumerProfileMutation.Data> {
  /**
   * consumer_profile_update is nullable, so a reply where that field is null yields a Data holding
   * null rather than an updated profile.
   */
  data class Data(
    val consumer_profile_update: Consumer_profile_update?,
  ) : Mutation.Data

  /**
   * Each property matches one field selected in the document, and every one is nullable.
   */
  data class Consumer_profile_update(
    val first_name: String?,
    val last_name: String?,
    val email_address: String?,
    val phone_number: String?,
  )

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = UpdateConsumerProfileMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Mutation.type
    ).selections(UpdateConsumerProfileMutationSelections.__root).build()

  /**
   * Passes this whole object to the variables adapter, which writes input as the value of the
   * $input variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateConsumerProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID: String =
        "a56b529be311e7c931fc66d25cb5d902348371b614bcec4243e140259b1f5e3b"

    const val OPERATION_NAME: String = "UpdateConsumerProfile"

    /**
     * The escaped dollar signs keep $input as GraphQL variable syntax instead of a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateConsumerProfile(\$input: ConsumerProfileUpdateInput!) { consumer_profile_update(input: \$input) { first_name last_name email_address phone_number } }"
  }
}
