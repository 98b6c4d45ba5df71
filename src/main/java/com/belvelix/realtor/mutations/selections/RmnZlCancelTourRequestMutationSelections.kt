/*
 * Describes the tour-cancel mutation: rmn_zl_cancel_tour_request receives the variable input as
 * its input argument. It yields a non-null response from which only the required success flag is
 * read.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLBoolean
import com.belvelix.realtor.type.RmnCancelTourRequestResponse

object RmnZlCancelTourRequestMutationSelections {
  /**
   * The single boolean is the whole result read here. Any other field on the response type is not
   * fetched unless it is added to this list.
   */
  private val __rmn_zl_cancel_tour_request = listOf(
      CompiledField.Builder(
        name = "success",
        type = GraphQLBoolean.type.notNull()
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "rmn_zl_cancel_tour_request",
        type = RmnCancelTourRequestResponse.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build()
      )).selections(__rmn_zl_cancel_tour_request)
        .build()
  )
}
