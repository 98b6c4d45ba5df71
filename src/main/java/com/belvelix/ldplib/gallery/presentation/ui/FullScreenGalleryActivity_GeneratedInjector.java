/*
 * Declares the hook a Dagger component calls to inject FullScreenGalleryActivity.
 */
package com.belvelix.ldplib.gallery.presentation.ui;

public interface FullScreenGalleryActivity_GeneratedInjector {
  void injectFullScreenGalleryActivity(FullScreenGalleryActivity fullScreenGalleryActivity);
}
