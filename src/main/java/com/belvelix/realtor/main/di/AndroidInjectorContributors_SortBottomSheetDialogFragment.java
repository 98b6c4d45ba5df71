/*
 * Makes SortBottomSheetDialogFragment injectable through dagger.android: its subcomponent is
 * declared here, and the builder is bound into the androidx Fragment injector factory map keyed by
 * the fragment's class, for lookup by a DispatchingAndroidInjector.
 */
package com.belvelix.realtor.main.di;

import androidx.fragment.app.Fragment;

import com.belvelix.realtor.search.sort.SortBottomSheetDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = AndroidInjectorContributors_SortBottomSheetDialogFragment.SortBottomSheetDialogFragmentSubcomponent.class
)
public abstract class AndroidInjectorContributors_SortBottomSheetDialogFragment {
    /**
     * Private constructor; Dagger reads only this module's annotations.
     */
    private AndroidInjectorContributors_SortBottomSheetDialogFragment() {
    }

    /**
     * The builder is stored under SortBottomSheetDialogFragment.class as that fragment's injector
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SortBottomSheetDialogFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SortBottomSheetDialogFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface SortBottomSheetDialogFragmentSubcomponent extends AndroidInjector<SortBottomSheetDialogFragment> {
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<SortBottomSheetDialogFragment> {
        }
    }
}
