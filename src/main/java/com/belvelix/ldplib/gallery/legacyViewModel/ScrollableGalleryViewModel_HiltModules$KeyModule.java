/*
 * Exposes one static provide() method that always returns true.
 */
package com.belvelix.ldplib.gallery.legacyViewModel;

public abstract class ScrollableGalleryViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
