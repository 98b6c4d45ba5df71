/*
 * Creates AboutTheAppViewModel, which takes no dependencies. The factory therefore holds no state,
 * and one shared copy serves all callers, while get() builds a new view model each time.
 */
package com.belvelix.realtor.bottombarnavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutTheAppViewModel_Factory implements Factory<AboutTheAppViewModel> {
  @Override
  public AboutTheAppViewModel get() {
    return newInstance();
  }

  public static AboutTheAppViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AboutTheAppViewModel newInstance() {
    return new AboutTheAppViewModel();
  }

  /**
   * This holder class is initialized on the first call to create, giving lazy, thread-safe
   * creation of the shared factory under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    static final AboutTheAppViewModel_Factory INSTANCE = new AboutTheAppViewModel_Factory();
  }
}
