/*
 * Declares the call that injects members into a QuestionnaireSearchFragmentV2 instance.
 */
package com.obdato.feature.ftue.presentation.ui.fragment;

public interface QuestionnaireSearchFragmentV2_GeneratedInjector {
  void injectQuestionnaireSearchFragmentV2(
      QuestionnaireSearchFragmentV2 questionnaireSearchFragmentV2);
}
