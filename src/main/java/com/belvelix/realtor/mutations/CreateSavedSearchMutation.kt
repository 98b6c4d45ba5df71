/*
 * Describes one GraphQL mutation for Apollo. The companion object holds the document, name and id.
 * rootField ties the response to the generated selections, and adapter() reads the response into
 * Data. serializeVariables passes the input and isCobuyerEnabled values to
 * CreateSavedSearchMutation_VariablesAdapter. The nested classes mirror the selection set field by
 * field and keep the document's snake_case names.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.CreateSavedSearchMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.CreateSavedSearchMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.CreateSavedSearchMutationSelections
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.SavedSearchCreateInput
import java.util.Date

/**
 * Creates a saved search for the signed-in user and reads back the stored search. The people it
 * is saved by are asked for only when isCobuyerEnabled is true; otherwise saved_by is null.
 */
data class CreateSavedSearchMutation(
  val input: SavedSearchCreateInput,
  val isCobuyerEnabled: Boolean,
) : Mutation<CreateSavedSearchMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID constant, whatever the values of input and isCobuyerEnabled.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the same text for every instance; the variable values are sent separately through
   * serializeVariables.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Builds a new field on each call from the generated selections, which describe the same fields
   * as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.belvelix.realtor.type.Mutation.type
        )
    .selections(selections = CreateSavedSearchMutationSelections.__root)
    .build()

  /**
   * obj() wraps the response adapter so that Data is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = CreateSavedSearchMutation_ResponseAdapter.Data.obj()

  /**
   * Passes this whole instance, so the adapter can read both input and isCobuyerEnabled from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateSavedSearchMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val user_saved_search_create: User_saved_search_create?
  ) : Mutation.Data

  /**
   * Every field is nullable, in the same order as the selection in OPERATION_DOCUMENT.
   */
  data class User_saved_search_create(
    val id: String?,
    val search_title: String?,
    val user_query: User_query?,
    val alert_frequency: SavedSearchAlertFrequency?,
    val note: String?,
    val resource_type: String?,
    val enable_push_notifications: Boolean?,
    val created_date: Date?,
    val updated_date: Date?,
    val client_meta: Client_meta?,
    val saved_by: List<Saved_by?>?
  )

  /**
   * search_query is typed Any?, so its shape is not checked when it is read.
   */
  data class User_query(
    val search_query: Any?,
    val search_params: Search_params?
  )

  /**
   * draw_boundary is also Any? and is held as whatever JSON value it receives.
   */
  data class Search_params(
    val slug_id: String?,
    val city_slug_id: String?,
    val city: String?,
    val state_code: String?,
    val area_type: String?,
    val county_needed_for_unique: Boolean?,
    val draw_boundary: Any?
  )

  data class Client_meta(
    val client_id: String?,
    val sort: String?
  )

  data class Saved_by(
    val first_name: String?,
    val last_name: String?,
    val role: CollaboratorRoleType?,
    val email: String?
  )

  companion object {
    /**
     * Returned by id() and kept as an opaque string here.
     */
    const val OPERATION_ID: String =
        "611f80bf65c851543f1c82da931ece13c6258eadf4ff590e95b761ee1851e73c"

    const val OPERATION_NAME: String = "CreateSavedSearch"

    val OPERATION_DOCUMENT: String
      get() = "mutation CreateSavedSearch(${'$'}input: SavedSearchCreateInput!, ${'$'}isCobuyerEnabled: Boolean!) { user_saved_search_create(input: ${'$'}input) { id search_title user_query { search_query search_params { slug_id city_slug_id city state_code area_type county_needed_for_unique draw_boundary } } alert_frequency note resource_type enable_push_notifications created_date updated_date client_meta { client_id sort } saved_by @include(if: ${'$'}isCobuyerEnabled) { first_name last_name role email } } }"
  }
}
