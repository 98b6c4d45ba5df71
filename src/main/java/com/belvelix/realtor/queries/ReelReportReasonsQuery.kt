/*
 * Describes a GraphQL query with no variables that fetches the list of reel report reasons, each
 * with an id, label and description. Apollo sends the document or id from the companion object,
 * then parses the response through the response adapter into Data.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.ReelReportReasonsQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.ReelReportReasonsQuerySelections

class ReelReportReasonsQuery : Query<ReelReportReasonsQuery.Data> {
  data class Data(
    val reel_report_reasons: List<Reel_report_reason>,
  ) : Query.Data

  data class Reel_report_reason(
    val id: String,
    val label: String,
    val description: String,
  )

  /**
   * obj() wraps the object adapter so that the JSON response's data object is read into Data.
   */
  override fun adapter(): Adapter<Data> = ReelReportReasonsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query takes no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Every instance is equal to any other, since the query has no variables or state to tell them
   * apart.
   */
  override fun equals(other: Any?): Boolean{
     return other != null && other.javaClass == ReelReportReasonsQuery::class.java
  }

  /**
   * All instances share this hash, which matches equals.
   */
  override fun hashCode(): Int{
      return ReelReportReasonsQuery::class.hashCode()
  }

  override fun id(): String = OPERATION_ID

  /**
   * Describes the selection set on the root Query type, taken from the selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.belvelix.realtor.type.Query.type
      ).selections(ReelReportReasonsQuerySelections.__root)
        .build()


  companion object {
    const val OPERATION_ID: String = "a9d86f9290dd16e210a397d6e8222a64cd060e3194684fc3c932828ab48813e6"

    // The query text is returned by document() and must keep the same fields as Data.
    val OPERATION_DOCUMENT: String
      get() = "query ReelReportReasons { reel_report_reasons { id label description } }"

    const val OPERATION_NAME: String = "ReelReportReasons"
  }
}
