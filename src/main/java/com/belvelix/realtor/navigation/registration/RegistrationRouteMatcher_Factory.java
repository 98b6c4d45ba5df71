/*
 * Supplies RegistrationRouteMatcher objects to Dagger from two providers, an application-qualified
 * Context and RegistrationDeeplinks. create only stores the providers. Each get() resolves both,
 * context first, and passes them to newInstance, which calls the matcher constructor.
 */
package com.belvelix.realtor.navigation.registration;

import android.content.Context;

import com.belvelix.realtor.functional.navigation.deeplinks.RegistrationDeeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationRouteMatcher_Factory implements Factory<RegistrationRouteMatcher> {
  // Per the class qualifier metadata, this Context is the Hilt application context rather than an
  // activity context.
  private final Provider<Context> contextProvider;

  private final Provider<RegistrationDeeplinks> registrationDeeplinksProvider;

  private RegistrationRouteMatcher_Factory(Provider<Context> contextProvider,
      Provider<RegistrationDeeplinks> registrationDeeplinksProvider) {
    this.contextProvider = contextProvider;
    this.registrationDeeplinksProvider = registrationDeeplinksProvider;
  }

  @Override
  public RegistrationRouteMatcher get() {
    return newInstance(contextProvider.get(), registrationDeeplinksProvider.get());
  }

  public static RegistrationRouteMatcher_Factory create(Provider<Context> contextProvider,
      Provider<RegistrationDeeplinks> registrationDeeplinksProvider) {
    return new RegistrationRouteMatcher_Factory(contextProvider, registrationDeeplinksProvider);
  }

  // Builds a matcher from objects that are already resolved, without the providers. The argument
  // order must match the matcher constructor.
  public static RegistrationRouteMatcher newInstance(Context context,
      RegistrationDeeplinks registrationDeeplinks) {
    return new RegistrationRouteMatcher(context, registrationDeeplinks);
  }
}
