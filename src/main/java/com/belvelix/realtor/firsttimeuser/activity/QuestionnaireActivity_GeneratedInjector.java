/*
 * Declares the method a component uses to inject dependencies into QuestionnaireActivity.
 */
package com.belvelix.realtor.firsttimeuser.activity;

public interface QuestionnaireActivity_GeneratedInjector {
  void injectQuestionnaireActivity(QuestionnaireActivity questionnaireActivity);
}
