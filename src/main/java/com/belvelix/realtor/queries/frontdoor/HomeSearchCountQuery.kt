/*
 * Defines a GraphQL query that asks only for the total number of homes matching a
 * HomeSearchCriteria, using the same Apollo Query pattern. The criteria object becomes the $query
 * variable, and the response adapter fills Data.home_search.total.
 */
package com.belvelix.realtor.queries.frontdoor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.adapter.HomeSearchCountQuery_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.adapter.HomeSearchCountQuery_VariablesAdapter
import com.belvelix.realtor.queries.frontdoor.selections.HomeSearchCountQuerySelections
import com.belvelix.realtor.type.HomeSearchCriteria

data class HomeSearchCountQuery(
  val query: HomeSearchCriteria
) : Query<HomeSearchCountQuery.Data> {
  override fun adapter(): Adapter<Data> = HomeSearchCountQuery_ResponseAdapter.Data.obj()

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Query.type
  ).selections(
      selections = HomeSearchCountQuerySelections.__root
  ).build()

  /**
   * The whole criteria object is written as the single $query variable, and customScalarAdapters
   * is passed through so any custom scalars inside it can be encoded.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = HomeSearchCountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(
        val home_search: Home_search?
    ) : Query.Data

    /**
     * Both home_search and total are nullable, so a count reads as data.home_search?.total, and a
     * caller must choose what null means, for example defaulting to 0.
     */
    data class Home_search(
        val total: Int?
    )

  companion object {
    const val OPERATION_ID: String =
        "24628e15917bc37924b31b6e818cac036450bb6072911189fc41f51b1f10506b"

    const val OPERATION_NAME: String = "HomeSearchCount"

    /**
     * The variable is declared HomeSearchCriteria! in the query text, matching the non-null query
     * property.
     */
    val OPERATION_DOCUMENT: String = "query HomeSearchCount(${'$'}query: HomeSearchCriteria!) { home_search(query: ${'$'}query) { total } }"
  }
}
