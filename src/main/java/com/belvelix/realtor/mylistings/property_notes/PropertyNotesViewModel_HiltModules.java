package com.belvelix.realtor.mylistings.property_notes;

import androidx.lifecycle.ViewModel;

/**
 * Groups the Hilt key and binds modules for PropertyNotesViewModel. It has no instances.
 */
public final class PropertyNotesViewModel_HiltModules {
  private PropertyNotesViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PropertyNotesViewModel vm);
  }
}
