/*
 * Makes ClearEmailLoginNudgeFlagUseCaseImpl objects around an EmailLoginNudgeRepository provider,
 * building a new use case on every get() call through newInstance.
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
public final class ClearEmailLoginNudgeFlagUseCaseImpl_Factory implements Factory<ClearEmailLoginNudgeFlagUseCaseImpl> {
  private final Provider<EmailLoginNudgeRepository> repositoryProvider;

  // Private, so instances come only from create, which takes the same single provider.
  private ClearEmailLoginNudgeFlagUseCaseImpl_Factory(
      Provider<EmailLoginNudgeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearEmailLoginNudgeFlagUseCaseImpl get() {
    // Whether the repository is shared between use cases depends on how its binding is scoped.
    // This factory caches neither the repository nor the use case.
    return newInstance(repositoryProvider.get());
  }

  public static ClearEmailLoginNudgeFlagUseCaseImpl_Factory create(
      Provider<EmailLoginNudgeRepository> repositoryProvider) {
    return new ClearEmailLoginNudgeFlagUseCaseImpl_Factory(repositoryProvider);
  }

  // Static constructor call for callers that already hold a repository.
  public static ClearEmailLoginNudgeFlagUseCaseImpl newInstance(
      EmailLoginNudgeRepository repository) {
    return new ClearEmailLoginNudgeFlagUseCaseImpl(repository);
  }
}
