package com.belvelix.realtor.firsttimeuser.viewmodel;

import androidx.lifecycle.ViewModel;

public final class NotificationPrimerViewModel_HiltModules {
  private NotificationPrimerViewModel_HiltModules() {
  }

  /**
   * The constant true only marks this view model as a member of the Hilt view-model key set. The
   * value itself carries no meaning.
   */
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

    /**
     * Exposes the concrete view model under the plain ViewModel type.
     */
    public abstract ViewModel binds(NotificationPrimerViewModel viewModel);
  }
}
