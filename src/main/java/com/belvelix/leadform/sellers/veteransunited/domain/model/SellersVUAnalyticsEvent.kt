/*
 * Sealed event base that requires a modal name and trigger; every implementer must live in this
 * module and package.
 */
package com.belvelix.leadform.sellers.veteransunited.domain.model

import com.belvelix.leadform.sellers.SellersAnalyticsBaseEvent

sealed interface SellersVUAnalyticsEvent : SellersAnalyticsBaseEvent {
    val modalName: String
    val modalTrigger: String
}
