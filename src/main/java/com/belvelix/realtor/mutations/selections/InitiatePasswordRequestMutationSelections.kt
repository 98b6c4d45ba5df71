/*
 * Describes, for the Apollo runtime, the shape of the password-request mutation: one root field
 * initiate_password_request, whose input argument is bound to the operation variable
 * inputPasswordRequest, and from whose result only status is read.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.PasswordRequestResponse

object InitiatePasswordRequestMutationSelections {
  /**
   * Declared above __root because object properties initialise top to bottom, and __root needs
   * this list when it is built. status has no notNull, so a null value fits this shape.
   */
  private val __initiate_password_request = listOf(
      CompiledField.Builder(
        name = "status",
        type = GraphQLString.type
      ).build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "initiate_password_request",
        type = PasswordRequestResponse.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("inputPasswordRequest")
          ).build()
      )).selections(__initiate_password_request)
        .build()
  )
}
