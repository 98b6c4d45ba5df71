/*
 * Closed set of promotable items, each with an id, a type tag and an integer priority; in-app
 * messages default to Integer.MAX_VALUE, tooltips to zero.
 */
package com.belvelix.realtor.rdc_marketing.marketingCommsService.model

public sealed interface Promotable {
    public val promotableId: String
    public val type: PromotableType
    public val priority: Int

    public companion object {
        public const val PRIORITY_MAX: Int = Integer.MAX_VALUE
        public const val PRIORITY_TOOLTIP_DEFAULT: Int = 0
    }

    public data class InAppMessage(
        override val promotableId: String,
        val campaignId: String,
        override val priority: Int = PRIORITY_MAX
    ) : Promotable {
        /**
         * Declared in the body, so equals, hashCode, toString and copy ignore it.
         */
        override val type: PromotableType = PromotableType.InAppMessage

        init {
            require(promotableId.isNotBlank()) { "InAppMessage id must not be blank" }
            require(campaignId.isNotBlank()) { "campaignId must not be blank" }
        }
    }
}
