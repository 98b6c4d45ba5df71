package com.belvelix.realtor.assignedagent.pcxScheduleTour;

import androidx.lifecycle.ViewModel;

/**
 * Groups the key and binding modules for PcxScheduleTourViewModel. Private constructors keep the
 * holders from being instantiated.
 */
public final class PcxScheduleTourViewModel_HiltModules {
  private PcxScheduleTourViewModel_HiltModules() {
  }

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

    public abstract ViewModel binds(PcxScheduleTourViewModel vm);
  }
}
