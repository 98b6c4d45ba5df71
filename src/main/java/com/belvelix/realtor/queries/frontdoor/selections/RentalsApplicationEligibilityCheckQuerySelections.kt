package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledGraphQL
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.RentalsApplicationEligibility
import com.belvelix.realtor.type.RentalsApplicationEligibilityResponse
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus

/**
 * The eligibility check takes one "params" variable, and the response echoes property_id beside
 * the status.
 */
public object RentalsApplicationEligibilityCheckQuerySelections {
  private val __rentals_application_eligibility_status: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "status",
      type = CompiledGraphQL.b(RentalsApplicationEligibilityStatus.type)
    ).c()
  )

  /**
   * rentals_application_eligibility_status is an object, so its status enum sits one level down in
   * __rentals_application_eligibility_status rather than directly on the check.
   */
  private val __rentals_application_eligibility_check: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = CompiledGraphQL.b(GraphQLID.type)
    ).c(),
    CompiledField.Builder(
      name = "rentals_application_eligibility_status",
      type = CompiledGraphQL.b(RentalsApplicationEligibilityResponse.type)
    ).e(__rentals_application_eligibility_status).c()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rentals_application_eligibility_check",
      type = CompiledGraphQL.b(RentalsApplicationEligibility.type)
    ).b(listOf(
      CompiledArgument.Builder(
        name = "params",
        value = CompiledVariable("params")
      ).a()
    )).e(__rentals_application_eligibility_check).c()
  )
}
