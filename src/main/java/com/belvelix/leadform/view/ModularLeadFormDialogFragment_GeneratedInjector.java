/*
 * Injection entry point that the Hilt base fragment calls once on attach.
 */
package com.belvelix.leadform.view;

public interface ModularLeadFormDialogFragment_GeneratedInjector {
  void injectModularLeadFormDialogFragment(ModularLeadFormDialogFragment modularLeadFormDialogFragment);
}
