/*
 * Builds a GraphQL mutation that saves a property for the user from a SavedPropertyCreateInput and
 * reads back the saved record's id, property id and timestamps. Each instance holds the one input
 * variable, and serializeVariables passes the whole instance to the variables adapter, which
 * writes it as JSON. adapter() and rootField() link response parsing to the generated response
 * adapter and selection tree. id(), document() and name() return the companion constants that
 * identify the operation and give its text.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.FavoritePropertyMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.FavoritePropertyMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.FavoritePropertyMutationSelections
import com.belvelix.realtor.type.SavedPropertyCreateInput
import java.util.Date

data class FavoritePropertyMutation(
  val savedProperty: SavedPropertyCreateInput
) : Mutation<FavoritePropertyMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FavoritePropertyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FavoritePropertyMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type)
          .selections(FavoritePropertyMutationSelections.__root).build()

  /**
   * The only field is nullable, so a response where the mutation field comes back null still
   * parses.
   */
  data class Data(
    val user_saved_property_create: User_saved_property_create?
  ) : Mutation.Data

  /**
   * Both timestamps are nullable, so a record without dates still parses.
   */
  data class User_saved_property_create(
    val id: String,
    val property_id: String,
    val created_date: Date?,
    val updated_date: Date?
  )

  companion object {
    /**
     * Each \$ escapes the dollar sign, so the text keeps the GraphQL variable $savedProperty and
     * Kotlin does not treat it as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation favoriteProperty(\$savedProperty: SavedPropertyCreateInput!) { user_saved_property_create(input: \$savedProperty) { id property_id created_date updated_date } }"

    const val OPERATION_ID: String =
        "50d5568161908111209697fe861e0a40d4ed9de1964148beb606f9916b4fb74f"

    const val OPERATION_NAME: String = "favoriteProperty"
  }
}
