/*
 * Lists lead input methods, each carrying a string value.
 */
package com.belvelix.leadform.forsalejepsen.data.model

enum class LeadInputMethod(val value: String) {
    LEAD_INPUT_METHOD_EMAIL("email"),
    /**
     * Its value is "call", so code matching on value must use that string, not the constant name.
     */
    LEAD_INPUT_METHOD_SCHEDULE_TOUR("call"),
}
