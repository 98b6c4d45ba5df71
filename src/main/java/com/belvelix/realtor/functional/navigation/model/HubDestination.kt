/*
 * Destinations inside the hub; a tour detail carries the id of its tour.
 */
package com.belvelix.realtor.functional.navigation.model

sealed class HubDestination {
  data class TourDetail(val tourId: String) : HubDestination()
}
