/*
 * Pairs a loaded listing with an optional lead-form TCPA model, which defaults to null.
 */
package com.belvelix.ldplib.gallery.legacyViewModel

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel

data class GalleryUiModel(
    val listing: ListingDetailModel,
    val tcpaUiModel: LeadFormTcpaUiModel? = null
)
