/*
 * Describes the selection tree for the rental fees-and-terms query. A single root field takes an
 * input variable, and its nullable result holds a disclaimer plus required costs, fees and
 * selectors objects. The leaf content comes from three shared fragment selection objects, for
 * costs, fee categories and selector details, which are referenced here rather than repeated. Each
 * place a fragment is used pairs __typename with an inline fragment whose only possible type is
 * the field's own type. Lists are declared leaf-first so each is initialized before a later list
 * refers to it.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvelix.realtor.fragment.selections.RentalsCostsFragmentSelections
import com.belvelix.realtor.fragment.selections.RentalsFeeCategoryFragmentSelections
import com.belvelix.realtor.fragment.selections.RentalsSelectorDetailsFragmentSelections
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLInt
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.RentalsZillowBedSelector
import com.belvelix.realtor.type.RentalsZillowCosts
import com.belvelix.realtor.type.RentalsZillowFeeCategory
import com.belvelix.realtor.type.RentalsZillowFees
import com.belvelix.realtor.type.RentalsZillowFeesAndTerms
import com.belvelix.realtor.type.RentalsZillowSelector
import com.belvelix.realtor.type.RentalsZillowSelectors
import com.belvelix.realtor.type.RentalsZillowUnitSelector

public object RentalsZillowFeesAndTermsQuerySelections {
  /**
   * The costs content is taken entirely from the costs fragment's root selections.
   */
  private val __costs: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "RentalsZillowCosts",
        possibleTypes = listOf("RentalsZillowCosts")
      ).selections(RentalsCostsFragmentSelections.__root).build()
  )

  /**
   * __move_in, __monthly and __when_used are identical, each applying the fee category fragment. A
   * change to that fragment therefore changes all three fee categories at once.
   */
  private val __move_in: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "RentalsZillowFeeCategory",
        possibleTypes = listOf("RentalsZillowFeeCategory")
      ).selections(RentalsFeeCategoryFragmentSelections.__root).build()
  )

  private val __monthly: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "RentalsZillowFeeCategory",
        possibleTypes = listOf("RentalsZillowFeeCategory")
      ).selections(RentalsFeeCategoryFragmentSelections.__root).build()
  )

  private val __when_used: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "RentalsZillowFeeCategory",
        possibleTypes = listOf("RentalsZillowFeeCategory")
      ).selections(RentalsFeeCategoryFragmentSelections.__root).build()
  )

  /**
   * All three fee categories are declared non-null, so a response missing any of them does not
   * match the declared type.
   */
  private val __fees: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "move_in",
        type = RentalsZillowFeeCategory.type.notNull()
      ).selections(__move_in).build(),
      CompiledField.Builder(
        name = "monthly",
        type = RentalsZillowFeeCategory.type.notNull()
      ).selections(__monthly).build(),
      CompiledField.Builder(
        name = "when_used",
        type = RentalsZillowFeeCategory.type.notNull()
      ).selections(__when_used).build()
  )

  /**
   * Selector details for a bedroom-count entry, drawn from the selector details fragment.
   */
  private val __selector: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "RentalsZillowSelector",
        possibleTypes = listOf("RentalsZillowSelector")
      ).selections(RentalsSelectorDetailsFragmentSelections.__root).build()
  )

  private val __beds: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "num_beds",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "selector",
        type = RentalsZillowSelector.type.notNull()
      ).selections(__selector).build()
  )

  /**
   * Has the same content as __selector and is used by each unit entry's selector.
   */
  private val __selector1: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "RentalsZillowSelector",
        possibleTypes = listOf("RentalsZillowSelector")
      ).selections(RentalsSelectorDetailsFragmentSelections.__root).build()
  )

  /**
   * A unit entry: num_beds and unit_feed_model_id are required, while unit_zpid may be null.
   */
  private val __units: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "num_beds",
        type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "unit_zpid",
        type = GraphQLID.type
      ).build(),
      CompiledField.Builder(
        name = "unit_feed_model_id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "selector",
        type = RentalsZillowSelector.type.notNull()
      ).selections(__selector1).build()
  )

  /**
   * Both lists are nullable but their elements are not. A list may be absent entirely, but a list
   * that is present cannot contain null entries.
   */
  private val __selectors: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "beds",
        type = RentalsZillowBedSelector.type.notNull().list()
      ).selections(__beds).build(),
      CompiledField.Builder(
        name = "units",
        type = RentalsZillowUnitSelector.type.notNull().list()
      ).selections(__units).build()
  )

  private val __rentals_zillow_fees_and_terms: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "disclaimer",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "costs",
        type = RentalsZillowCosts.type.notNull()
      ).selections(__costs).build(),
      CompiledField.Builder(
        name = "fees",
        type = RentalsZillowFees.type.notNull()
      ).selections(__fees).build(),
      CompiledField.Builder(
        name = "selectors",
        type = RentalsZillowSelectors.type.notNull()
      ).selections(__selectors).build()
  )

  /**
   * The single root field; its one argument, input, is bound to the operation variable of the same
   * name.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "rentals_zillow_fees_and_terms",
        type = RentalsZillowFeesAndTerms.type
      )
      .arguments(listOf(
        CompiledArgument.Builder("input",
        CompiledVariable("input")).build()
      ))
      .selections(__rentals_zillow_fees_and_terms).build()
  )
}
