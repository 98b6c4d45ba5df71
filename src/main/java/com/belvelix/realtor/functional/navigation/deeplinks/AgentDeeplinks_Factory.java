/*
 * Creates AgentDeeplinks through its no-argument constructor. The factory needs no providers, so
 * create always returns the single shared instance from InstanceHolder. get itself builds a new
 * object on each call; the Singleton scope metadata leaves keeping one AgentDeeplinks to the
 * component.
 */
package com.belvelix.realtor.functional.navigation.deeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class AgentDeeplinks_Factory implements Factory<AgentDeeplinks> {
  @Override
  public AgentDeeplinks get() {
    return newInstance();
  }

  public static AgentDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentDeeplinks newInstance() {
    return new AgentDeeplinks();
  }

  private static final class InstanceHolder {
    static final AgentDeeplinks_Factory INSTANCE = new AgentDeeplinks_Factory();
  }
}
