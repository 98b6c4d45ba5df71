package com.obdato.functional.agent.presentation.model.events

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

/**
 * UI events for CTA button interactions.
 * Represents user actions on CTA buttons and related UI interactions.
 */
sealed class RmnCtaUiEvent {

    /**
     * Initialize the CTA view model with property-specific data.
     *
     * @param propertyStatus The current status of the property
     * @param isConnected Whether the user is connected to this property
     * @param propertyIndex Property index
     * @param isBuilder Whether the property is from a builder
     * @param propertyInfo Property information
     * @param propertyDetail Full property detail
     */
    data class Initialize(
        val propertyStatus: PropertyStatus,
        val isConnected: Boolean,
        val propertyIndex: PropertyIndex,
        val isBuilder: Boolean,
        val propertyInfo: RmnPropertyInfo?,
        val propertyDetail: RealtyEntity? = null,
    ) : RmnCtaUiEvent()

    /**
     * CTA button events for builder properties.
     */
    sealed class Builder : RmnCtaUiEvent() {
        /**
         * Builder primary button clicked.
         */
        data object Primary : Builder()
    }

    /**
     * CTA button events for For Sale properties.
     */
    sealed class ForSale : RmnCtaUiEvent() {
        /**
         * Primary button clicked.
         */
        data object Primary : ForSale()

        /**
         * Secondary button clicked.
         */
        data object Secondary : ForSale()
    }

    /**
     * CTA button events for Recently Sold properties.
     */
    sealed class RecentlySold : RmnCtaUiEvent() {
        /**
         * Primary button clicked.
         */
        data object Primary : RecentlySold()
    }

    /**
     * CTA button events for Off Market properties.
     */
    sealed class OffMarket : RmnCtaUiEvent() {
        /**
         * Primary button clicked.
         */
        data object Primary : OffMarket()
    }

    // ===== Tour Request Events =====

    /**
     * Request tour completed successfully.
     */
    data object RequestTourSuccess : RmnCtaUiEvent()

    /**
     * Cancel tour request confirmed.
     */
    data object CancelTourRequest : RmnCtaUiEvent()

    /**
     * Cancel tour completed successfully.
     */
    data object CancelTourSuccess : RmnCtaUiEvent()

    /**
     * Dismiss any currently displayed bottom sheet.
     */
    data object DismissBottomSheet : RmnCtaUiEvent()
}
