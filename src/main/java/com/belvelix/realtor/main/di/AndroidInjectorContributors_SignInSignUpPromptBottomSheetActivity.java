/*
 * Registers SignInSignUpPromptBottomSheetActivity with dagger.android by declaring a subcomponent
 * for that activity and binding the subcomponent's builder into the activity injector factory map
 * under the activity's class, so a DispatchingAndroidInjector can build its injector on request.
 */
package com.belvelix.realtor.main.di;

import android.app.Activity;

import com.belvelix.flutterlib.embedded.feature.login.SignInSignUpPromptBottomSheetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = AndroidInjectorContributors_SignInSignUpPromptBottomSheetActivity.SignInSignUpPromptBottomSheetActivitySubcomponent.class
)
public abstract class AndroidInjectorContributors_SignInSignUpPromptBottomSheetActivity {
    /**
     * Private constructor; this module is never instantiated.
     */
    private AndroidInjectorContributors_SignInSignUpPromptBottomSheetActivity() {
    }

    /**
     * The map entry's key is SignInSignUpPromptBottomSheetActivity.class; its value is the builder
     * widened to an activity injector factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SignInSignUpPromptBottomSheetActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SignInSignUpPromptBottomSheetActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface SignInSignUpPromptBottomSheetActivitySubcomponent extends AndroidInjector<SignInSignUpPromptBottomSheetActivity> {
        /**
         * AndroidInjector.Builder receives the activity instance and then builds the subcomponent.
         */
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<SignInSignUpPromptBottomSheetActivity> {
        }
    }
}
