/*
 * Two event types, each carrying a ListingDetailModel; the sealed base lets a when cover them
 * exhaustively.
 */
package com.belvelix.ldplib.presentation.model.events

import com.belvelix.ldplib.ListingDetailModel

sealed class RmnExperienceUiEvents {
    data class RefreshNotesIndicator(val listingDetailModel: ListingDetailModel) : RmnExperienceUiEvents()
    data class EnableRmnFeatureInScopeVariant(val listingDetailModel: ListingDetailModel) : RmnExperienceUiEvents()
}
