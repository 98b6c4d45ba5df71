/*
 * Describes a GraphQL query that fetches promotions for subdivisions, taking one optional input
 * variable. As a data class, two instances are equal only when their subdivisions inputs are
 * equal. Variables are written by the generated variables adapter. The response is parsed by the
 * response adapter into Data, then a list of Result entries, each holding optional Promotion
 * entries.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetCommunityPromotionsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetCommunityPromotionsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetCommunityPromotionsQuerySelections
import com.belvelix.realtor.type.CommunityPromotionsQueryInput

data class GetCommunityPromotionsQuery(
  val subdivisions: CommunityPromotionsQueryInput?
) : Query<GetCommunityPromotionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands the whole query object to the variables adapter, which writes subdivisions under the
    // variable name used in the document.
    GetCommunityPromotionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetCommunityPromotionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
  ).selections(GetCommunityPromotionsQuerySelections.__root).build()

  /**
   * Unlike the claimed-properties query, the top field is declared non-null here, while
   * subdivisions stays nullable on input.
   */
  data class Data(
    val community_promotions: Community_promotions
  ) : Query.Data

  data class Community_promotions(
    val results: List<Result>
  )

  /**
   * Both fields are nullable, so a result may carry promotions without a subdivision id or the
   * reverse.
   */
  data class Result(
    val promotions: List<Promotion>?,
    val subdivision_id: String?
  )

  data class Promotion(
    val promotion_type: String?,
    val description: String?,
    val headline: String?,
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "d9e02fa75ade1545dffaf96d043d31424ba4ad3c34a851b1d4def2c3055c85f2"

    /**
     * Each ${'$'} inserts a literal dollar sign, because a bare $subdivisions in a Kotlin string
     * would be read as a template reference.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query getCommunityPromotions(${'$'}subdivisions: CommunityPromotionsQueryInput) { community_promotions(query: ${'$'}subdivisions) { results { promotions { promotion_type description headline url } subdivision_id } } }"

    /**
     * Starts with a lowercase letter to match the operation name declared in the document, unlike
     * the class name.
     */
    const val OPERATION_NAME: String = "getCommunityPromotions"
  }
}
