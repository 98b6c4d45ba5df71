package com.belvelix.realtor.assignedagent.modalV2

import android.graphics.Bitmap
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.rximageloader.RxImageLoaderRequest
import java.io.File

/**
 * Interface for caching images, including listing photos to be shared.
 */
interface IPcxPhotoDelegate {
    /**
     * The return types are nullable, so callers must handle a missing file or path.
     */
    fun doCacheImage(address: String, bitmap: Bitmap): File?
    fun doCacheListingPhotoToShare(
        listingImageInfo: ListingImageInfo,
        successCallback: RxImageLoaderRequest.IBitmapCallback,
    ): String?
}
