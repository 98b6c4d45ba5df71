/*
 * Holds the eligibility flags, optional callbacks and optional DPA data for a finance mini-cards
 * section. hasRoomForMoreCards reports whether DPA data is present and fewer than three of the
 * FHA, USDA and veteran flags are set. Equality, hashing and toString are written by hand over all
 * six constructor values, so two models with the same values compare equal.
 */
package com.belvelix.ldplib.compose.presentation.finance_section.model

import com.belvelix.ldplib.model.DPADataModel

class FinanceMiniCardsSectionModel(
    val isUsdaEligible: Boolean,
    private val callbacks: FinanceSectionCallback?,
    private val dpaDataModel: DPADataModel?,
    val isFHAEligible: Boolean,
    private val isDPAEligible: Boolean,
    val isVeteranEligible: Boolean
) {

    companion object {
        /**
         * All flags are false and both nullable values are null. Because dpaDataModel is null,
         * hasRoomForMoreCards returns false for this instance.
         */
        val empty: FinanceMiniCardsSectionModel = FinanceMiniCardsSectionModel(
            false,
            null,
            null,
            false,
            false,
            false
        )
    }

    fun getCallbacks(): FinanceSectionCallback? {
        return callbacks
    }

    fun getDpaDataModel(): DPADataModel? {
        return dpaDataModel
    }

    /**
     * isDPAEligible is not consulted here. For example, with DPA data present, FHA and USDA true
     * and veteran false, the count is 2, so the result is true. With all three flags set, the
     * count is 3, so the result is false.
     */
    fun hasRoomForMoreCards(): Boolean {
        if (dpaDataModel == null) {
            return false
        }

        var count = 0
        if (isFHAEligible)
            count++

        if (isUsdaEligible)
            count++

        if (isVeteranEligible)
            count++

        return count < 3
    }

    fun isFhaOrVeteranEligible(): Boolean {
        return isFHAEligible || isVeteranEligible
    }


    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is FinanceMiniCardsSectionModel -> return false
            else -> {

                if (isUsdaEligible != other.isUsdaEligible) return false
                // Callbacks are compared with their own equals, so models holding different
                // callback instances are unequal unless that type defines equality.
                if (callbacks != other.callbacks) return false
                if (dpaDataModel != other.dpaDataModel) return false
                if (isFHAEligible != other.isFHAEligible) return false
                if (isDPAEligible != other.isDPAEligible) return false
                if (isVeteranEligible != other.isVeteranEligible) return false

                return true
            }
        }

    }

    override fun hashCode(): Int {
        var result = isUsdaEligible.hashCode()
        // Null values contribute 0, and the fields are combined in the same order equals checks
        // them, which keeps hashCode consistent with equals.
        result = 31 * result + (callbacks?.hashCode() ?: 0)
        result = 31 * result + (dpaDataModel?.hashCode() ?: 0)
        result = 31 * result + isFHAEligible.hashCode()
        result = 31 * result + isDPAEligible.hashCode()
        result = 31 * result + isVeteranEligible.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinanceMiniCardsSectionModel(isUsdaEligible=$isUsdaEligible, callbacks=$callbacks, dpaDataModel=$dpaDataModel, isFHAEligible=$isFHAEligible, isDPAEligible=$isDPAEligible, isVeteranEligible=$isVeteranEligible)"
    }

}
