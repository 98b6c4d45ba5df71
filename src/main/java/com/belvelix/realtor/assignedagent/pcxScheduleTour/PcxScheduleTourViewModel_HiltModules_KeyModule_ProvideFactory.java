/*
 * Factory that yields the key-set marker for PcxScheduleTourViewModel by delegating to
 * KeyModule.provide. It holds no state, so create returns one shared instance.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PcxScheduleTourViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PcxScheduleTourViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PcxScheduleTourViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create call, which makes initialisation lazy and
     * thread-safe without locking.
     */
    static final PcxScheduleTourViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PcxScheduleTourViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
