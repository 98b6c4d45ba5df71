package com.belvelix.realtor.firsttimeuser.viewmodel;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ValuePropViewModel_HiltModules {
  private ValuePropViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ValuePropViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the entry exists only to put this view model's key into the key set.
     */
    public static boolean provide() {
      return true;
    }
  }
}
