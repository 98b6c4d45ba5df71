/*
 * Describes the reel-report mutation: report_reel takes its input argument from the variable input
 * and returns a non-null ReelsReportReelResponse holding two required booleans.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.ReelsReportReelResponse

object ReportReelMutationSelections {
  /**
   * success and already_reported are both wrapped in notNull. A caller therefore reads two
   * definite booleans and does not need to handle null for either.
   */
  private val __report_reel = listOf(
      CompiledField.Builder(
        name = "success",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "already_reported",
        type = GraphQLBoolean.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "report_reel",
        type = ReelsReportReelResponse.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build()
      )).selections(__report_reel)
        .build()
  )
}
