package com.belvelix.leadform.requesttour;

import androidx.lifecycle.ViewModel;

public final class RequestATourLeadFormViewModel_HiltModules {
  private RequestATourLeadFormViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RequestATourLeadFormViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. This entry feeds a key set, so only its presence matters, not the value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
