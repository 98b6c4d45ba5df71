/*
 * Declares the method that fills a ForgotPasswordFragment with its injected dependencies.
 */
package com.belvelix.realtor.account.loginsignup.forgot_password;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
