/*
 * Builds PushCapManagerImpl objects from a Context provider and an RDCTrackerManager provider.
 * create stores both, and each get() resolves them and calls the constructor through newInstance,
 * producing a new manager every time.
 */
package com.belvelix.realtor.rdc_marketing.pushCapManager.internal;

import android.content.Context;

import com.belvelix.foundation.analytics.RDCTrackerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier name means the Context passed in is the binding qualified as the application
 * context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PushCapManagerImpl_Factory implements Factory<PushCapManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private PushCapManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  @Override
  public PushCapManagerImpl get() {
    // The Context is resolved before the tracker manager because Java evaluates arguments left to
    // right.
    return newInstance(contextProvider.get(), trackerManagerProvider.get());
  }

  public static PushCapManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new PushCapManagerImpl_Factory(contextProvider, trackerManagerProvider);
  }

  public static PushCapManagerImpl newInstance(Context context,
      RDCTrackerManager trackerManager) {
    return new PushCapManagerImpl(context, trackerManager);
  }
}
