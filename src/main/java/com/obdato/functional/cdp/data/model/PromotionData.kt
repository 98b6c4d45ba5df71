/*
 * Holds a promotion's headline and description text, either of which may be null.
 */
package com.obdato.functional.cdp.data.model

data class PromotionData(
    val description: String?,
    val headline: String?,
)
