/*
 * Declares the single method a component implements to inject a
 * QuestionnaireSearchLocationInputFragment instance.
 */
package com.obdato.feature.ftue.presentation.ui.fragment;

public interface QuestionnaireSearchLocationInputFragment_GeneratedInjector {
  void injectQuestionnaireSearchLocationInputFragment(
      QuestionnaireSearchLocationInputFragment questionnaireSearchLocationInputFragment);
}
