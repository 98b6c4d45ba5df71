/*
 * Creates KasadaWebViewFactoryImpl with no dependencies. One shared stateless factory comes from
 * create, and each get call makes a new instance.
 */
package com.belvelix.realtor.kasada.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KasadaWebViewFactoryImpl_Factory implements Factory<KasadaWebViewFactoryImpl> {
  @Override
  public KasadaWebViewFactoryImpl get() {
    return newInstance();
  }

  public static KasadaWebViewFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KasadaWebViewFactoryImpl newInstance() {
    return new KasadaWebViewFactoryImpl();
  }

  /**
   * Class loading sets INSTANCE once, when create first runs.
   */
  private static final class InstanceHolder {
    static final KasadaWebViewFactoryImpl_Factory INSTANCE = new KasadaWebViewFactoryImpl_Factory();
  }
}
