/*
 * Builds ForgotPasswordViewModel for Dagger by reading a password-reset repository from a provider
 * and passing it to the view model's constructor. The empty ScopeMetadata marks it as unscoped.
 */
package com.belvelix.realtor.account.loginsignup.forgot_password;

import com.belvelix.repositories.account.IPasswordResetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  /**
   * Read again on every get() call, so each view model takes whatever this provider returns at
   * that moment.
   */
  private final Provider<IPasswordResetRepository> passwordResetRepositoryProvider;

  private ForgotPasswordViewModel_Factory(
      Provider<IPasswordResetRepository> passwordResetRepositoryProvider) {
    this.passwordResetRepositoryProvider = passwordResetRepositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Always builds a new view model, because newInstance calls the constructor each time.
    return newInstance(passwordResetRepositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<IPasswordResetRepository> passwordResetRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(passwordResetRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without any providers.
   */
  public static ForgotPasswordViewModel newInstance(
      IPasswordResetRepository passwordResetRepository) {
    return new ForgotPasswordViewModel(passwordResetRepository);
  }
}
