/*
 * Declares the call that injects dependencies into a FtueMultiSelectQuestionFragment instance.
 */
package com.obdato.feature.ftue.presentation.ui.fragment;

public interface FtueMultiSelectQuestionFragment_GeneratedInjector {
  void injectFtueMultiSelectQuestionFragment(
      FtueMultiSelectQuestionFragment ftueMultiSelectQuestionFragment);
}
