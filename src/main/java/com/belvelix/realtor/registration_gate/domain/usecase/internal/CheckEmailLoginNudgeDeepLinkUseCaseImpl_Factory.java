/*
 * Makes CheckEmailLoginNudgeDeepLinkUseCaseImpl objects around an EmailLoginNudgeRepository taken
 * from a provider. create wraps the provider, and each get() resolves the repository and builds a
 * new use case through newInstance.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal;

import com.belvelix.realtor.registration_gate.domain.repository.EmailLoginNudgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CheckEmailLoginNudgeDeepLinkUseCaseImpl_Factory implements Factory<CheckEmailLoginNudgeDeepLinkUseCaseImpl> {
  // The field is typed as the repository interface, so the use case receives whichever
  // implementation the graph binds to it.
  private final Provider<EmailLoginNudgeRepository> repositoryProvider;

  private CheckEmailLoginNudgeDeepLinkUseCaseImpl_Factory(
      Provider<EmailLoginNudgeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckEmailLoginNudgeDeepLinkUseCaseImpl get() {
    // Resolves the repository at call time. If the provider throws, the exception propagates and
    // no use case is returned.
    return newInstance(repositoryProvider.get());
  }

  public static CheckEmailLoginNudgeDeepLinkUseCaseImpl_Factory create(
      Provider<EmailLoginNudgeRepository> repositoryProvider) {
    return new CheckEmailLoginNudgeDeepLinkUseCaseImpl_Factory(repositoryProvider);
  }

  public static CheckEmailLoginNudgeDeepLinkUseCaseImpl newInstance(
      EmailLoginNudgeRepository repository) {
    return new CheckEmailLoginNudgeDeepLinkUseCaseImpl(repository);
  }
}
