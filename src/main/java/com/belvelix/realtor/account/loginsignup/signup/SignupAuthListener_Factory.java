/*
 * Supplies SignupAuthListener objects for injection through one shared factory object that takes
 * no dependencies.
 */
package com.belvelix.realtor.account.loginsignup.signup;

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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignupAuthListener_Factory implements Factory<SignupAuthListener> {
  @Override
  public SignupAuthListener get() {
    // get builds a new listener on every call, so whether callers share one listener depends on
    // how this factory is wrapped where it is used.
    return newInstance();
  }

  public static SignupAuthListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignupAuthListener newInstance() {
    return new SignupAuthListener();
  }

  // The holder class delays making the shared factory until create first touches it, and class
  // initialization makes sure it is built only once.
  private static final class InstanceHolder {
    static final SignupAuthListener_Factory INSTANCE = new SignupAuthListener_Factory();
  }
}
