/*
 * Contract that Hilt_ModularLeadFormDialogFragment.inject casts its component to in order to fill
 * the fragment's fields.
 */
package com.belvelix.leadform.presentation.ui.view;

public interface ModularLeadFormDialogFragment_GeneratedInjector {
  void injectModularLeadFormDialogFragment(ModularLeadFormDialogFragment modularLeadFormDialogFragment);
}
