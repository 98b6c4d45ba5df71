package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import com.belvelix.realtor.type.BrandingType

// Nested data holder classes for listing details: logos, mortgage rates, brokers, builders and branding.
class GetListingDetailQuery : Query<GetListingDetailQuery.Data> {

  data class Builder(
    val fulfillment_id: String?,
    val name: String?,
  )

  data class Builder1(
    val builder_id: String?,
    val name: String?,
    val href: String?,
    val logo: Logo?,
  )

  /**
   * Unlike Builder1, logo here is a plain string rather than a nested Logo, so the two types are
   * not interchangeable.
   */
  data class Builder2(
    val fulfillment_id: String?,
    val name: String?,
    val href: String?,
    val logo: String?,
  )

  data class Logo(
    val href: String?,
  )

  /**
   * Fields match Broker, yet the types stay distinct and do not convert.
   */
  data class Broker1(
    val fulfillment_id: String?,
    val name: String?,
  )

  data class Broker(
    val fulfillment_id: String?,
    val name: String?,
  )

  data class Average_rate(
    val rate: Double?,
    val loan_type: Loan_type?,
  )

  /**
   * Same fields as Average_rate, but loan_type uses the distinct type Loan_type1.
   */
  data class Average_rate1(
    val loan_type: Loan_type1?,
    val rate: Double?,
  )

  data class Branding(
    val type: BrandingType?,
    val photo: String?,
    val name: String?,
    val phone: String?,
    val slogan: String?,
    val accent_color: String?,
  )
}
