/*
 * Models three kinds of agent activity for display. The sealed base holds the shared id, agent,
 * date and price-visibility fields, so callers can branch exhaustively over Comments, Offer and
 * SharedListings.
 */
package com.obdato.foryou.presentation.model

sealed class AgentActivityUiModel(
    open val id: String,
    open val agentName: String,
    open val agentImageUrl: String,
    open val date: String,
    open val isPriceVisible: Boolean = true
) {

    /**
     * Pairs a commented property with the comment text and a click callback; as a data class, the
     * callback lambda takes part in equals and hashCode.
     */
    data class Comments(
        override val id: String,
        override val agentName: String,
        override val agentImageUrl: String,
        override val date: String,
        override val isPriceVisible: Boolean = true,
        val property: PropertyUiModel,
        val comment: String,
        val onViewCommentClick: () -> Unit
    ) : AgentActivityUiModel(id, agentName, agentImageUrl, date, isPriceVisible)

    /**
     * Declares no isPriceVisible parameter, so the base default applies and isPriceVisible is
     * always true.
     */
    data class Offer(
        override val id: String,
        override val agentName: String,
        override val agentImageUrl: String,
        override val date: String,
        val offerStatus: String,
        val property: PropertyUiModel,
        val onReviewOfferClick: () -> Unit
    ) : AgentActivityUiModel(id, agentName, agentImageUrl, date)

    /**
     * Holds a named search's shared listings; listingCount is passed in separately and is not
     * derived from listings here.
     */
    data class SharedListings(
        override val id: String,
        override val agentName: String,
        override val agentImageUrl: String,
        override val date: String,
        override val isPriceVisible: Boolean = true,
        val listingCount: Int,
        val searchName: String,
        val listings: List<PropertyUiModel>
    ) : AgentActivityUiModel(id, agentName, agentImageUrl, date, isPriceVisible)
}
