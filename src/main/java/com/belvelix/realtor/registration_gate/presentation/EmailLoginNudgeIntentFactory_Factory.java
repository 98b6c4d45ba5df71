/*
 * Creates EmailLoginNudgeIntentFactory objects from a Context provider. The qualifier annotation
 * marks that Context as Hilt's ApplicationContext. create stores the provider, and get() resolves
 * it and constructs a new instance through newInstance.
 */
package com.belvelix.realtor.registration_gate.presentation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EmailLoginNudgeIntentFactory_Factory implements Factory<EmailLoginNudgeIntentFactory> {
  private final Provider<Context> contextProvider;

  private EmailLoginNudgeIntentFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EmailLoginNudgeIntentFactory get() {
    // A new intent factory is built on each call, even though the class is annotated for Singleton
    // scope.
    return newInstance(contextProvider.get());
  }

  public static EmailLoginNudgeIntentFactory_Factory create(Provider<Context> contextProvider) {
    return new EmailLoginNudgeIntentFactory_Factory(contextProvider);
  }

  public static EmailLoginNudgeIntentFactory newInstance(Context context) {
    return new EmailLoginNudgeIntentFactory(context);
  }
}
