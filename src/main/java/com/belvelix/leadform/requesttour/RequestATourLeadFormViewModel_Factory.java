/*
 * Supplies RequestATourLeadFormViewModel instances to Dagger with nothing to inject: get calls
 * newInstance, which runs the no-argument constructor, so each get returns a new view model while
 * create hands out one shared factory.
 */
package com.belvelix.leadform.requesttour;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestATourLeadFormViewModel_Factory implements Factory<RequestATourLeadFormViewModel> {
  @Override
  public RequestATourLeadFormViewModel get() {
    return newInstance();
  }

  public static RequestATourLeadFormViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestATourLeadFormViewModel newInstance() {
    return new RequestATourLeadFormViewModel();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE, so
   * class initialization does the one-time setup.
   */
  private static final class InstanceHolder {
    private static final RequestATourLeadFormViewModel_Factory INSTANCE = new RequestATourLeadFormViewModel_Factory();
  }
}
