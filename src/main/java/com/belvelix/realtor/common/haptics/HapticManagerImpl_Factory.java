/*
 * Supplies HapticManagerImpl instances built from a Context taken from an injected provider; the
 * annotations record a Singleton scope and an application-context qualifier.
 */
package com.belvelix.realtor.common.haptics;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HapticManagerImpl_Factory implements Factory<HapticManagerImpl> {
  private final Provider<Context> contextProvider;

  private HapticManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HapticManagerImpl get() {
    // Reads the provider on every call and builds a new instance each time; the factory itself
    // keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static HapticManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new HapticManagerImpl_Factory(contextProvider);
  }

  public static HapticManagerImpl newInstance(Context context) {
    return new HapticManagerImpl(context);
  }
}
