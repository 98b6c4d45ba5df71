/*
 * Connects EmailNotificationOptionsDialogUplift to dagger.android injection: a subcomponent for
 * the dialog is declared, and its builder is placed into the androidx Fragment injector factory
 * map under the dialog's class, where a DispatchingAndroidInjector looks it up.
 */
package com.belvelix.realtor.main.di;

import androidx.fragment.app.Fragment;

import com.belvelix.realtor.settings.EmailNotificationOptionsDialogUplift;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = AndroidInjectorContributors_EmailNotificationOptionsDialogUplift.EmailNotificationOptionsDialogUpliftSubcomponent.class
)
public abstract class AndroidInjectorContributors_EmailNotificationOptionsDialogUplift {
    /**
     * Private constructor; the abstract module is never instantiated.
     */
    private AndroidInjectorContributors_EmailNotificationOptionsDialogUplift() {
    }

    /**
     * One map entry: key EmailNotificationOptionsDialogUplift.class, value this builder typed as a
     * Fragment injector factory.
     */
    @Binds
    @IntoMap
    @ClassKey(EmailNotificationOptionsDialogUplift.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EmailNotificationOptionsDialogUpliftSubcomponent.Builder builder);

    @Subcomponent
    public interface EmailNotificationOptionsDialogUpliftSubcomponent extends AndroidInjector<EmailNotificationOptionsDialogUplift> {
        /**
         * AndroidInjector.Builder supplies the dialog instance before the subcomponent is built.
         */
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<EmailNotificationOptionsDialogUplift> {
        }
    }
}
