package com.belvelix.rximageloader.presentation.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

/**
 * One image load as RxImageLoaderRequestBuilder assembles it. The image loaders read it and call
 * onLoadStarted/onLoadFinished around the load, which show and hide the progress view.
 */
class RxImageLoaderRequest(
    val url: String?,
    val context: Context?,
    val imageView: ImageView?,
    val placeholderDrawable: Drawable?,
    val placeholderResId: Int,
    val scaleType: ImageView.ScaleType?,
    val thumbnail: Float,
    val successListener: IBitmapCallback?,
    val errorListener: IFailure?,
    val transformation: ITransformation?,
    private val progressView: View?,
    val width: Int = 0,
    val height: Int = 0,
    val isSetDimensionsByDefault: Boolean = true
) {

    fun onLoadStarted() {
        progressView?.visibility = View.VISIBLE
    }

    fun onLoadFinished() {
        progressView?.visibility = View.GONE
    }

    fun interface IBitmapCallback {
        fun onSuccess(bitmap: Bitmap?): Bitmap?
    }

    fun interface IFailure {
        fun onError(throwable: Throwable)

        /** The same call under the name the assigned agent's photo cache gives it. */
        fun onFailure(throwable: Throwable) = onError(throwable)
    }

    fun interface ITransformation {
        fun transform(bitmap: Bitmap): Bitmap
    }
}
