/*
 * Declares the response selection for the submit_moving_lead mutation. __root holds that field
 * bound to the input variable and nests the single required submitted boolean from
 * __submit_moving_lead, which is declared first so that it is set before __root is built.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.MovingLeadResponse

object SubmitMovingLeadMutationSelections {
  private val __submit_moving_lead = listOf(
    CompiledField.Builder(
      name = "submitted",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The mutation field itself may be null, even though submitted inside it is required.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submit_moving_lead",
      type = MovingLeadResponse.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable(
          name = "input"
        )
      ).build()
    )).selections(__submit_moving_lead).build()
  )
}
