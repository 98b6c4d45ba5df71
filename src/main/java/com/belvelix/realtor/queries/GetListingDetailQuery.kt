package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetListingDetailQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetListingDetailQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetListingDetailQuerySelections

/**
 * As a data class, two queries with equal variables compare equal.
 */
data class GetListingDetailQuery(
  val property_id: String,
  val listing_id: String?,
  val listing_type: String?
) : Query<GetListingDetailQuery.Data> {
  override fun adapter(): Adapter<Data> = GetListingDetailQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    // The root is named "data" because a GraphQL response carries its result under that top-level
    // key. The selections describe which fields are expected beneath it.
    val builder = CompiledField.Builder(name = "data",
        type = com.belvelix.realtor.type.Query.type).selections(GetListingDetailQuerySelections.__root)
    return builder.build()
  }

  /**
   * Writes property_id, listing_id and listing_type as the request variables. Only property_id is
   * non-null, so it is always present with a value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetListingDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    /**
     * Fixed identifier returned by id(). It is kept as a constant so every call reports the same
     * value for this operation.
     */
    const val OPERATION_ID: String = "33bb99088c7153d8ac3ef1ac2766f354200e8e6dfc787779ad1d6bbfb634761c"

    const val OPERATION_NAME: String = "GetListingDetailQuery"
  }

  data class Data(
    val property: Property?
  ) : Query.Data

  /**
   * Every field is nullable, and lists may hold null elements, so readers must handle each value
   * being absent.
   */
  data class Property(
    val details: List<Detail?>?,
    val description: Description?,
    val property_id: String?,
    val listing_id: String?,
    val url: String?,
    val advertisers: List<Advertiser?>?,
    val photos: List<Photo1?>?,
    val virtual_tours: List<VirtualTour?>?,
    val mls: Mls?,
    val office: Office2?,
    val list_price: Int?,
    val list_price_min: Int?,
    val open_houses: List<OpenHouse?>?,
    val status: String?,
    val prop_type: String?,
    val location: Location2?
  )

  data class Detail(
    val category: String?,
    val text: List<String?>?,
    val parent_category: String?
  )

  data class Description(
    val text: String?,
    val beds: Int?,
    val beds_min: Int?,
    val beds_max: Int?,
    val baths: Int?,
    val baths_min: Int?,
    val baths_max: Int?,
    val lot_sqft: Int?,
    val sqft_max: Int?,
    val sqft_min: Int?,
    val basement: Boolean?,
    val customized: Boolean?,
    val garage: Int?,
    val is_new_construction: Boolean?,
    val sold_price: Int?,
    val sold_date: String?,
    val type: String?,
    val baths_half: Int?
  )

  data class Advertiser(
    val builder: Builder?,
    val type: String?,
    val office: Office1?,
    val broker: Broker?
  )

  data class Builder(
    val name: String?,
    val href: String?
  )

  /**
   * The numeric suffixes keep types apart that share a field name but select different fields.
   * Office1 under Advertiser carries address, name and email. Office2 under Property carries only
   * href and phones.
   */
  data class Office1(
    val href: String?,
    val address: Address3?,
    val name: String?,
    val email: String?,
    val phones: List<Phone1?>?
  )

  data class Address3(
    val city: String?,
    val state_code: String?
  )

  data class Phone1(
    val number: String?
  )

  data class Broker(
    val href: String?,
    val name: String?
  )

  data class Photo1(
    val href: String?
  )

  data class VirtualTour(
    val type: String?,
    val href: String?
  )

  data class Mls(
    val type: String?,
    val name: String?,
    val id: String?
  )

  data class Office2(
    val href: String?,
    val phones: List<Phone2?>?
  )

  data class Phone2(
    val type: String?,
    val number: String?
  )

  data class OpenHouse(
    val start_date: String?,
    val end_date: String?,
    val description: String?
  )

  data class Location2(
    val address: Address?,
    val county: County?,
    val neighborhoods: List<Neighborhood?>?,
    val geocode: Geocode?
  )

  data class Address(
    val line: String?,
    val city: String?,
    val postal_code: String?,
    val state_code: String?,
    val state: String?,
    val country: String?
  )

  data class Address1(
    val line: String?,
    val city: String?,
    val postal_code: String?,
    val state_code: String?,
    val state: String?,
    val country: String?
  )

  data class Address2(
    val line: String?,
    val city: String?,
    val state_code: String?,
    val postal_code: String?,
    val state: String?,
    val coordinate: Coordinate?
  )

  data class County(
    val name: String?,
    val fips_code: String?
  )

  data class Neighborhood(
    val name: String?
  )

  data class Geocode(
    val latitude: Double?,
    val longitude: Double?
  )
}
