/*
 * Entry point the fragment's base class casts its component to for field injection.
 */
package com.belvelix.ldplib.gallery.legacyUi;

public interface ScrollableGalleryFragmentUplift_GeneratedInjector {
  void injectScrollableGalleryFragmentUplift(ScrollableGalleryFragmentUplift fragment);
}
