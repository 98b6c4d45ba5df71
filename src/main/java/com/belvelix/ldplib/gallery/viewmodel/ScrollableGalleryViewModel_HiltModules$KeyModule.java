/*
 * Supplies the view model's fully qualified class name as a fixed string key.
 */
package com.belvelix.ldplib.gallery.viewmodel;

public final class ScrollableGalleryViewModel_HiltModules$KeyModule {
  public static String viewModelKey() {
    return "com.belvelix.ldplib.gallery.viewmodel.ScrollableGalleryViewModel";
  }
}
