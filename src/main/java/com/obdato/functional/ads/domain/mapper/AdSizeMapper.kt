/*
 * Translates an optional ad-library AdSize into an Amazon DTBAdSize, giving a width, a height and
 * a slot-ID string.
 */
package com.obdato.functional.ads.domain.mapper

import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.AdSize
import javax.inject.Inject

class AdSizeMapper @Inject constructor() {

    fun toDtbAdSize(adSize: AdSize?): DTBAdSize {
        // BANNER maps to 320x50 and MEDIUM_RECTANGLE to 300x250. Null or any other size falls back
        // to the 320x50 banner slot.
        return when (adSize) {
            AdSize.BANNER -> DTBAdSize(
                320,
                50,
                "AMAZON_BANNER_SLOT_ID"
            )
            AdSize.MEDIUM_RECTANGLE -> DTBAdSize(
                300,
                250,
                "AMAZON_MEDIUM_RECTANGLE_SLOT_ID"
            )
            else -> DTBAdSize(
                320,
                50,
                "AMAZON_BANNER_SLOT_ID"
            )
        }
    }
}
