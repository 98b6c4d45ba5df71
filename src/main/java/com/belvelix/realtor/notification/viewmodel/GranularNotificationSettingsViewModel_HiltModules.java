package com.belvelix.realtor.notification.viewmodel;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GranularNotificationSettingsViewModel_HiltModules {
  private GranularNotificationSettingsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. The KeySet qualifier on this method's factory is what places the view model in
     * the Hilt view model key set.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GranularNotificationSettingsViewModel GranularNotificationSettingsViewModel);
  }
}
