package com.belvelix.location.error

/**
 * The geocoder answered without error but found no address for the location.
 */
class NoAddressFoundError : Exception("No address found for the location")
