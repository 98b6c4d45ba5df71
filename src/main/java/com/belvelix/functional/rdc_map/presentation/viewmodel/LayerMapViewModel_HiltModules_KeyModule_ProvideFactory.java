/*
 * Gives Hilt the string key that marks LayerMapViewModel as a member of its view model key set.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel;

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
public final class LayerMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provideLayerMapViewModelKey();
    }

    public static String provideLayerMapViewModelKey() {
        // Both entry points return KeyModule.provide(); checkNotNullFromProvides turns a null key
        // into an exception rather than a null return.
        return Preconditions.checkNotNullFromProvides(LayerMapViewModel_HiltModules.KeyModule.provide());
    }
}
