/*
 * Holds FullScreenGalleryViewModel's fully qualified name as a string, marked with
 * @IdentifierNameString so R8 updates it if it renames the class.
 */
package com.belvelix.ldplib.gallery.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public abstract class FullScreenGalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.belvelix.ldplib.gallery.presentation.viewmodel.FullScreenGalleryViewModel";
}
