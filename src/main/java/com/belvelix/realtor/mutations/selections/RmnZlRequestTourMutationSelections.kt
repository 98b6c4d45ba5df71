/*
 * Describes the tour-request mutation: rmn_zl_request_tour binds its input argument to the
 * operation variable input. It returns a non-null RmnRequestTourResponse with a required success
 * flag and an optional message.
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

object RmnZlRequestTourMutationSelections {
  /**
   * message lacks notNull, unlike success, so success true with message null is a valid shape.
   */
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
   * The root field is notNull here, so the response object itself must be present for this shape
   * to hold.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "rmn_zl_request_tour",
        type = RmnRequestTourResponse.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build()
      )).selections(__rmn_zl_request_tour)
        .build()
  )
}
