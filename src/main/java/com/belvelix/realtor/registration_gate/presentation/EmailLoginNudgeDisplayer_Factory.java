/*
 * Builds EmailLoginNudgeDisplayer objects from three providers: the should-show use case, the
 * clear-flag use case and the marketing service. create stores the providers. get() resolves each
 * one and passes them in that order to newInstance, which calls the displayer's constructor. The
 * Singleton scope annotation only records the intended scope; the get() shown here still
 * constructs a new displayer every time it runs.
 */
package com.belvelix.realtor.registration_gate.presentation;

import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService;
import com.belvelix.realtor.registration_gate.domain.usecase.ClearEmailLoginNudgeFlagUseCase;
import com.belvelix.realtor.registration_gate.domain.usecase.ShouldShowEmailLoginNudgeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the javax.inject Singleton scope. Holding one shared displayer depends on whatever wraps
 * this factory, since get() itself does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EmailLoginNudgeDisplayer_Factory implements Factory<EmailLoginNudgeDisplayer> {
  /**
   * Like the other two provider fields, it is resolved lazily within get().
   */
  private final Provider<ShouldShowEmailLoginNudgeUseCase> shouldShowEmailLoginNudgeUseCaseProvider;

  private final Provider<ClearEmailLoginNudgeFlagUseCase> clearEmailLoginNudgeFlagUseCaseProvider;

  private final Provider<MarketingService> marketingServiceProvider;

  private EmailLoginNudgeDisplayer_Factory(
      Provider<ShouldShowEmailLoginNudgeUseCase> shouldShowEmailLoginNudgeUseCaseProvider,
      Provider<ClearEmailLoginNudgeFlagUseCase> clearEmailLoginNudgeFlagUseCaseProvider,
      Provider<MarketingService> marketingServiceProvider) {
    this.shouldShowEmailLoginNudgeUseCaseProvider = shouldShowEmailLoginNudgeUseCaseProvider;
    this.clearEmailLoginNudgeFlagUseCaseProvider = clearEmailLoginNudgeFlagUseCaseProvider;
    this.marketingServiceProvider = marketingServiceProvider;
  }

  @Override
  public EmailLoginNudgeDisplayer get() {
    // Arguments go in as should-show, clear-flag, marketing service, which is the order
    // newInstance and the constructor both expect.
    return newInstance(shouldShowEmailLoginNudgeUseCaseProvider.get(), clearEmailLoginNudgeFlagUseCaseProvider.get(), marketingServiceProvider.get());
  }

  public static EmailLoginNudgeDisplayer_Factory create(
      Provider<ShouldShowEmailLoginNudgeUseCase> shouldShowEmailLoginNudgeUseCaseProvider,
      Provider<ClearEmailLoginNudgeFlagUseCase> clearEmailLoginNudgeFlagUseCaseProvider,
      Provider<MarketingService> marketingServiceProvider) {
    return new EmailLoginNudgeDisplayer_Factory(shouldShowEmailLoginNudgeUseCaseProvider, clearEmailLoginNudgeFlagUseCaseProvider, marketingServiceProvider);
  }

  /**
   * Builds a displayer directly from resolved dependencies, outside of the provider path.
   */
  public static EmailLoginNudgeDisplayer newInstance(
      ShouldShowEmailLoginNudgeUseCase shouldShowEmailLoginNudgeUseCase,
      ClearEmailLoginNudgeFlagUseCase clearEmailLoginNudgeFlagUseCase,
      MarketingService marketingService) {
    return new EmailLoginNudgeDisplayer(shouldShowEmailLoginNudgeUseCase, clearEmailLoginNudgeFlagUseCase, marketingService);
  }
}
