/*
 * Makes RegistrationDeeplinks from the no-argument constructor, and get simply forwards to
 * newInstance. With no dependencies the factory is stateless, so create shares a single instance
 * held in the lazily initialized InstanceHolder. The Singleton scope metadata marks
 * RegistrationDeeplinks as kept once per component.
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
public final class RegistrationDeeplinks_Factory implements Factory<RegistrationDeeplinks> {
  @Override
  public RegistrationDeeplinks get() {
    return newInstance();
  }

  public static RegistrationDeeplinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationDeeplinks newInstance() {
    return new RegistrationDeeplinks();
  }

  private static final class InstanceHolder {
    static final RegistrationDeeplinks_Factory INSTANCE = new RegistrationDeeplinks_Factory();
  }
}
