package com.belvelix.realtor.type

/**
 * The advertiser information for the message receiver
 */
data class LeadReceiverInput(
  val advertiser: AdvertiserInput
)
