/*
 * Creates AccountAuthListener, which needs no dependencies. The stateless factory is shared
 * through a lazily initialized holder. Despite the recorded Singleton scope, get() builds a fresh
 * listener on every call.
 */
package com.belvelix.realtor.bottombarnavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AccountAuthListener_Factory implements Factory<AccountAuthListener> {
  @Override
  public AccountAuthListener get() {
    return newInstance();
  }

  public static AccountAuthListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountAuthListener newInstance() {
    return new AccountAuthListener();
  }

  private static final class InstanceHolder {
    static final AccountAuthListener_Factory INSTANCE = new AccountAuthListener_Factory();
  }
}
