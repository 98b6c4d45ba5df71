/*
 * Defines the `getSavedSearches` GraphQL query for Apollo Kotlin and the typed result it decodes
 * into. The two constructor values become the operation variables through the variables adapter.
 * The response adapter parses the JSON into the nested `Data` → `Consumer` → `Saved_searches` →
 * `Saved_search` classes. `rootField` describes the same selection tree for the normalized cache.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetSavedSearchesQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetSavedSearchesQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetSavedSearchesQuerySelections
import com.belvelix.realtor.type.CollaboratorRoleType
import com.belvelix.realtor.type.SavedSearchAlertFrequency
import com.belvelix.realtor.type.SavedSearchCriteria
import java.util.Date

/**
 * Id: a6bb4f576f6e47d439e6827888fdd18ae2c4881ba76fdbb20cc2b7a2de0238cd
 */
data class GetSavedSearchesQuery(
  val query: SavedSearchCriteria?,
  val enableCobuyer: Boolean,
) : Query<GetSavedSearchesQuery.Data> {
  /**
   * Returns the fixed operation id, which is tied to the exact text of `OPERATION_DOCUMENT`, so
   * editing one without the other makes them disagree.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes `$query` and `$enableCobuyer` from this instance; `query` may be null, while
   * `enableCobuyer` is always sent because the document declares it `Boolean!`.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSavedSearchesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetSavedSearchesQuery_ResponseAdapter.Data.obj()

  /**
   * The selections passed here must mirror `OPERATION_DOCUMENT`, or cache reads and writes will
   * not match the parsed shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
      type = com.belvelix.realtor.type.Query.type)
      .selections(GetSavedSearchesQuerySelections.__root)
      .build()

  data class Data(
    val consumer: Consumer?,
  ) : Query.Data

  data class Consumer(
    val saved_searches: Saved_searches?,
  )

  /**
   * The list itself is non-null, but `total` may be absent, so callers cannot rely on it for
   * counts.
   */
  data class Saved_searches(
    val saved_searches: List<Saved_search>,
    val total: Int?,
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
    val client_meta: Client_meta?,
    val saved_by: List<Saved_by>?,
  )

  /**
   * `search_query` and `draw_boundary` are typed `Any?`, so callers must inspect their runtime
   * type before use.
   */
  data class User_query(
    val search_query: Any?,
    val search_params: Search_params?,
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
    val draw_boundary: Any?,
    val discovery_mode: Boolean?,
    val location: String?,
    val commute_address: String?,
  )

  data class Client_meta(
    val client_id: String?,
    val sort: String?,
  )

  data class Saved_by(
    val first_name: String?,
    val last_name: String?,
    val role: CollaboratorRoleType?,
    val email: String?,
  )

  companion object {
    const val OPERATION_ID: String = "a6bb4f576f6e47d439e6827888fdd18ae2c4881ba76fdbb20cc2b7a2de0238cd"

    const val OPERATION_NAME: String = "getSavedSearches"

    /**
     * Field names here must match the Kotlin property names and the response adapter, since the
     * adapter reads JSON keys by these names.
     */
    val OPERATION_DOCUMENT: String =
        "query getSavedSearches(\$query: SavedSearchCriteria, \$enableCobuyer: Boolean!) { consumer { saved_searches(query: \$query) { saved_searches { id search_title user_query { search_query search_params { slug_id city_slug_id days_on_market city state_code area_type county_needed_for_unique open_house age_min age_max draw_boundary discovery_mode location commute_address } } alert_frequency note search_title resource_type enable_push_notifications created_date updated_date client_meta { client_id sort } saved_by @include(if: \$enableCobuyer) { first_name last_name role email } } total } } }"
  }
}
