/*
 * Lets dagger.android inject MortgageCalculatorActivityUplift: a subcomponent is declared for the
 * activity and its builder is bound into the activity injector factory map under the activity's
 * class, so dispatching injection can locate it.
 */
package com.belvelix.realtor.main.di;

import android.app.Activity;

import com.belvelix.mortgagecalculator.activity.MortgageCalculatorActivityUplift;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = AndroidInjectorContributors_ContributeMortgageCalculatorActivityUplift.MortgageCalculatorActivityUpliftSubcomponent.class
)
public abstract class AndroidInjectorContributors_ContributeMortgageCalculatorActivityUplift {
    /**
     * Private constructor, so the abstract module can never be instantiated.
     */
    private AndroidInjectorContributors_ContributeMortgageCalculatorActivityUplift() {
    }

    /**
     * Adds one map entry keyed by MortgageCalculatorActivityUplift.class whose value is the
     * subcomponent builder.
     */
    @Binds
    @IntoMap
    @ClassKey(MortgageCalculatorActivityUplift.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MortgageCalculatorActivityUpliftSubcomponent.Builder builder);

    @Subcomponent
    public interface MortgageCalculatorActivityUpliftSubcomponent extends AndroidInjector<MortgageCalculatorActivityUplift> {
        /**
         * AndroidInjector.Builder receives the activity instance and builds the subcomponent that
         * fills its members.
         */
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<MortgageCalculatorActivityUplift> {
        }
    }
}
