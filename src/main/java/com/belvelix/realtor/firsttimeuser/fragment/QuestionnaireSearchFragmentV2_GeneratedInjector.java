/*
 * Declares how a component fills a QuestionnaireSearchFragmentV2's injected fields.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

public interface QuestionnaireSearchFragmentV2_GeneratedInjector {
  void injectQuestionnaireSearchFragmentV2(QuestionnaireSearchFragmentV2 questionnaireSearchFragmentV2);
}
