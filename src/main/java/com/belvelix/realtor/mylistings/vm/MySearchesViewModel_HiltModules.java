package com.belvelix.realtor.mylistings.vm;

import androidx.lifecycle.ViewModel;

public final class MySearchesViewModel_HiltModules {
  private MySearchesViewModel_HiltModules() {
  }

  /**
   * This puts MySearchesViewModel into the ViewModel map under its class key.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MySearchesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters, and true registers the class in the key set.
     */
    public static boolean provide() {
      return true;
    }
  }
}
