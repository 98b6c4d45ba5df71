/*
 * The base fragment casts its component to this type to inject itself.
 */
package com.obdato.component.push_primer.presentation.ui;

public interface PostLoginPushPrimerBottomSheetFragment_GeneratedInjector {
  void injectPostLoginPushPrimerBottomSheetFragment(
      PostLoginPushPrimerBottomSheetFragment postLoginPushPrimerBottomSheetFragment);
}
