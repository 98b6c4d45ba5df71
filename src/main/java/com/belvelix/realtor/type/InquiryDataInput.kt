package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Data for making an inquiry
 */
data class InquiryDataInput(
  val email: Optional<String?> = Optional.Absent,
  val last_name: Optional<String?> = Optional.Absent,
  val first_name: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val tour_datetime: Optional<InquiryTourDateTimeInput?> = Optional.Absent,
  val move_in_date: Optional<String?> = Optional.Absent,
  val message: Optional<InquiryMessageInput?> = Optional.Absent,
  val is_military_agent: Optional<Boolean?> = Optional.Absent,
  val lender_data: Optional<InquiryLenderDataInput?> = Optional.Absent,
  val call_data: Optional<InquiryCallDataInput?> = Optional.Absent,
  val tour_type: Optional<String?> = Optional.Absent,
  val timeframe: Optional<String?> = Optional.Absent,
  val sell_by_date: Optional<InquirySellByDateInput?> = Optional.Absent,
  val floor_plan_name: Optional<String?> = Optional.Absent,
  val marketplace: Optional<InquiryMarketplaceDataInput?> = Optional.Absent,
  val user_intent: Optional<String?> = Optional.Absent,
  val tour_data: Optional<List<InquiryRequestedTourDataInput?>?> = Optional.Absent
)
