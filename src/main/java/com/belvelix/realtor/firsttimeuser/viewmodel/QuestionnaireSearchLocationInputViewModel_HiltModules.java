package com.belvelix.realtor.firsttimeuser.viewmodel;

import androidx.lifecycle.ViewModel;

public final class QuestionnaireSearchLocationInputViewModel_HiltModules {
  private QuestionnaireSearchLocationInputViewModel_HiltModules() {
  }

  /**
   * Returning true registers this view model in the Hilt key set. Nothing reads the boolean as a
   * setting.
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
     * Makes the concrete view model available as a plain ViewModel.
     */
    public abstract ViewModel binds(QuestionnaireSearchLocationInputViewModel viewModel);
  }
}
