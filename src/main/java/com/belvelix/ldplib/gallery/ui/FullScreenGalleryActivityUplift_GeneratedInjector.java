/*
 * Hilt entry point through which the generated component injects this activity's fields.
 */
package com.belvelix.ldplib.gallery.ui;

public interface FullScreenGalleryActivityUplift_GeneratedInjector {
  void injectFullScreenGalleryActivityUplift(
      FullScreenGalleryActivityUplift fullScreenGalleryActivityUplift);
}
