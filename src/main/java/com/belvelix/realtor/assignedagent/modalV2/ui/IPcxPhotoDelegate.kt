/*
 * Abstracts two caching operations: writing a bitmap for an address to a file, and caching a
 * listing photo for sharing, returning a nullable result.
 */
package com.belvelix.realtor.assignedagent.modalV2.ui

import android.graphics.Bitmap
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.rximageloader.presentation.ui.RxImageLoaderRequest
import java.io.File

interface IPcxPhotoDelegate {

    fun doCacheImage(address: String, bitmap: Bitmap): File?

    fun doCacheListingPhotoToShare(
        listingImageInfo: ListingImageInfo,
        successCallback: RxImageLoaderRequest.IBitmapCallback

    ): String?
}
