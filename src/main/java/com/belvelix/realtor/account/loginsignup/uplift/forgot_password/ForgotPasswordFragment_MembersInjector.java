/*
 * Sets the single password-reset repository field of a ForgotPasswordFragment from a provider
 * given at construction. injectMembers calls get() once per call and passes the result to the
 * static setter, which can also be used directly.
 */
package com.belvelix.realtor.account.loginsignup.uplift.forgot_password;

import com.belvelix.repositories.account.IPasswordResetRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector
    implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<IPasswordResetRepository> passwordResetRepositoryProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<IPasswordResetRepository> passwordResetRepositoryProvider) {
    this.passwordResetRepositoryProvider = passwordResetRepositoryProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<IPasswordResetRepository> passwordResetRepositoryProvider) {
    return new ForgotPasswordFragment_MembersInjector(passwordResetRepositoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    injectPasswordResetRepository(instance, passwordResetRepositoryProvider.get());
  }

  public static void injectPasswordResetRepository(
      ForgotPasswordFragment instance,
      IPasswordResetRepository passwordResetRepository) {
    // This is a plain assignment with no null check, and calling it again replaces the earlier
    // repository.
    instance.passwordResetRepository = passwordResetRepository;
  }
}
