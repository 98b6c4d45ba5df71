/*
 * Holds the state of a property button area as a single value: Idle carries no data, and each of
 * the six Showing variants carries a property status, a connection flag, a property index, a UI
 * object and a builder flag, with some also carrying property info or an Intent. Each variant
 * passes its values to the base constructor, so code holding only the base type can read
 * propertyStatus, isConnected, propertyIndex, isBuilder and propertyInfo without a cast. A `when`
 * over this sealed class must cover Idle and all six variants to be exhaustive.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.presentation.model.LDPButtonForRMNUIObject
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

/**
 * The defaults make every base property null or false, which is what Idle exposes; the UI object
 * is private here, so only each variant's own ldpButtonUIObject can be read from outside.
 */
sealed class LDPButtonForRMNState(
    open val propertyStatus: PropertyStatus? = null,
    open val isConnected: Boolean = false,
    open val propertyIndex: PropertyIndex? = null,
    private val ldpButtonUIObject: LDPButtonForRMNUIObject? = null,
    open val isBuilder: Boolean = false,
    open val propertyInfo: RmnPropertyInfo? = null,
) {
    /**
     * As a data object, every Idle reference is the same instance and compares equal.
     */
    data object Idle : LDPButtonForRMNState()

    /**
     * propertyInfo is not passed up, so it always reads null for this variant; the Intent is the
     * only field with a default, so callers may omit it.
     */
    data class ShowingContactBuilder(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        val ldpButtonUIObject: LDPButtonForRMNUIObject,
        override val isBuilder: Boolean,
        val intent: Intent? = null,
    ) : LDPButtonForRMNState(propertyStatus, isConnected, propertyIndex, ldpButtonUIObject, isBuilder)

    /**
     * The only Showing variant with neither an Intent nor forwarded propertyInfo, so propertyInfo
     * reads null.
     */
    data class ShowingAddAsAgent(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        val ldpButtonUIObject: LDPButtonForRMNUIObject,
        override val isBuilder: Boolean,
    ) : LDPButtonForRMNState(propertyStatus, isConnected, propertyIndex, ldpButtonUIObject, isBuilder)

    /**
     * propertyInfo is forwarded to the base, so a base-typed reader sees the same value; it and
     * the Intent are nullable but have no default and must be given explicitly.
     */
    data class ShowingChat(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        val ldpButtonUIObject: LDPButtonForRMNUIObject,
        override val isBuilder: Boolean,
        override val propertyInfo: RmnPropertyInfo?,
        val intent: Intent?,
    ) : LDPButtonForRMNState(propertyStatus, isConnected, propertyIndex, ldpButtonUIObject, isBuilder, propertyInfo)

    /**
     * As in ShowingContactBuilder, propertyInfo is not forwarded and reads null, but here the
     * Intent has no default.
     */
    data class ShowingLoginScreen(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        val ldpButtonUIObject: LDPButtonForRMNUIObject,
        override val isBuilder: Boolean,
        val intent: Intent?,
    ) : LDPButtonForRMNState(propertyStatus, isConnected, propertyIndex, ldpButtonUIObject, isBuilder)

    /**
     * Forwards propertyInfo to the base and carries no Intent.
     */
    data class ShowingButtons(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        val ldpButtonUIObject: LDPButtonForRMNUIObject,
        override val isBuilder: Boolean,
        override val propertyInfo: RmnPropertyInfo?,
    ) : LDPButtonForRMNState(propertyStatus, isConnected, propertyIndex, ldpButtonUIObject, isBuilder, propertyInfo)

    /**
     * Has the same fields as ShowingChat: forwarded propertyInfo plus an Intent with no default.
     */
    data class ShowingScheduleTour(
        override val propertyStatus: PropertyStatus,
        override val isConnected: Boolean,
        override val propertyIndex: PropertyIndex,
        val ldpButtonUIObject: LDPButtonForRMNUIObject,
        override val isBuilder: Boolean,
        override val propertyInfo: RmnPropertyInfo?,
        val intent: Intent?
    ) : LDPButtonForRMNState(propertyStatus, isConnected, propertyIndex, ldpButtonUIObject, isBuilder, propertyInfo)
}
