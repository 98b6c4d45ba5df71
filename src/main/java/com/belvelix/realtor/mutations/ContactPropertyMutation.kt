/*
 * Defines a GraphQL mutation that records contact with a property and reads back the saved record,
 * including nested home details. The instance carries one ContactedPropertyCreateInput.
 * serializeVariables writes it out, document() supplies the mutation text, and adapter() parses
 * the reply into the nested data classes below.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.ContactPropertyMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.ContactPropertyMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.ContactPropertyMutationSelections
import com.belvelix.realtor.type.ContactedPropertyCreateInput
import java.util.Date

/**
 * contactProperty schema mutation and types
 */
data class ContactPropertyMutation(
  val contactedProperty: ContactedPropertyCreateInput
) : Mutation<ContactPropertyMutation.Data> {
  /**
   * Like document() and name(), this returns a companion constant, so it is the same for every
   * instance.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root is named "data" and typed as the schema's Mutation type; its field tree comes from
   * ContactPropertyMutationSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Mutation.type
  )
    .selections(ContactPropertyMutationSelections.__root)
    .build()

  override fun adapter(): Adapter<Data> = ContactPropertyMutation_ResponseAdapter.Data.obj()

  /**
   * Passes this instance to the variables adapter, so contactedProperty is the only variable
   * source.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ContactPropertyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The payload is nullable; when it is present, property_id and contacted_dates are non-null,
   * while home may be null.
   */
  data class Data(
    val contacted_property_create: Contacted_property_create?
  ) : Mutation.Data

  /**
   * The nesting follows the document's selection: the fields home, flags and source each map to
   * the class of the same name, and every leaf field is nullable.
   */
  data class Contacted_property_create(
    val property_id: String,
    val contacted_dates: List<Date>,
    val home: Home?
  )

  data class Home(
    val listing_id: String?,
    val plan_id: String?,
    val flags: Flags?,
    val source: Source?
  )

  data class Flags(
    val is_plan: Boolean?
  )

  data class Source(
    val spec_id: String?
  )

  companion object {
    const val OPERATION_ID: String =
      "fdd6ac2fe6b862e6e47f27b3c259eaca6c6fba428eaa931d15f917966d243145"

    /**
     * ${'$'} produces a literal dollar sign, so $contactedProperty reaches the server as a GraphQL
     * variable rather than being treated as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation contactProperty(${'$'}contactedProperty: ContactedPropertyCreateInput!) { contacted_property_create(input: ${'$'}contactedProperty) { property_id contacted_dates home { listing_id plan_id flags { is_plan } source { spec_id } } } }"

    const val OPERATION_NAME: String = "contactProperty"
  }
}
