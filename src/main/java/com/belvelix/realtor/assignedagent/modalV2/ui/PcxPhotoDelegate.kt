/*
 * Implements the photo delegate by forwarding each call, together with the Context given at
 * construction, to package-level caching functions, adding no logic of its own.
 */
package com.belvelix.realtor.assignedagent.modalV2.ui

import android.content.Context
import android.graphics.Bitmap
import com.belvelix.realtor.assignedagent.cacheImage
import com.belvelix.realtor.assignedagent.cacheListingPhotoToShare
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.rximageloader.presentation.ui.RxImageLoaderRequest
import java.io.File

class PcxPhotoDelegate(val context: Context) : IPcxPhotoDelegate {

    override fun doCacheImage(address: String, bitmap: Bitmap): File? {
        // A null File comes straight from cacheImage; this method neither retries nor reports it.
        return cacheImage(
            context, address, bitmap
        )
    }

    override fun doCacheListingPhotoToShare(
        listingImageInfo: ListingImageInfo,
        successCallback: RxImageLoaderRequest.IBitmapCallback
    ): String? {
        // The callback is passed through unchanged, so when it fires is decided by
        // cacheListingPhotoToShare.
        return cacheListingPhotoToShare(context, listingImageInfo, successCallback)
    }
}
