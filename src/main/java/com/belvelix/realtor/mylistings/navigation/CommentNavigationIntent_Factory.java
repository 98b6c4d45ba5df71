/*
 * Builds CommentNavigationIntent objects from the Application returned by a provider. get()
 * resolves the Application on each call and passes it to newInstance, the one place that calls the
 * constructor.
 */
package com.belvelix.realtor.mylistings.navigation;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. get() keeps no cached instance and builds a new one
 * on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommentNavigationIntent_Factory implements Factory<CommentNavigationIntent> {
  private final Provider<Application> applicationProvider;

  private CommentNavigationIntent_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentNavigationIntent get() {
    return newInstance(applicationProvider.get());
  }

  public static CommentNavigationIntent_Factory create(Provider<Application> applicationProvider) {
    return new CommentNavigationIntent_Factory(applicationProvider);
  }

  public static CommentNavigationIntent newInstance(Application application) {
    return new CommentNavigationIntent(application);
  }
}
