/*
 * Dagger factory that supplies the view model key string under Hilt's view model key set. Both the
 * instance get and the static method return the key module's value.
 */
package com.belvelix.ldplib.gallery.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class ScrollableGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static String provideViewModelKey() {
    // checkNotNullFromProvides throws if viewModelKey returns null, so a null key never reaches
    // the graph.
    return Preconditions.checkNotNullFromProvides(ScrollableGalleryViewModel_HiltModules$KeyModule.viewModelKey());
  }
}
