/*
 * Creates RmnAgentConnectionDeeplinks with no dependencies. Its scope metadata is empty, so the
 * binding is unscoped and each get call returns a new RmnAgentConnectionDeeplinks via newInstance.
 * create returns the shared, stateless factory held in InstanceHolder, which is built on first
 * access.
 */
package com.belvelix.realtor.functional.navigation.deeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class RmnAgentConnectionDeeplinks_Factory implements Factory<RmnAgentConnectionDeeplinks> {
  @Override
  public RmnAgentConnectionDeeplinks get() {
    return newInstance();
  }

  public static RmnAgentConnectionDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RmnAgentConnectionDeeplinks newInstance() {
    return new RmnAgentConnectionDeeplinks();
  }

  private static final class InstanceHolder {
    static final RmnAgentConnectionDeeplinks_Factory INSTANCE = new RmnAgentConnectionDeeplinks_Factory();
  }
}
