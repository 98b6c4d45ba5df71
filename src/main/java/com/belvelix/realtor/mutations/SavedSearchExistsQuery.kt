/*
 * Defines a GraphQL query that looks up the consumer's saved searches matching a given input and
 * returns them with a total count. The query object gets its id, text and name from the companion,
 * builds its root field from generated selections, and passes response parsing and variable
 * writing to generated adapters. Result data nests Data, Consumer, Saved_search_exists and a list
 * of Saved_search, each holding its user query, search parameters and client metadata.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.SavedSearchExistsQuery_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.SavedSearchExistsQuery_VariablesAdapter
import com.belvelix.realtor.mutations.selections.SavedSearchExistsQuerySelections
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.SavedSearchExistsInput
import java.util.Date

data class SavedSearchExistsQuery(
  val query: SavedSearchExistsInput
) : Query<SavedSearchExistsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data" and typed as the schema's Query type, so the generated
   * selection tree describes every field this operation reads from the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.belvelix.realtor.type.Query.type
        )
    .selections(selections = SavedSearchExistsQuerySelections.__root)
    .build()

  /**
   * obj() wraps the generated Data adapter so that it reads the response's data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = SavedSearchExistsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the single variable, query, as JSON, using customScalarAdapters for any custom scalar
    // types in the input.
    SavedSearchExistsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val consumer: Consumer?
  ) : Query.Data

  data class Consumer(
    val saved_search_exists: Saved_search_exists?
  )

  data class Saved_search_exists(
    val saved_searches: List<Saved_search>,
    val total: Int?
  )

  data class Saved_search(
    val id: String?,
    val search_title: String?,
    val user_query: User_query?,
    val alert_frequency: SavedSearchAlertFrequency?,
    val note: String?,
    val resource_type: String?,
    val enable_push_notifications: Boolean?,
    val created_date: Date?,
    val updated_date: Date?,
    val client_meta: Client_meta?
  )

  data class User_query(
    val search_query: Any?,
    val search_params: Search_params?
  )

  data class Search_params(
    val slug_id: String?,
    val city_slug_id: String?,
    val days_on_market: Int?,
    val city: String?,
    val state_code: String?,
    val area_type: String?,
    val county_needed_for_unique: Boolean?,
    val open_house: Boolean?,
    val age_min: Int?,
    val age_max: Int?,
    val draw_boundary: Any?
  )

  data class Client_meta(
    val client_id: String?,
    val sort: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "daf5111a194d9c8ddb0082efe583b5a77d56be850e1267643e4794e02243a409"

    const val OPERATION_NAME: String = "savedSearchExists"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, keeping the GraphQL variable
     * syntax $query intact.
     */
    val OPERATION_DOCUMENT: String
      get() = "query savedSearchExists(${'$'}query: SavedSearchExistsInput!) { consumer { saved_search_exists(input: ${'$'}query) { saved_searches { id search_title user_query { search_query search_params { slug_id city_slug_id days_on_market city state_code area_type county_needed_for_unique open_house age_min age_max draw_boundary } } alert_frequency note search_title resource_type enable_push_notifications created_date updated_date client_meta { client_id sort } } total } } }"
  }
}
