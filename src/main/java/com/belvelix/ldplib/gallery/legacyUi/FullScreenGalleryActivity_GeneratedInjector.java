/*
 * Declares the single method through which the dependency graph injects a
 * FullScreenGalleryActivity.
 */
package com.belvelix.ldplib.gallery.legacyUi;

public interface FullScreenGalleryActivity_GeneratedInjector {
  void injectFullScreenGalleryActivity(FullScreenGalleryActivity fullScreenGalleryActivity);
}
