/*
 * Builds ShouldShowEmailLoginNudgeUseCaseImpl objects for Dagger from three providers: the
 * email-login-nudge repository, the user store and the nudge experiment use case. create captures
 * the providers without resolving them. Each get() resolves all three in the order they were
 * declared and passes them to newInstance, which invokes the constructor. A new use case results
 * from every get().
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.belvelix.realtor.registration_gate.domain.repository.EmailLoginNudgeRepository;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.feature.ftue.domain.usecase.GetEmailLoginNudgeExperimentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldShowEmailLoginNudgeUseCaseImpl_Factory implements Factory<ShouldShowEmailLoginNudgeUseCaseImpl> {
  /**
   * Each of the three provider fields is read only inside get(), never at construction.
   */
  private final Provider<EmailLoginNudgeRepository> repositoryProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<GetEmailLoginNudgeExperimentUseCase> getEmailLoginNudgeExperimentUseCaseProvider;

  private ShouldShowEmailLoginNudgeUseCaseImpl_Factory(
      Provider<EmailLoginNudgeRepository> repositoryProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<GetEmailLoginNudgeExperimentUseCase> getEmailLoginNudgeExperimentUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.getEmailLoginNudgeExperimentUseCaseProvider = getEmailLoginNudgeExperimentUseCaseProvider;
  }

  @Override
  public ShouldShowEmailLoginNudgeUseCaseImpl get() {
    // The argument order (repository, user store, experiment use case) must match both newInstance
    // and the use case constructor, because each value is bound by position.
    return newInstance(repositoryProvider.get(), userStoreProvider.get(), getEmailLoginNudgeExperimentUseCaseProvider.get());
  }

  /**
   * Stores the providers as given; it does not check for null and does not call any provider.
   */
  public static ShouldShowEmailLoginNudgeUseCaseImpl_Factory create(
      Provider<EmailLoginNudgeRepository> repositoryProvider,
      Provider<IUserStore> userStoreProvider,
      Provider<GetEmailLoginNudgeExperimentUseCase> getEmailLoginNudgeExperimentUseCaseProvider) {
    return new ShouldShowEmailLoginNudgeUseCaseImpl_Factory(repositoryProvider, userStoreProvider, getEmailLoginNudgeExperimentUseCaseProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the use case directly.
   */
  public static ShouldShowEmailLoginNudgeUseCaseImpl newInstance(
      EmailLoginNudgeRepository repository, IUserStore userStore,
      GetEmailLoginNudgeExperimentUseCase getEmailLoginNudgeExperimentUseCase) {
    return new ShouldShowEmailLoginNudgeUseCaseImpl(repository, userStore, getEmailLoginNudgeExperimentUseCase);
  }
}
