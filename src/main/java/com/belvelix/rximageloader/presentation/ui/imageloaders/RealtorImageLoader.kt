/*
 * Base for image-loading back ends: subclasses implement loading, preview, circular loading,
 * cancelling and clearing for an RxImageLoaderRequest, while the shared applyTransformation runs
 * the request's optional bitmap transformation.
 */
package com.belvelix.rximageloader.presentation.ui.imageloaders

import android.graphics.Bitmap
import android.view.View

import com.belvelix.rximageloader.presentation.ui.RxImageLoaderRequest

abstract class RealtorImageLoader {

  fun applyTransformation(
    request: RxImageLoaderRequest,
    bitmap: Bitmap
  ): Bitmap {
    // With no transformation the input bitmap is returned as is.
    return if (request.transformation != null) {
      request.transformation!!.transform(bitmap)
    } else {
      bitmap
    }
  }

  abstract fun cancelRequest(request: RxImageLoaderRequest)

  abstract fun clearImage(view: View)

  abstract fun loadCircularImage(
    request: RxImageLoaderRequest,
    enableAnimation: Boolean,
    isCircleCorp: Boolean
  )

  abstract fun loadImage(request: RxImageLoaderRequest, enableAnimation: Boolean)

  abstract fun loadPreview(request: RxImageLoaderRequest, enableAnimation: Boolean)
}
