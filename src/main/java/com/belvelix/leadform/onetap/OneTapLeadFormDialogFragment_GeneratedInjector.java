/*
 * Contract through which the component injects the fragment's dependencies.
 */
package com.belvelix.leadform.onetap;

public interface OneTapLeadFormDialogFragment_GeneratedInjector {
  void injectOneTapLeadFormDialogFragment(OneTapLeadFormDialogFragment oneTapLeadFormDialogFragment);
}
