/*
 * Describes one GraphQL query for the Apollo runtime. It supplies the query text, its name and its
 * fixed id, writes slugId as the query variable, and reads the JSON reply into Data through the
 * response adapter and the compiled selections.
 */
package com.belvelix.realtor.queries.frontdoor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.adapter.GetMarketHotnessInfoQuery_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.adapter.GetMarketHotnessInfoQuery_VariablesAdapter
import com.belvelix.realtor.queries.frontdoor.selections.GetMarketHotnessInfoQuerySelections

data class GetMarketHotnessInfoQuery(
  val slugId: String
) : Query<GetMarketHotnessInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares $slugId as String!, and the non-null Kotlin type keeps a null from ever
   * being written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMarketHotnessInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so it reads the top-level data object of the reply.
   */
  override fun adapter(): Adapter<Data> = GetMarketHotnessInfoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField   =
  CompiledField.Builder(name = "data", type =
      com.belvelix.realtor.type.Query.type)
      .selections(GetMarketHotnessInfoQuerySelections.__root).build()

  /**
   * The field is nullable, so a null sdui_market_hotness_info in the reply becomes null here.
   */
  data class Data(val sdui_market_hotness_info: Sdui_market_hotness_info?) : Query.Data

  /**
   * Only the two description fields accept null; a null in any other field fails parsing.
   */
  data class Sdui_market_hotness_info(
    val title: String,
    val subtitle: String,
    val hotness_score: Int,
    val hotness_badge: String,
    val hotness_description: String?,
    val hotness_description_accessibility: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "66772217aaa0e211aa1f08474edf0897292541ab0646e10349811c4c63605b70"

    const val OPERATION_NAME: String = "GetMarketHotnessInfo"

    val OPERATION_DOCUMENT: String
      get() =
        "query GetMarketHotnessInfo(\$slugId: String!) { sdui_market_hotness_info(slug_id: \$slugId) { title subtitle hotness_score hotness_badge hotness_description hotness_description_accessibility } }"
    }
}
