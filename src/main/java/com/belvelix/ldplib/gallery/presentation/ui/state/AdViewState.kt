package com.belvelix.ldplib.gallery.presentation.ui.state

import com.belvelix.googleads.IGoogleAds
import com.belvelix.ldplib.domain.model.GalleryCardModel
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.settings.ISettings

/**
 * What the full-screen gallery's ad page is built from: the ad builder, the listing's gallery card
 * (its ad view model) and the ad category of the shown photo category. Until the gallery has
 * loaded there is no ad builder, and no ad page is shown.
 */
data class AdViewState(
    val googleAds: IGoogleAds? = null,
    val settings: ISettings? = null,
    val galleryCardModel: GalleryCardModel? = null,
    val category: String? = null,
    val isDataTrackingEnabled: Boolean = false,
    val isAmazonAdsEnabled: Boolean = false,
    val searchFilterAdKeyValues: SearchFilterAdKeyValues? = null,
) {
    val showAds: Boolean
        get() = googleAds != null
}
