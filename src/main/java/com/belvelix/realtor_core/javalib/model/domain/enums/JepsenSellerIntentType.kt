/*
 * Pairs each seller intent with a string value whose prefix, before the colon, is either
 * consumer_intent or agent_profile.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums

enum class JepsenSellerIntentType(val value: String) {
    SELLING("consumer_intent:selling_a_home"), BUYING("consumer_intent:buying_a_home"), SELLING_AND_BUYING("consumer_intent:selling_and_buying_a_home"), RCS_AGENTS("agent_profile:view_proposal"),
    UPNEST_INELIGIBLE("consumer_intent:upnest_ineligible"), NONE("")
}
