/*
 * Provides the key string that places DiscoverViewModel in Hilt's view model key set.
 */
package com.belvelix.discover.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DiscoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideDiscoverViewModelKey();
  }

  public static String provideDiscoverViewModelKey() {
    // Both get() and this static method return KeyModule.provide(); a null result throws instead
    // of being returned.
    return Preconditions.checkNotNullFromProvides(DiscoverViewModel_HiltModules.KeyModule.provide());
  }
}
