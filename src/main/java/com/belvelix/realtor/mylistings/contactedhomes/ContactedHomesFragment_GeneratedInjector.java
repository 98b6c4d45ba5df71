/*
 * Declares the hook Hilt uses to inject ContactedHomesFragment's fields.
 */
package com.belvelix.realtor.mylistings.contactedhomes;

public interface ContactedHomesFragment_GeneratedInjector {
  void injectContactedHomesFragment(ContactedHomesFragment contactedHomesFragment);
}
