/*
 * Names the two one-tap screen variants: lead form or tour request.
 */
package com.belvelix.leadform.onetap.data

enum class OneTapScreenType {
    LeadForm,
    RequestATour,
}
