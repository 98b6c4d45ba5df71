/*
 * Gathers the options for one image load in mutable fields. On into or execute it packs them into
 * an RxImageLoaderRequest and hands that to the shared RxImageLoader.imageLoader. Each option
 * method returns the builder so calls can chain. Several names set the same field, and the last
 * call wins. The fields survive a load, so the same builder can start another load with the same
 * options.
 */
package com.belvelix.rximageloader.presentation.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Collects the options of one load from RxImageLoader.load(url). into(view) loads into the view;
 * execute() loads the bitmap alone and hands it to the success callback. placeholder is
 * setErrorDrawable and setErrorResource (the request shows that drawable as its placeholder);
 * withContext, context, setContext, onError, setFailureCallback, setBitmapCallback and
 * onBitmapCreated are with, onFailure, onSuccess and transform under the names some callers use.
 */
class RxImageLoaderRequestBuilder(private val url: String?) {

    /**
     * Options that are never set keep these defaults: no context, no placeholder, resource id 0,
     * no scale type, a multiplier of 1f, no progress view or callbacks, and animation on.
     */
    private var context: Context? = null
    private var errorDrawable: Drawable? = null
    private var errorResId = 0
    private var scaleType: ImageView.ScaleType? = null
    private var thumbnail = 1f
    private var progressView: View? = null
    private var successListener: RxImageLoaderRequest.IBitmapCallback? = null
    private var errorListener: RxImageLoaderRequest.IFailure? = null
    private var transformation: RxImageLoaderRequest.ITransformation? = null
    /**
     * Only the single-argument into reads this flag; the three-argument into takes its own flag
     * and ignores this one.
     */
    private var enableAnimation = true

    fun with(context: Context?) = apply { this.context = context }

    fun withContext(context: Context?) = with(context)

    fun context(context: Context?) = with(context)

    fun setContext(context: Context?) = with(context)

    fun setErrorDrawable(drawable: Drawable?) = apply { errorDrawable = drawable }

    fun setErrorResource(@DrawableRes resId: Int) = apply { errorResId = resId }

    fun placeholder(drawable: Drawable?) = setErrorDrawable(drawable)

    fun placeholder(@DrawableRes resId: Int) = setErrorResource(resId)

    fun setScaleType(scaleType: ImageView.ScaleType?) = apply { this.scaleType = scaleType }

    fun scaleType(scaleType: ImageView.ScaleType?) = setScaleType(scaleType)

    fun subSampleScale(scale: Float) = apply { thumbnail = scale }

    fun sizeMultiplier(multiplier: Float) = subSampleScale(multiplier)

    fun setProgressView(view: View?) = apply { progressView = view }

    fun onSuccess(callback: RxImageLoaderRequest.IBitmapCallback?) = apply { successListener = callback }

    fun onFailure(failure: RxImageLoaderRequest.IFailure?) = apply { errorListener = failure }

    fun onError(failure: RxImageLoaderRequest.IFailure?) = onFailure(failure)

    fun setFailureCallback(failure: RxImageLoaderRequest.IFailure?) = onFailure(failure)

    fun setBitmapCallback(callback: RxImageLoaderRequest.IBitmapCallback?) = onSuccess(callback)

    fun transform(transformation: RxImageLoaderRequest.ITransformation?) =
        apply { this.transformation = transformation }

    fun onBitmapCreated(transformation: RxImageLoaderRequest.ITransformation?) = transform(transformation)

    fun animate(enableAnimation: Boolean) = apply { this.enableAnimation = enableAnimation }

    fun into(imageView: ImageView) {
        // Each load builds a fresh request from the field values at the time of the call.
        RxImageLoader.imageLoader.loadImage(build(imageView), enableAnimation)
    }

    fun into(imageView: ImageView, enableAnimation: Boolean, isCircleCrop: Boolean) {
        // isCircleCrop goes to the loader beside the request, because the request has no field for
        // it.
        RxImageLoader.imageLoader.loadCircularImage(build(imageView), enableAnimation, isCircleCrop)
    }

    fun execute() {
        RxImageLoader.imageLoader.cancelRequest(build(null))
    }

    /**
     * width, height and isSetDimensionsByDefault are not passed, so every request gets their
     * defaults of 0, 0 and true. errorDrawable and errorResId fill the request's placeholder
     * fields.
     */
    private fun build(imageView: ImageView?) = RxImageLoaderRequest(
        url, context, imageView, errorDrawable, errorResId, scaleType, thumbnail,
        successListener, errorListener, transformation, progressView
    )
}
