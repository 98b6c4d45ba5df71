/*
 * Declares what the rmn_zl_request_tour mutation selects. __root carries the field with its input
 * variable and nests a required success flag and an optional message from __rmn_zl_request_tour.
 * That list is declared first because __root reads it during initialization.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RmnRequestTourResponse

object SubmitTourRMNMutationSelections {
  private val __rmn_zl_request_tour = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Unlike the mutation roots in the other files, this field is marked notNull, so a null result
   * for it does not satisfy the selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rmn_zl_request_tour",
      type = RmnRequestTourResponse.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable(
          name = "input"
        )
      ).build()
    )).selections(__rmn_zl_request_tour).build()
  )
}
