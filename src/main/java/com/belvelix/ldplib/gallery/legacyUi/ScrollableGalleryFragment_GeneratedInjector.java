/*
 * Injection entry point the fragment component implements; inject() calls it once.
 */
package com.belvelix.ldplib.gallery.legacyUi;

public interface ScrollableGalleryFragment_GeneratedInjector {
  void injectScrollableGalleryFragment(ScrollableGalleryFragment scrollableGalleryFragment);
}
