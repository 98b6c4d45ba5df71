/*
 * Models whether the lead-form button is hidden or shown, and with which label.
 */
package com.belvelix.ldplib.model

sealed class TopSectionCardLeadFormCtaState {
    object NotVisible : TopSectionCardLeadFormCtaState()
    data class Visible(val ctaButtonText: String) : TopSectionCardLeadFormCtaState()
}
