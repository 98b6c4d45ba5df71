/*
 * Registers the plain text lead form dialog fragment and its uplift variant with Dagger's Android
 * injection, so each one gets its own injector subcomponent. The plain fragment uses
 * TextLeadFormDialogFragmentDiModule and the uplift fragment uses
 * TextLeadFormDialogFragmentUpliftDiModule.
 */
package com.belvelix.leadform.dialog.injection;

import com.belvelix.leadform.dialog.TextLeadFormDialogFragment;
import com.belvelix.leadform.dialog.TextLeadFormDialogFragmentUplift;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class TextLeadFormDialogFragmentDiContributor {

    @ContributesAndroidInjector(modules = TextLeadFormDialogFragmentDiModule.class)
    abstract TextLeadFormDialogFragment contributeTextLeadFormDialogFragment();

    @ContributesAndroidInjector(modules = TextLeadFormDialogFragmentUpliftDiModule.class)
    abstract TextLeadFormDialogFragmentUplift contributeTextLeadFormDialogFragmentUplift();

}
