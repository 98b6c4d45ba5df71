/*
 * Registers WebViewViewModel with Hilt's view-model machinery under a lazily resolved class key.
 * The ViewModelComponent map gets the injected instance for that key, and the
 * ActivityRetainedComponent map records the key as a Hilt view model.
 */
package com.belvelix.androidlib.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebViewViewModel_HiltModules {
  private WebViewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger hands over the WebViewViewModel it builds, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WebViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WebViewViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    /**
     * Only the key's entry counts here; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WebViewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
