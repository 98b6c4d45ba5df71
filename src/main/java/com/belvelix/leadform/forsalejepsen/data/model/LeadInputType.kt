/*
 * Lists lead input types, each paired with the lowercase string held in value.
 */
package com.belvelix.leadform.forsalejepsen.data.model

enum class LeadInputType(val value: String) {
    LEAD_INPUT_TYPE_COBROKE("cobroke"),
    LEAD_INPUT_TYPE_CONSUMER_TEXT("consumer_text"),
}
