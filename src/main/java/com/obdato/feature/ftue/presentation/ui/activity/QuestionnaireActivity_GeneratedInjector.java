/*
 * Declares the call that injects dependencies into a QuestionnaireActivity instance.
 */
package com.obdato.feature.ftue.presentation.ui.activity;

public interface QuestionnaireActivity_GeneratedInjector {
  void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity);
}
