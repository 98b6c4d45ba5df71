package com.belvelix.ldplib.gallery.presentation.viewmodel;

public abstract class FullScreenGalleryViewModel_HiltModules$KeyModule {
  /**
   * The constant true marks this view model's class as a key in Hilt's view-model map.
   */
  public static boolean provide() {
    return true;
  }
}
