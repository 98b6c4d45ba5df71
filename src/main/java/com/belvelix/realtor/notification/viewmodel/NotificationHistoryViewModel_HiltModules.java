package com.belvelix.realtor.notification.viewmodel;

import androidx.lifecycle.ViewModel;

public final class NotificationHistoryViewModel_HiltModules {
  private NotificationHistoryViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel entry in the Hilt view model map.
     */
    public abstract ViewModel binds(NotificationHistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the entry's presence matters. The value is always true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
