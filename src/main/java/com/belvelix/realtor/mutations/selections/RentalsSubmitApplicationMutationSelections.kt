/*
 * Describes a two-level mutation selection. rentals_submit_application returns a
 * RentalsSubmitApplicationMutation object, inside which rentals_application_submission_response is
 * selected. That response holds result, redirect_url and an optional lead with its id. The outer
 * field and the nested field both take their input argument from the same operation variable
 * input, so one value feeds both. The private lists run from the innermost level outward, each
 * used by the one declared after it.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsApplicationSubmissionLeadResponse
import com.belvelix.realtor.type.RentalsApplicationSubmissionResponse
import com.belvelix.realtor.type.RentalsApplicationSubmissionResult
import com.belvelix.realtor.type.RentalsSubmitApplicationMutation

object RentalsSubmitApplicationMutationSelections {
  /**
   * lead itself is nullable, but when a lead object is present its id is required.
   */
  private val __lead = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * result is required, while redirect_url and lead may be null, so a valid response can carry a
   * result with no redirect and no lead.
   */
  private val __rentals_application_submission_response = listOf(
      CompiledField.Builder(
        name = "result",
        type = RentalsApplicationSubmissionResult.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "redirect_url",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "lead",
        type = RentalsApplicationSubmissionLeadResponse.type
      ).selections(__lead).build()
  )

  /**
   * This level repeats the input argument. Arguments form part of a field's identity in the
   * normalized cache, so dropping it here or at __root changes how the field is keyed.
   */
  private val __rentals_submit_application = listOf(
      CompiledField.Builder(
        name = "rentals_application_submission_response",
        type = RentalsApplicationSubmissionResponse.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build()
      )).selections(__rentals_application_submission_response).build()
  )

  /**
   * The root type is non-null, as are the nested response and result. So the path from the root
   * down to result is non-null at every step; only redirect_url and lead may be null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "rentals_submit_application",
        type = RentalsSubmitApplicationMutation.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build()
      )).selections(__rentals_submit_application)
        .build()
  )
}
