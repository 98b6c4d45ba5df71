/*
 * Holds the lazy map key for the key-set entry as a class-name string, with a typed field that
 * keeps the named class referenced.
 */
package com.belvelix.realtor.account.loginsignup.forgot_password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ForgotPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal ForgotPasswordViewModel's fully qualified name, since the key is given by this
   * string.
   */
  public static String lazyClassKeyName = "com.belvelix.realtor.account.loginsignup.forgot_password.ForgotPasswordViewModel";

  @KeepFieldType
  static ForgotPasswordViewModel keepFieldType;
}
