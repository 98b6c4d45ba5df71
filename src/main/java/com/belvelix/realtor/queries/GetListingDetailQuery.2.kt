package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import java.util.Date

public class GetListingDetailQuery(): Query<GetListingDetailQuery.Data> {
  public data class Photo4(
    public val href: String?,
  )

  public data class Advertiser1(
    public val fulfillment_id: String?,
    public val name: String?,
    public val type: String?,
    public val email: String?,
    public val href: String?,
    public val state_license: String?,
    public val phones: List<Phone3?>?,
    public val builder: Builder2?,
    public val office: Office2?,
    public val broker: Broker1?,
    public val photo: Photo4?,
    public val rental_management: Rental_management?,
  )

  public data class Agent(
    public val id: String?,
    public val agent_email: String?,
    public val agent_phone: String?,
    public val agent_name: String?,
    public val office_phone: String?,
    public val office_name: String?,
    public val type: String?,
  )

  public data class Assessment(
    public val building: Int?,
    public val land: Int?,
    public val total: Int?,
  )

  /**
   * photoCount is the only non-null field here; photos may still be null or hold null entries.
   */
  public data class Augmented_gallery(
    public val category: String?,
    public val detailedText: List<DetailedText?>?,
    public val photoCount: Int,
    public val photos: List<Photo9?>?,
  )

  /**
   * available is nullable, so null must be handled apart from false.
   */
  public data class Availability(
    public val date: Date?,
    public val available: Boolean?,
  )

  /**
   * Same shape as Availability2 but a separate type; the two are not interchangeable.
   */
  public data class Availability1(
    public val date: Date?,
  )

  public data class Availability2(
    public val date: Date?,
  )

}
