package com.belvelix.ldplib.card.communityoverview

import com.belvelix.ldplib.domain.model.CommunityDetailsCardModel
import com.belvelix.realtor.common.ui.components.uimodels.CommunityDetailUIModel

object CommunityDetailCardUiModelMapper {
    /**
     * Renames fields on the way out: description becomes displayText,
     * shouldDisplayCommunityEntryPoint becomes showMoreInfoButton, and videoTourLink becomes
     * externalVideoTourUrl.
     */
    fun CommunityDetailsCardModel.toUiModel(): CommunityDetailUIModel {
        return CommunityDetailUIModel(
            displayText = this.description,
            applicable = this.applicable,
            showMoreInfoButton = this.shouldDisplayCommunityEntryPoint,
            externalVideoTourUrl = this.videoTourLink,
            amenities = this.amenities,
            services = this.services,
            utilities = this.utilities
        )
    }
}
