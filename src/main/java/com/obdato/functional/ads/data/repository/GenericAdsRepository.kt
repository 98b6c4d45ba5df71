/*
 * Contract for turning a generic ad input into a single string.
 */
package com.obdato.functional.ads.data.repository

import com.obdato.functional.ads.domain.model.GenericAdInput

interface GenericAdsRepository {
    fun fetchGenericAd(bannerAdInput: GenericAdInput): String
}
