/*
 * Dagger factory for LeadFormNavigationIntent, whose only dependency is the Application. create
 * wraps the Application provider, and each get call resolves the Application and passes it to
 * newInstance, which invokes the constructor. Every get therefore yields a new object despite the
 * Singleton scope metadata.
 */
package com.belvelix.leadform.navigation;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LeadFormNavigationIntent_Factory implements Factory<LeadFormNavigationIntent> {
  private final Provider<Application> applicationProvider;

  private LeadFormNavigationIntent_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LeadFormNavigationIntent get() {
    return newInstance(applicationProvider.get());
  }

  public static LeadFormNavigationIntent_Factory create(Provider<Application> applicationProvider) {
    return new LeadFormNavigationIntent_Factory(applicationProvider);
  }

  /**
   * Static, so code that already holds the Application can construct the object directly.
   */
  public static LeadFormNavigationIntent newInstance(Application application) {
    return new LeadFormNavigationIntent(application);
  }
}
