package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query

class GetListingDetailQuery : Query<GetListingDetailQuery.Data> {
  data class Description1(
    val name: String?,
    val text: String?,
    val type: String?,
  )

  data class Description2(
    val sqft: Double?,
  )

  /**
   * baths and its bounds are Doubles, allowing fractional totals; the half, full and partial
   * counts are Ints.
   */
  data class Description3(
    val name: String?,
    val beds: Int?,
    val beds_max: Int?,
    val beds_min: Int?,
    val baths: Double?,
    val baths_half: Int?,
    val baths_full_calc: Int?,
    val baths_partial_calc: Int?,
    val baths_min: Double?,
    val baths_max: Double?,
    val sqft: Double?,
  )

  data class Detail(
    val category: String?,
    val text: List<String>?,
  )

  data class Detail1(
    val category: String?,
    val text: List<String>?,
  )

  /**
   * Unlike Detail and Detail1, subCategory and text are non-null, so holders of this type never
   * need null checks.
   */
  data class DetailedText(
    val subCategory: String,
    val text: List<String>,
  )

  data class Disclaimer(
    val text: String?,
    val href: String?,
  )

  data class Estimate(
    val loan_amount: Int?,
    val monthly_payment: Int?,
    val total_payment: Int?,
    val down_payment: Int?,
    val average_rate: Average_rate?,
    val monthly_payment_details: List<Monthly_payment_detail>?,
  )
}
