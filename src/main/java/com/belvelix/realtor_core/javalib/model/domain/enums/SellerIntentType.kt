/*
 * Pairs each intent with a colon-separated scope and action string, except NONE, which has
 * neither.
 */
package com.belvelix.realtor_core.javalib.model.domain.enums

enum class SellerIntentType(val value: String) {
    SELLING("consumer_intent:selling_a_home"),
    BUYING("consumer_intent:buying_a_home"),
    SELLING_AND_BUYING("consumer_intent:selling_and_buying_a_home"),
    RCS_AGENTS("agent_profile:view_proposal"),
    NONE("")
}
