/*
 * Injection entry point that the fragment base class casts its component to.
 */
package com.belvelix.leadform.dialog;

public interface TextLeadFormDialogFragment_GeneratedInjector {
  void injectTextLeadFormDialogFragment(TextLeadFormDialogFragment textLeadFormDialogFragment);
}
