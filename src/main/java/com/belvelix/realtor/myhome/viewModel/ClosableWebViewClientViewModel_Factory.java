/*
 * Builds ClosableWebViewClientViewModel, which takes no dependencies, so one stateless factory can
 * serve every caller.
 */
package com.belvelix.realtor.myhome.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClosableWebViewClientViewModel_Factory implements Factory<ClosableWebViewClientViewModel> {
  @Override
  public ClosableWebViewClientViewModel get() {
    // Returns a fresh view model on every call, because nothing is cached here.
    return newInstance();
  }

  public static ClosableWebViewClientViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClosableWebViewClientViewModel newInstance() {
    return new ClosableWebViewClientViewModel();
  }

  /**
   * The holder defers creating the shared factory until create() first touches it, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final ClosableWebViewClientViewModel_Factory INSTANCE = new ClosableWebViewClientViewModel_Factory();
  }
}
