/*
 * Declares the one method a component implements to fill a FtueMultiSelectQuestionFragment's
 * fields.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

public interface FtueMultiSelectQuestionFragment_GeneratedInjector {
  void injectFtueMultiSelectQuestionFragment(FtueMultiSelectQuestionFragment ftueMultiSelectQuestionFragment);
}
