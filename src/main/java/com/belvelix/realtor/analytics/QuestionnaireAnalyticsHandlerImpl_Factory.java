/*
 * Supplies QuestionnaireAnalyticsHandlerImpl to Dagger without injected dependencies: get calls
 * newInstance, which runs the no-argument constructor, so every get builds a separate handler
 * while create reuses a single factory.
 */
package com.belvelix.realtor.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuestionnaireAnalyticsHandlerImpl_Factory implements Factory<QuestionnaireAnalyticsHandlerImpl> {
  @Override
  public QuestionnaireAnalyticsHandlerImpl get() {
    return newInstance();
  }

  public static QuestionnaireAnalyticsHandlerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionnaireAnalyticsHandlerImpl newInstance() {
    return new QuestionnaireAnalyticsHandlerImpl();
  }

  /**
   * INSTANCE is built on the first call to create, through class initialization of this holder,
   * and is then shared by later calls.
   */
  private static final class InstanceHolder {
    private static final QuestionnaireAnalyticsHandlerImpl_Factory INSTANCE = new QuestionnaireAnalyticsHandlerImpl_Factory();
  }
}
