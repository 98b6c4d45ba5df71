package com.belvelix.realtor.splash;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SplashScreenViewModel_HiltModules {
  // Only a holder for the nested modules and never instantiated.
  private SplashScreenViewModel_HiltModules() {
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
      "deprecation",
      "nullness:initialization.field.uninitialized"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Exposes the splash view model under the ViewModel type so it can be entered in the view
    // model map.
    public abstract ViewModel binds(SplashScreenViewModel vm);
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
      "deprecation",
      "nullness:initialization.field.uninitialized"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Always true. The binding's presence, not its value, registers the class as a key.
    public static boolean provide() {
      return true;
    }
  }
}
