package com.belvelix.realtor.settings.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding and key modules for NotificationSettingsViewModel. The private constructor
 * blocks instantiation.
 */
public final class NotificationSettingsViewModel_HiltModules {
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
     * Always returns true. The boolean carries nothing else.
     */
    public static boolean provide() {
      return true;
    }
  }
}
