/*
 * Holds the arguments of an inquiry submission as a GraphQL input object that nests the user,
 * client, resource and other inquiry input types.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Only user, client and resource have no default and must be passed; every other field defaults to
 * Optional.Absent, which leaves it out of the request, while Optional.Present(null) sends an
 * explicit null.
 */
data class InquirySubmissionInput(
    val method: Optional<String?> = Optional.Absent,
    val user: InquiryUserInput,
    val form: Optional<InquiryFormInput?> = Optional.Absent,
    val client: InquiryClientInfoInput,
    val resource: InquiryResourceInput,
    val lead_data: Optional<InquiryDataInput?> = Optional.Absent,
    val type: Optional<String?> = Optional.Absent,
    val broker: Optional<InquiryBrokerInput?> = Optional.Absent,
    val customers: Optional<List<InquiryCustomerInput>?> = Optional.Absent,
    val showing_id: Optional<String?> = Optional.Absent,
    val user_history: Optional<Any?> = Optional.Absent,
    val user_history_serialized: Optional<String?> = Optional.Absent,
    val consent: Optional<ConsentInput?> = Optional.Absent,
)
