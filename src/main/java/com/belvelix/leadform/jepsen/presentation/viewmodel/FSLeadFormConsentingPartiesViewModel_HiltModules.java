package com.belvelix.leadform.jepsen.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class FSLeadFormConsentingPartiesViewModel_HiltModules {
  private FSLeadFormConsentingPartiesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel so it can be looked up by its base type.
     */
    public abstract ViewModel binds(FSLeadFormConsentingPartiesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; what counts is that an entry exists for this view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
