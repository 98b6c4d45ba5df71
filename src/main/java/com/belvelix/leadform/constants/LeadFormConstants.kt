/*
 * Holds URL pieces that callers join in the order prefix, lfuid value, then source, plus a fixed
 * link name for the continue action.
 */
package com.belvelix.leadform.constants

object LeadFormConstants {
    private const val FOR_SALE_VU_BASE = "https://www.home-lender.example/direct/"
    const val FOR_SALE_VU_PARAM_PREFIX = FOR_SALE_VU_BASE + "?lfuid="
    const val FOR_SALE_VU_PARAM_SOURCE = "&source=rdc"

    const val VU_CONTINUE_LINK_NAME = "for_sale:ldp:primary_top:contact_agent:vu:continue"
}
