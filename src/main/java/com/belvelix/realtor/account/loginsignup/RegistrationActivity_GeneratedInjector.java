/*
 * Declares the single hook a component uses to fill RegistrationActivity's injected fields.
 */
package com.belvelix.realtor.account.loginsignup;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
