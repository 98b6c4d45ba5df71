package com.belvelix.realtor.queries.frontdoor.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.RentalsApplicationEligibility
import com.belvelix.realtor.type.RentalsApplicationEligibilityResponse
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus

public object RentalsApplicationEligibilityCheckQuerySelections {
  /**
   * This is the only field read from the eligibility response, and it cannot be null.
   */
  private val __rentals_application_eligibility_status: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "status",
      type = RentalsApplicationEligibilityStatus.type.notNull()
    ).build()
  )

  private val __rentals_application_eligibility_check: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "property_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rentals_application_eligibility_status",
      type = RentalsApplicationEligibilityResponse.type.notNull()
    ).selections(__rentals_application_eligibility_status).build()
  )

  /**
   * Because the root field is non-null, GraphQL null propagation means a null anywhere along this
   * chain makes the whole data result null rather than leaving a partial object.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rentals_application_eligibility_check",
      type = RentalsApplicationEligibility.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "params",
        value = CompiledVariable("params")
      ).build()
    )).selections(__rentals_application_eligibility_check).build()
  )
}
