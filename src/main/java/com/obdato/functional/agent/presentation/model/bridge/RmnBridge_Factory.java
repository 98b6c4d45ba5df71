/*
 * Builds RmnBridge objects around a callback that takes a String and returns Unit. The factory
 * keeps only a Provider of that callback. get asks the provider for a callback on every call and
 * passes it to newInstance, so each bridge receives whatever the provider yields at that moment.
 * newInstance also lets callers pass a callback directly, without a provider.
 */
package com.obdato.functional.agent.presentation.model.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RmnBridge_Factory implements Factory<RmnBridge> {
  /**
   * Queried lazily on each get, never at construction, so create can be called before the callback
   * is available.
   */
  private final Provider<Function1<? super String, Unit>> onDataInterceptedFromWebProvider;

  private RmnBridge_Factory(
      Provider<Function1<? super String, Unit>> onDataInterceptedFromWebProvider) {
    this.onDataInterceptedFromWebProvider = onDataInterceptedFromWebProvider;
  }

  @Override
  public RmnBridge get() {
    return newInstance(onDataInterceptedFromWebProvider.get());
  }

  public static RmnBridge_Factory create(
      Provider<Function1<? super String, Unit>> onDataInterceptedFromWebProvider) {
    return new RmnBridge_Factory(onDataInterceptedFromWebProvider);
  }

  public static RmnBridge newInstance(
      Function1<? super String, Unit> onDataInterceptedFromWeb) {
    return new RmnBridge(onDataInterceptedFromWeb);
  }
}
