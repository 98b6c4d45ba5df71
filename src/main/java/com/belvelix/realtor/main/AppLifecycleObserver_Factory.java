/*
 * Supplies AppLifecycleObserver instances for dependency injection. create() returns one shared
 * factory, and each get() builds a new observer without caching it.
 */
package com.belvelix.realtor.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLifecycleObserver_Factory implements Factory<AppLifecycleObserver> {
  @Override
  public AppLifecycleObserver get() {
    return newInstance();
  }

  public static AppLifecycleObserver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLifecycleObserver newInstance() {
    return new AppLifecycleObserver();
  }

  /**
   * The holder class is initialized on the first create() call, and JVM class initialization makes
   * that single instance thread-safe.
   */
  private static final class InstanceHolder {
    static final AppLifecycleObserver_Factory INSTANCE = new AppLifecycleObserver_Factory();
  }
}
