/*
 * Static entry point for image loading that builds request builders and forwards to a Glide-backed
 * RealtorImageLoader. Every imageLoader access, initialize call and clearImage call creates a new
 * GlideImageLoader instance.
 */
package com.belvelix.rximageloader.presentation.ui

import android.content.Context
import android.view.View

import com.belvelix.rximageloader.presentation.ui.imageloaders.RealtorImageLoader
import com.belvelix.rximageloader.presentation.ui.imageloaders.glide.GlideImageLoader

object RxImageLoader {

  @JvmStatic
  val imageLoader: RealtorImageLoader
    get() = createImageLoader()

  private fun createImageLoader(): RealtorImageLoader = GlideImageLoader()

  @JvmStatic
  fun initialize(context: Context) {
    GlideImageLoader().initialize(context)
  }

  @JvmStatic
  fun load(url: String?): RxImageLoaderRequestBuilder {
    return RxImageLoaderRequestBuilder(url)
  }

  @JvmStatic
  fun clearImage(view: View) = imageLoader.clearImage(view)
}
