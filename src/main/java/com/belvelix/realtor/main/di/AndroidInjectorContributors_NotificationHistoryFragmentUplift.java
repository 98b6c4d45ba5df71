/*
 * Registers NotificationHistoryFragmentUplift for dagger.android: the module declares a
 * subcomponent for the fragment and binds its builder into the class-keyed androidx Fragment
 * injector factory map, so fragment dispatching injection can create the fragment's injector.
 */
package com.belvelix.realtor.main.di;

import androidx.fragment.app.Fragment;

import com.belvelix.realtor.notification.fragment.NotificationHistoryFragmentUplift;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = AndroidInjectorContributors_NotificationHistoryFragmentUplift.NotificationHistoryFragmentUpliftSubcomponent.class
)
public abstract class AndroidInjectorContributors_NotificationHistoryFragmentUplift {
    /**
     * Private constructor; Dagger uses only the annotations on this abstract module.
     */
    private AndroidInjectorContributors_NotificationHistoryFragmentUplift() {
    }

    /**
     * The entry is keyed by NotificationHistoryFragmentUplift.class and holds the builder as its
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(NotificationHistoryFragmentUplift.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NotificationHistoryFragmentUpliftSubcomponent.Builder builder);

    @Subcomponent
    public interface NotificationHistoryFragmentUpliftSubcomponent extends AndroidInjector<NotificationHistoryFragmentUplift> {
        /**
         * Takes the fragment instance and builds the subcomponent that injects it.
         */
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<NotificationHistoryFragmentUplift> {
        }
    }
}
