/*
 * Describes the feedback mutation: submit_feedback binds its input argument to the variable input.
 * It reads back a nullable FeedbackResult holding only case_id.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.FeedbackResult
import com.belvelix.realtor.type.GraphQLID

object SubmitFeedbackMutationSelections {
  /**
   * case_id is a nullable ID, so a result object without a case id is still a valid response
   * shape.
   */
  private val __submit_feedback = listOf(
      CompiledField.Builder(
        name = "case_id",
        type = GraphQLID.type
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "submit_feedback",
        type = FeedbackResult.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build()
      )).selections(__submit_feedback)
        .build()
  )
}
