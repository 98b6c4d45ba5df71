/*
 * Declares the one method a component implements to fill a
 * QuestionnaireSearchLocationInputFragment.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

public interface QuestionnaireSearchLocationInputFragment_GeneratedInjector {
  void injectQuestionnaireSearchLocationInputFragment(QuestionnaireSearchLocationInputFragment questionnaireSearchLocationInputFragment);
}
