/*
 * Declares the one method that fills a `ScrollableGalleryFragmentUplift` with its dependencies.
 */
package com.belvelix.ldplib.gallery.ui;

public interface ScrollableGalleryFragmentUplift_GeneratedInjector {
  void injectScrollableGalleryFragmentUplift(
      ScrollableGalleryFragmentUplift scrollableGalleryFragmentUplift);
}
