/*
 * Converts the card's domain model into the shared UI model through an extension function, which
 * the card imports so it can call model.toUiModel() directly.
 */
package com.belvelix.ldplib.card.communityoverview

import com.belvelix.ldplib.domain.model.CommunityDetailsCardModel
import com.belvelix.realtor.common.ui.components.uimodels.CommunityDetailUIModel

object CommunityDetailCardUiModelMapper {
    /**
     * Carries the card model's fields over to the UI model of the same names.
     */
    fun CommunityDetailsCardModel.toUiModel(): CommunityDetailUIModel {
        return CommunityDetailUIModel(
            description = this.description,
            applicable = this.applicable,
            shouldDisplayCommunityEntryPoint = this.shouldDisplayCommunityEntryPoint,
            videoTourLink = this.videoTourLink,
            amenities = this.amenities?.filterNotNull(),
            services = this.services?.filterNotNull(),
            utilities = this.utilities?.filterNotNull()
        )
    }
}
