/*
 * Declares the hook through which a component fills a SignupFragment's injected fields.
 */
package com.belvelix.realtor.account.loginsignup.signup;

public interface SignupFragment_GeneratedInjector {
  void injectSignupFragment(SignupFragment signupFragment);
}
