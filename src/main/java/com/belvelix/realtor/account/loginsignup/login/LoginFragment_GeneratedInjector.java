/*
 * Declares the method that fills a LoginFragment with its injected dependencies.
 */
package com.belvelix.realtor.account.loginsignup.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
