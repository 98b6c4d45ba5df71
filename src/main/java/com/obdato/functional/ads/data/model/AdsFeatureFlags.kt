/*
 * Keys for the ads flag map; ADS_AMAZON is the only key.
 */
package com.obdato.functional.ads.data.model

enum class AdsFeatureFlags {
    ADS_AMAZON,
}
