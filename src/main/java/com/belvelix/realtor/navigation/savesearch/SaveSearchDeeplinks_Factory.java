/*
 * Supplies SaveSearchDeeplinks objects to the Dagger graph through one shared factory object; the
 * deeplinks class takes no dependencies, so get() and newInstance() both just call its no-argument
 * constructor.
 */
package com.belvelix.realtor.navigation.savesearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope marker is metadata only: get() itself builds a new object on every call, so
 * any caching to one instance happens outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveSearchDeeplinks_Factory implements Factory<SaveSearchDeeplinks> {
  @Override
  public SaveSearchDeeplinks get() {
    return newInstance();
  }

  public static SaveSearchDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveSearchDeeplinks newInstance() {
    return new SaveSearchDeeplinks();
  }

  // The holder class puts off creating INSTANCE until create() first touches it, relying on JVM
  // class initialisation so it is built at most once.
  private static final class InstanceHolder {
    static final SaveSearchDeeplinks_Factory INSTANCE = new SaveSearchDeeplinks_Factory();
  }
}
