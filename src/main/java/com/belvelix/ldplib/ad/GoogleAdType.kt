package com.belvelix.ldplib.ad

/**
 * The slot an ad of the listing pages is made for; the ad helpers pick the slot's size and
 * targeting from it. The card slots also carry whether the N1 design uplift is on.
 */
sealed class GoogleAdType {
    class Tier1Card(val isN1DesignUpliftEnabled: Boolean) : GoogleAdType()

    class TopSection(val isN1DesignUpliftEnabled: Boolean) : GoogleAdType()

    class GalleryTopAd : GoogleAdType()

    class VerticalPhotoGalleryAd : GoogleAdType()

    class InlinePhotoGalleryAd : GoogleAdType()

    class FullScreenPhotoGalleryAd : GoogleAdType()
}
