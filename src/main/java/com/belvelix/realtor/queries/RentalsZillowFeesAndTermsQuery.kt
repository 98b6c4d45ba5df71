/*
 * Defines an Apollo GraphQL query that takes one RentalsZillowFeesAndTermsInput and asks for a
 * disclaimer, costs, three fee categories, and bed and unit selectors. The Query methods give
 * Apollo the fixed id, document text and name from the companion object. They write the input
 * through the variables adapter and parse the reply through the response adapter into the nested
 * Data classes. Each nested class that wraps a fragment keeps the object's __typename next to that
 * fragment's parsed fields.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.RentalsCostsFragment
import com.belvelix.realtor.fragment.RentalsFeeCategoryFragment
import com.belvelix.realtor.fragment.RentalsSelectorDetailsFragment
import com.belvelix.realtor.queries.adapter.RentalsZillowFeesAndTermsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.RentalsZillowFeesAndTermsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.RentalsZillowFeesAndTermsQuerySelections
import com.belvelix.realtor.type.RentalsZillowFeesAndTermsInput

/**
 * The input is the only variable and is required, matching the non-null $input in the document;
 * data class equality depends on it alone.
 */
data class RentalsZillowFeesAndTermsQuery(
  val input: RentalsZillowFeesAndTermsInput
) : Query<RentalsZillowFeesAndTermsQuery.Data> {
  /**
   * id(), document() and name() all return companion constants, so every instance of this query
   * shares them.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated Data adapter so the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = RentalsZillowFeesAndTermsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query object goes to the generated variables adapter, along with the custom scalar
    // adapters for any custom scalars in the input.
    RentalsZillowFeesAndTermsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The root is a field named "data" of the schema's Query type. Apollo uses this compiled
   * selection tree to read and write its normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
      .selections(RentalsZillowFeesAndTermsQuerySelections.__root)
      .build()

  /**
   * The top-level field is nullable, so a null server result still yields a Data instance.
   */
  data class Data(
    val rentals_zillow_fees_and_terms: Rentals_zillow_fees_and_terms?
  ) : Query.Data

  data class Rentals_zillow_fees_and_terms(
    val disclaimer: String?,
    val costs: Costs,
    val fees: Fees,
    val selectors: Selectors
  )

  data class Costs(
    val __typename: String,
    val rentalsCostsFragment: RentalsCostsFragment
  )

  /**
   * All three categories are parsed by the same fragment. Each has its own class because each is a
   * separate field in the selection.
   */
  data class Fees(
    val move_in: Move_in,
    val monthly: Monthly,
    val when_used: When_used
  )

  /**
   * Either list may be absent (null), but each element that is present is non-null.
   */
  data class Selectors(
    val beds: List<Bed>?,
    val units: List<Unit>?
  )

  data class Move_in(
    val __typename: String,
    val rentalsFeeCategoryFragment: RentalsFeeCategoryFragment
  )

  data class Monthly(
    val __typename: String,
    val rentalsFeeCategoryFragment: RentalsFeeCategoryFragment
  )

  data class When_used(
    val __typename: String,
    val rentalsFeeCategoryFragment: RentalsFeeCategoryFragment
  )

  data class Bed(
    val num_beds: Int,
    val selector: Selector
  )

  /**
   * Inside this query class, the name Unit refers to this type and not to Kotlin's Unit.
   */
  data class Unit(
    val num_beds: Int,
    val unit_zpid: String?,
    val unit_feed_model_id: String,
    val selector: Selector1
  )

  data class Selector(
    val __typename: String,
    val rentalsSelectorDetailsFragment: RentalsSelectorDetailsFragment
  )

  /**
   * Has the same shape as Selector but is a separate class because it is selected under units
   * rather than beds.
   */
  data class Selector1(
    val __typename: String,
    val rentalsSelectorDetailsFragment: RentalsSelectorDetailsFragment
  )

  companion object {
    /**
     * Returned by id() and paired with OPERATION_DOCUMENT, so the two should change together.
     */
    const val OPERATION_ID: String =
        "0b82d0f10de83c7f419d47dc47b63c3e126b92fef45ff0cfe2887dd7013226d6"

    /**
     * The getter rebuilds the string on each access, and ${'$'} produces a literal dollar sign.
     * The text includes every fragment definition the query reaches, even those nested only inside
     * other fragments.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RentalsZillowFeesAndTerms(${'$'}input: RentalsZillowFeesAndTermsInput!) { rentals_zillow_fees_and_terms(input: ${'$'}input) { disclaimer costs { __typename ...RentalsCostsFragment } fees { move_in { __typename ...RentalsFeeCategoryFragment } monthly { __typename ...RentalsFeeCategoryFragment } when_used { __typename ...RentalsFeeCategoryFragment } } selectors { beds { num_beds selector { __typename ...RentalsSelectorDetailsFragment } } units { num_beds unit_zpid unit_feed_model_id selector { __typename ...RentalsSelectorDetailsFragment } } } } }  fragment RentalsCostSummaryFragment on RentalsZillowCostSummary { display_name amount { min max } }  fragment RentalsCostsFragment on RentalsZillowCosts { monthly { __typename ...RentalsCostSummaryFragment } move_in { __typename ...RentalsCostSummaryFragment } base_rent { __typename ...RentalsCostSummaryFragment } }  fragment RentalsAmountWithDisplayFragment on RentalsZillowAmountInfo { min max display_text }  fragment RentalsFeeDetailsFragment on RentalsZillowFee { type display_name partner_disclaimer amount { __typename ...RentalsAmountWithDisplayFragment } counter { min max } zillow_disclaimers }  fragment RentalsFeeGroupFragment on RentalsZillowFeeGroup { type display_name fees { __typename ...RentalsFeeDetailsFragment } }  fragment RentalsFeeCategoryFragment on RentalsZillowFeeCategory { display_name fee_group { __typename ...RentalsFeeGroupFragment } }  fragment RentalsFeesFragment on RentalsZillowFees { move_in { __typename ...RentalsFeeCategoryFragment } monthly { __typename ...RentalsFeeCategoryFragment } when_used { __typename ...RentalsFeeCategoryFragment } }  fragment RentalsSelectorDetailsFragment on RentalsZillowSelector { display_name fee_overrides { __typename ...RentalsFeesFragment } costs { __typename ...RentalsCostsFragment } }"

    /**
     * Must match the operation name declared at the start of the document.
     */
    const val OPERATION_NAME: String = "RentalsZillowFeesAndTerms"
  }
}
