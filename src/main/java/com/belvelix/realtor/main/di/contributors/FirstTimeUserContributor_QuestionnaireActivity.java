/*
 * Declares a dagger.android injector subcomponent for QuestionnaireActivity, plus an abstract
 * method that offers the subcomponent's Builder as the activity's AndroidInjector.Factory.
 */
package com.belvelix.realtor.main.di.contributors;

import android.app.Activity;

import com.belvelix.realtor.firsttimeuser.activity.QuestionnaireActivity;

import dagger.android.AndroidInjector;

public abstract class FirstTimeUserContributor_QuestionnaireActivity {
  /**
   * The private constructor means no instance is ever made, so only the abstract declarations
   * carry meaning.
   */
  private FirstTimeUserContributor_QuestionnaireActivity() { }

  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QuestionnaireActivitySubcomponent.Builder builder);

  public interface QuestionnaireActivitySubcomponent extends AndroidInjector<QuestionnaireActivity> {
    abstract class Builder extends AndroidInjector.Builder<QuestionnaireActivity> { }
  }
}
