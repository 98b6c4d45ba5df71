package com.belvelix.realtor.settings;

import androidx.lifecycle.ViewModel;

public final class NotificationSettingsViewModel_HiltModules {
  /**
   * Private: the class only groups the nested modules and is never instantiated.
   */
  private NotificationSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; no input changes it.
     */
    public static boolean provide() {
      return true;
    }
  }
}
