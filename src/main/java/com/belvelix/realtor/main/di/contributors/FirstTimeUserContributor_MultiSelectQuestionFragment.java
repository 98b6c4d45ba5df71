/*
 * Declares a dagger.android injector subcomponent for FtueMultiSelectQuestionFragment and an
 * abstract method that offers its Builder as that fragment's AndroidInjector.Factory.
 */
package com.belvelix.realtor.main.di.contributors;

import androidx.fragment.app.Fragment;

import com.belvelix.realtor.firsttimeuser.fragment.FtueMultiSelectQuestionFragment;

import dagger.android.AndroidInjector;

public abstract class FirstTimeUserContributor_MultiSelectQuestionFragment {
  private FirstTimeUserContributor_MultiSelectQuestionFragment() { }

  /**
   * The Builder parameter already is an AndroidInjector.Factory for the fragment, so it fits the
   * wildcard Fragment return type.
   */
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FtueMultiSelectQuestionFragmentSubcomponent.Builder builder);

  public interface FtueMultiSelectQuestionFragmentSubcomponent extends AndroidInjector<FtueMultiSelectQuestionFragment> {
    abstract class Builder extends AndroidInjector.Builder<FtueMultiSelectQuestionFragment> { }
  }
}
