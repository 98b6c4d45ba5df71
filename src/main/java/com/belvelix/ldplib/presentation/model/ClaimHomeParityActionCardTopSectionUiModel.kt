/*
 * Bundles title and description text models with claim-home and chevron image models.
 */
package com.belvelix.ldplib.presentation.model

import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel

data class ClaimHomeParityActionCardTopSectionUiModel(
    val titleUiModel: TextUIModel,
    val descriptionUiModel: TextUIModel,
    val iconClaimHomeUiModel: ImageUIModel,
    val iconChevronRight: ImageUIModel,
) {
    /**
     * The empty companion lets extension functions be declared on the type itself.
     */
    companion object
}
