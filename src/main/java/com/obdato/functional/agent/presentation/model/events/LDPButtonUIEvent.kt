/*
 * Defines the events a listing-detail button can raise. Initialize carries the status, connection
 * state, builder flag, property index and optional info. Click events are nested first by property
 * status and then by connection state, and a separate event dismisses the bottom sheet.
 */
package com.obdato.functional.agent.presentation.model.events

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

sealed class LDPButtonUIEvent {
    data class Initialize(
        val propertyStatus: PropertyStatus,
        val isConnected: Boolean,
        val propertyIndex: PropertyIndex,
        val isBuilder: Boolean,
        val propertyInfo: RmnPropertyInfo?
    ) : LDPButtonUIEvent()

    // RecentlySold
    sealed class RecentlySold : LDPButtonUIEvent() {
        sealed class PostConnected : RecentlySold() {

            data object Primary : PostConnected()
        }
    }

    // Off Market
    sealed class OffMarket : LDPButtonUIEvent() {
        sealed class PostConnected : OffMarket() {

            data object Primary : PostConnected()
        }
    }

    // For Sale
    sealed class ForSale : LDPButtonUIEvent() {
        /**
         * Only ForSale has both a Primary and a Secondary post-connected event, plus a
         * PreConnected one.
         */
        sealed class PostConnected : ForSale() {

            data object Primary : PostConnected()

            data object Secondary : PostConnected()
        }

        data object PreConnected : ForSale()
    }

    data object DismissBottomSheet : LDPButtonUIEvent()
}
