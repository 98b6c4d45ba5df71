/*
 * Dagger factory for LeadFormRouteMatcher, built from an application-qualified Context and a
 * LeadFormDeeplinks instance. create stores both providers. get resolves the context first and
 * then the deeplinks, and hands both to newInstance, which calls the constructor. The factory
 * keeps no instance, so each get builds a new matcher.
 */
package com.belvelix.leadform.navigation;

import android.content.Context;

import com.belvelix.realtor.functional.navigation.deeplinks.LeadFormDeeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LeadFormRouteMatcher_Factory implements Factory<LeadFormRouteMatcher> {
  private final Provider<Context> contextProvider;

  private final Provider<LeadFormDeeplinks> leadFormDeeplinksProvider;

  private LeadFormRouteMatcher_Factory(Provider<Context> contextProvider,
      Provider<LeadFormDeeplinks> leadFormDeeplinksProvider) {
    this.contextProvider = contextProvider;
    this.leadFormDeeplinksProvider = leadFormDeeplinksProvider;
  }

  @Override
  public LeadFormRouteMatcher get() {
    // Both providers are queried on every call, so any cost of providing them recurs with each
    // get.
    return newInstance(contextProvider.get(), leadFormDeeplinksProvider.get());
  }

  public static LeadFormRouteMatcher_Factory create(Provider<Context> contextProvider,
      Provider<LeadFormDeeplinks> leadFormDeeplinksProvider) {
    return new LeadFormRouteMatcher_Factory(contextProvider, leadFormDeeplinksProvider);
  }

  public static LeadFormRouteMatcher newInstance(Context context,
      LeadFormDeeplinks leadFormDeeplinks) {
    return new LeadFormRouteMatcher(context, leadFormDeeplinks);
  }
}
