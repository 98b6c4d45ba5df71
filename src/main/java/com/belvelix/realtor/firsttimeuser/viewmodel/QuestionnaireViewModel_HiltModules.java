package com.belvelix.realtor.firsttimeuser.viewmodel;

import androidx.lifecycle.ViewModel;

public final class QuestionnaireViewModel_HiltModules {
  private QuestionnaireViewModel_HiltModules() {
  }

  /**
   * The constant true is a marker for the Hilt view-model key set, not a configurable flag.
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
     * Binds the concrete view model as a ViewModel.
     */
    public abstract ViewModel binds(QuestionnaireViewModel viewModel);
  }
}
