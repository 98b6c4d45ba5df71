/*
 * Makes TextLeadFormDialogFragmentUplift injectable through dagger.android by declaring a
 * subcomponent for it and binding that subcomponent's builder into the androidx Fragment injector
 * factory map under the fragment's class key, so a DispatchingAndroidInjector for fragments can
 * resolve it.
 */
package com.belvelix.realtor.main.di;

import androidx.fragment.app.Fragment;

import com.belvelix.leadform.dialog.TextLeadFormDialogFragmentUplift;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = AndroidInjectorContributors_ContributeTextLeadFormDialogFragmentUplift.TextLeadFormDialogFragmentUpliftSubcomponent.class
)
public abstract class AndroidInjectorContributors_ContributeTextLeadFormDialogFragmentUplift {
    /**
     * Private constructor; the module exists only for Dagger's annotation processing.
     */
    private AndroidInjectorContributors_ContributeTextLeadFormDialogFragmentUplift() {
    }

    /**
     * The map key is the fragment's class, and the value is the builder used as an
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(TextLeadFormDialogFragmentUplift.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TextLeadFormDialogFragmentUpliftSubcomponent.Builder builder);

    @Subcomponent
    public interface TextLeadFormDialogFragmentUpliftSubcomponent extends AndroidInjector<TextLeadFormDialogFragmentUplift> {
        /**
         * Receives the fragment instance and produces the injector for it.
         */
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<TextLeadFormDialogFragmentUplift> {
        }
    }
}
