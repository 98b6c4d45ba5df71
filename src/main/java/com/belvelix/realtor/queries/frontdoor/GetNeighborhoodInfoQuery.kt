/*
 * Defines the GraphQL query that fetches neighborhood information for one slug as an Apollo Query.
 * The slugId value is written out as the $slugId variable by the variables adapter. The response
 * is read back through the response adapter into the nested Data classes. The document text, name
 * and id are companion constants, so all instances send the same operation and differ only in
 * slugId.
 */
package com.belvelix.realtor.queries.frontdoor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.adapter.GetNeighborhoodInfoQuery_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.adapter.GetNeighborhoodInfoQuery_VariablesAdapter
import com.belvelix.realtor.queries.frontdoor.selections.GetNeighborhoodInfoQuerySelections

data class GetNeighborhoodInfoQuery(
  val slugId: String
) : Query<GetNeighborhoodInfoQuery.Data> {
  override fun adapter(): Adapter<Data> = GetNeighborhoodInfoQuery_ResponseAdapter.Data.obj()

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Builds the root "data" field under the schema's Query type and attaches the generated
   * selection tree, which the Apollo runtime consults when it needs the response shape, such as
   * for the normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Query.type
  ).selections(
      selections = GetNeighborhoodInfoQuerySelections.__root
  ).build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = GetNeighborhoodInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * The nested classes mirror the selection in OPERATION_DOCUMENT level by level: data, then
     * sdui_neighborhood_information, then statistics, then statistic_info.
     */
    data class Data(
        val sdui_neighborhood_information: Sdui_neighborhood_information?
    ) : Query.Data

    /**
     * Only neighborhood_guide_url and statistics are nullable here, and statistics may be null or
     * an empty list, so callers must handle both.
     */
    data class Sdui_neighborhood_information(
        val neighborhood_guide_url: String?,
        val slug_id: String,
        val statistics: List<Statistic>?,
        val subtitle: String,
        val title: String,
        val total_homes_for_sale_count: Int
    )

    data class Statistic(
        val name: String,
        val statistic_info: Statistic_info
    )

    data class Statistic_info(
        val accessibilityText: String,
        val icon: String,
        val infoLabel: String,
        val keyInfo: String
    )

  companion object {
    const val OPERATION_ID: String =
        "b0017df2cae4b8bb266bbbf50c7c38b3d6bb9b0418c64ddfa606b0c05a4f8cc7"

    const val OPERATION_NAME: String = "GetNeighborhoodInfo"

    /**
     * Each $ is written as ${'$'} because a bare $ followed by a name would start Kotlin string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String = "query GetNeighborhoodInfo(${'$'}slugId: String!) { sdui_neighborhood_information(slug_id: ${'$'}slugId) { neighborhood_guide_url slug_id statistics { name statistic_info { accessibilityText icon infoLabel keyInfo } } subtitle title total_homes_for_sale_count } }"
  }
}
