/*
 * Holds promotion request input as untyped, nullable lists of names and slots.
 */
package com.obdato.functional.search_business.data.model

data class SearchPromotionInputData(
    val name: List<Any?>?,
    val slots: List<Any?>?
)
