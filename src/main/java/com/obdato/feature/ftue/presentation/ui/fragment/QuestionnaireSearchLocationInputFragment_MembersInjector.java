package com.obdato.feature.ftue.presentation.ui.fragment;

import com.belvelix.androidlib.ZalbetiaManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class QuestionnaireSearchLocationInputFragment_MembersInjector implements MembersInjector<QuestionnaireSearchLocationInputFragment> {
  /**
   * Writes the field directly, so zalbetiaManager cannot be private in the fragment. No null check
   * is made on the value.
   */
  public static void injectZalbetiaManager(QuestionnaireSearchLocationInputFragment instance,
      ZalbetiaManager zalbetiaManager) {
    instance.zalbetiaManager = zalbetiaManager;
  }
}
