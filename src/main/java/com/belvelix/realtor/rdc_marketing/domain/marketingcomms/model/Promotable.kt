package com.belvelix.realtor.rdc_marketing.domain.marketingcomms.model

/**
 * Represents a promotable item consumed by marketing communications.
 */
sealed interface Promotable {
    /** Identifier for the promotable. */
    val promotableId: String
    /** Type of promotable entity. */
    val type: PromotableType
    /** Priority value for ordering. */
    val priority: Int

    /**
     * By default, in-app messages sit at Int.MAX_VALUE and tooltips at 0, the opposite ends of the
     * allowed range.
     */
    companion object {
        /** Default max priority value. */
        const val PRIORITY_MAX: Int = Int.MAX_VALUE
        /** Default priority value for tooltips. */
        const val PRIORITY_TOOLTIP_DEFAULT: Int = 0
    }

    /**
     * Promotable representing a Braze in-app message.
     *
     * @property promotableId Braze in-app message id
     * @property campaignId Braze campaign id
     * @property priority priority value for ordering
     **/
    data class InAppMessage(
        override val promotableId: String,
        val campaignId: String,
        override val priority: Int = Promotable.PRIORITY_MAX
    ) : Promotable {
        init {
            // Whitespace-only ids such as " " also fail, throwing IllegalArgumentException at
            // construction.
            require(promotableId.isNotBlank()) { "InAppMessage id must not be blank" }
            require(campaignId.isNotBlank()) { "campaignId must not be blank" }
        }

        /**
         * This value is fixed, so callers cannot mislabel the type.
         */
        override val type: PromotableType = PromotableType.InAppMessage
    }
}
