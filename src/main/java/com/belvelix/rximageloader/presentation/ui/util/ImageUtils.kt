/*
 * Classifies a display as large when its longer side exceeds 600 density-independent pixels, and
 * chooses a large or medium listing photo URL from that.
 */
package com.belvelix.rximageloader.presentation.ui.util

import android.content.Context
import android.util.DisplayMetrics

import com.belvelix.realtor_core.javalib.model.ListingImageInfo

object ImageUtils {

  private fun isLargeDisplay(displayMetrics: DisplayMetrics): Boolean {
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels
    // Longer side in pixels divided by density gives dp: 1280x720 at density 2.0 gives 640, large;
    // 800x480 at density 1.5 gives about 533, not large. Exactly 600 counts as not large.
    val densityDpi = width.coerceAtLeast(height) / displayMetrics.density
    return if (densityDpi.toInt() <= 600) {
      false
    } else {
      true
    }
  }

  @JvmStatic
  fun isLargeDevice(context: Context): Boolean {
    return isLargeDisplay(context.resources.displayMetrics)
  }

  fun pickPhotoUrl(displayMetrics: DisplayMetrics, photoUrl: String): String {
    return if (isLargeDisplay(displayMetrics)) {
      ListingImageInfo.makeLargeUrl(photoUrl)
    } else ListingImageInfo.makeMediumUrl(
      photoUrl
    )
  }
}
