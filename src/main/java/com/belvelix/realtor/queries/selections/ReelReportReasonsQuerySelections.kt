/*
 * Describes the response shape of a query, taking no variables, that lists the reasons a reel can
 * be reported, each with an id, label and description.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.ReelsReportReason

object ReelReportReasonsQuerySelections {
  private val __reel_report_reasons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    )
        .build()
  )

  /**
   * The list and its entries are non-null, so an empty list is the only way to return no reasons.
   * Every field of each reason is required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reel_report_reasons",
      type =
          ReelsReportReason.type.notNull().list().notNull()
    )
        .selections(__reel_report_reasons)
        .build()
  )
}
