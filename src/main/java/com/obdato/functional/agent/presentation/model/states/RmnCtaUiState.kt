/*
 * Models the states of a property's call-to-action area as a closed set of variants, so a consumer
 * can branch exhaustively with `when`. The base class holds the shared fields with null or false
 * defaults. Each variant overrides only the fields it carries, and most narrow the status, index
 * and CTA object to non-null. Variants that never pass a field to the base leave it at its
 * default, so reading it through the base type gives null or false.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.domain.model.RequestTourSource
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

sealed class RmnCtaUiState(
    open val propertyStatus: PropertyStatus? = null,
    open val isConnected: Boolean = false,
    open val propertyIndex: PropertyIndex? = null,
    open val ctaObject: RmnCtaUiObject? = null,
    open val isBuilder: Boolean = false,
    open val propertyInfo: RmnPropertyInfo? = null
) {

    /**
     * Relies entirely on the base defaults, so every shared field reads null or false.
     */
    data object Idle : RmnCtaUiState()

    /**
     * Never passes propertyInfo to the base constructor, so propertyInfo reads null in this state.
     */
    data class ShowingLoginScreen(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        override val ctaObject: RmnCtaUiObject,
        override val isBuilder: Boolean,
        val intent: Intent?
    ) : RmnCtaUiState(
        propertyStatus = propertyStatus,
        isConnected = isConnected,
        propertyIndex = propertyIndex,
        ctaObject = ctaObject,
        isBuilder = isBuilder
    )

    /**
     * showSnackBar is a primary-constructor property, so two states that differ only in this flag
     * are unequal under data-class equality.
     */
    data class ShowingButtons(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        override val ctaObject: RmnCtaUiObject,
        override val isBuilder: Boolean,
        override val propertyInfo: RmnPropertyInfo?,
        val showSnackBar: Boolean = false
    ) : RmnCtaUiState(
        propertyStatus = propertyStatus,
        isConnected = isConnected,
        propertyIndex = propertyIndex,
        ctaObject = ctaObject,
        isBuilder = isBuilder,
        propertyInfo = propertyInfo
    )

    data class ShowingCancelTourModal(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        override val ctaObject: RmnCtaUiObject,
        override val isBuilder: Boolean,
        override val propertyInfo: RmnPropertyInfo?
    ) : RmnCtaUiState(
        propertyStatus = propertyStatus,
        isConnected = isConnected,
        propertyIndex = propertyIndex,
        ctaObject = ctaObject,
        isBuilder = isBuilder,
        propertyInfo = propertyInfo
    )

    data class ShowingScheduleTour(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        override val ctaObject: RmnCtaUiObject,
        override val isBuilder: Boolean,
        override val propertyInfo: RmnPropertyInfo?,
        val intent: Intent?,
        val requestTourSource: RequestTourSource
    ): RmnCtaUiState(
        propertyStatus = propertyStatus,
        isConnected = isConnected,
        propertyIndex = propertyIndex,
        ctaObject = ctaObject,
        isBuilder = isBuilder,
        propertyInfo = propertyInfo
    )

    /**
     * Sets only the index and CTA object, so propertyStatus is null and isConnected and isBuilder
     * are false. Because timestamp is part of equality, two instances with the same index and
     * object but timestamps 1 and 2 are not equal.
     */
    data class ShowingContactBuilder(
        override val propertyIndex: PropertyIndex,
        override val ctaObject: RmnCtaUiObject,
        val timestamp: Long
    ) : RmnCtaUiState(
        propertyIndex = propertyIndex,
        ctaObject = ctaObject
    )

    data class ShowingChat(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        override val ctaObject: RmnCtaUiObject,
        override val isBuilder: Boolean,
        override val propertyInfo: RmnPropertyInfo?,
        val intent: Intent?
    ) : RmnCtaUiState(
        propertyStatus = propertyStatus,
        isConnected = isConnected,
        propertyIndex = propertyIndex,
        ctaObject = ctaObject,
        isBuilder = isBuilder,
        propertyInfo = propertyInfo
    )

    /**
     * The base constructor gets no arguments here, so every shared field reads its default unless
     * a subclass overrides it.
     */
    sealed class ShowingComment : RmnCtaUiState() {
        // The only member a subclass must supply. A null value is permitted.
        abstract val intent: Intent?
    }
}
