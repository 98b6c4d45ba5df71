/*
 * Declares one method that takes a SelectorDialogFragment to inject into.
 */
package com.belvelix.androidlib.dialog;

public interface SelectorDialogFragment_GeneratedInjector {
  void injectSelectorDialogFragment(SelectorDialogFragment selectorDialogFragment);
}
