/*
 * Supplies RmnWebViewUrlHolder objects through Dagger's Factory interface. Both get and
 * newInstance build a new holder with its no-argument constructor on each call, while create
 * always hands back the one shared factory.
 */
package com.obdato.functional.agent.domain.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RmnWebViewUrlHolder_Factory implements Factory<RmnWebViewUrlHolder> {
  @Override
  public RmnWebViewUrlHolder get() {
    return newInstance();
  }

  public static RmnWebViewUrlHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RmnWebViewUrlHolder newInstance() {
    return new RmnWebViewUrlHolder();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is initialized by the JVM on first use of create, so the single
     * factory is built lazily, and class initialization makes that thread-safe.
     */
    static final RmnWebViewUrlHolder_Factory INSTANCE = new RmnWebViewUrlHolder_Factory();
  }
}
