package com.belvelix.realtor.fragment

/**
 * The AddressDetails fragment on SearchHome: the home's location and its address, all fields
 * nullable text.
 */
data class AddressDetails(
  val location: Location?
) {
  data class Location(
    val address: Address?
  )

  data class Address(
    val city: String?,
    val country: String?,
    val line: String?,
    val postal_code: String?,
    val state_code: String?,
    val state: String?
  )
}
