/*
 * Dagger factory that builds a LeadFormValidationHelper from four validators: email, phone,
 * message and full name. create() stores one provider per validator in a new factory. Each get()
 * call pulls a value from every provider and passes the four values to newInstance(), which calls
 * the helper's constructor. Whether the validators are shared or new on each call depends on the
 * providers passed in, not on this class.
 */
package com.belvelix.leadform.unified.domain.helper;

import com.belvelix.leadform.unified.domain.validator.LeadEmailValidator;
import com.belvelix.leadform.unified.domain.validator.LeadFullNameValidator;
import com.belvelix.leadform.unified.domain.validator.LeadMessageValidator;
import com.belvelix.leadform.unified.domain.validator.LeadPhoneValidator;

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
    "rawtypes"
})
public final class LeadFormValidationHelper_Factory implements Factory<LeadFormValidationHelper> {
  // The factory keeps providers rather than values, so validators are resolved on each get() call
  // and not once when the factory is built.
  private final Provider<LeadEmailValidator> emailValidatorProvider;

  private final Provider<LeadPhoneValidator> phoneValidatorProvider;

  private final Provider<LeadMessageValidator> messageValidatorProvider;

  private final Provider<LeadFullNameValidator> fullNameValidatorProvider;

  private LeadFormValidationHelper_Factory(Provider<LeadEmailValidator> emailValidatorProvider,
      Provider<LeadPhoneValidator> phoneValidatorProvider,
      Provider<LeadMessageValidator> messageValidatorProvider,
      Provider<LeadFullNameValidator> fullNameValidatorProvider) {
    this.emailValidatorProvider = emailValidatorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.messageValidatorProvider = messageValidatorProvider;
    this.fullNameValidatorProvider = fullNameValidatorProvider;
  }

  @Override
  public LeadFormValidationHelper get() {
    // Calls each provider once per get() call, in the order of the helper's constructor
    // parameters.
    return newInstance(emailValidatorProvider.get(), phoneValidatorProvider.get(), messageValidatorProvider.get(), fullNameValidatorProvider.get());
  }

  // Unlike the no-argument factories, this makes a new factory on every call and stores the four
  // providers without checking them.
  public static LeadFormValidationHelper_Factory create(
      Provider<LeadEmailValidator> emailValidatorProvider,
      Provider<LeadPhoneValidator> phoneValidatorProvider,
      Provider<LeadMessageValidator> messageValidatorProvider,
      Provider<LeadFullNameValidator> fullNameValidatorProvider) {
    return new LeadFormValidationHelper_Factory(emailValidatorProvider, phoneValidatorProvider, messageValidatorProvider, fullNameValidatorProvider);
  }

  // Static constructor wrapper for callers that already hold all four validators and need no
  // providers.
  public static LeadFormValidationHelper newInstance(LeadEmailValidator emailValidator,
      LeadPhoneValidator phoneValidator, LeadMessageValidator messageValidator,
      LeadFullNameValidator fullNameValidator) {
    return new LeadFormValidationHelper(emailValidator, phoneValidator, messageValidator, fullNameValidator);
  }
}
