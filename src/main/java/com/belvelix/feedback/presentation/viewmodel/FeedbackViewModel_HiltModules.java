package com.belvelix.feedback.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding module for FeedbackViewModel. Its key module is the committed
 * FeedbackViewModel_HiltModules$KeyModule beside this file.
 */
public final class FeedbackViewModel_HiltModules {
  private FeedbackViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel entry in the Hilt view model map.
     */
    public abstract ViewModel binds(FeedbackViewModel vm);
  }
}
