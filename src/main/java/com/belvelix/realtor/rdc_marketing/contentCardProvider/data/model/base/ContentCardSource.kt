/*
 * Sealed set of two card origins, so a when over it can be exhaustive.
 */
package com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base

sealed class ContentCardSource {
    data object BrazeContentCardSource : ContentCardSource()
    data object OtherContentCardSource : ContentCardSource()
}
