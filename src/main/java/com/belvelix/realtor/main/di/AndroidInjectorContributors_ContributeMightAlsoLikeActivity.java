/*
 * Registers ClassicMightAlsoLikeActivity with dagger.android: the module declares a subcomponent
 * for that activity and binds its builder into the class-keyed map of activity injector factories,
 * which a DispatchingAndroidInjector consults when that activity asks to be injected.
 */
package com.belvelix.realtor.main.di;

import android.app.Activity;

import com.belvelix.leadform.activity.ClassicMightAlsoLikeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = AndroidInjectorContributors_ContributeMightAlsoLikeActivity.ClassicMightAlsoLikeActivitySubcomponent.class
)
public abstract class AndroidInjectorContributors_ContributeMightAlsoLikeActivity {
    /**
     * Private constructor; Dagger only reads this module's annotations and never creates an
     * instance.
     */
    private AndroidInjectorContributors_ContributeMightAlsoLikeActivity() {
    }

    /**
     * The builder becomes the map value, widened to AndroidInjector.Factory for activities.
     */
    @Binds
    @IntoMap
    @ClassKey(ClassicMightAlsoLikeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ClassicMightAlsoLikeActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ClassicMightAlsoLikeActivitySubcomponent extends AndroidInjector<ClassicMightAlsoLikeActivity> {
        @Subcomponent.Builder
        public abstract static class Builder extends AndroidInjector.Builder<ClassicMightAlsoLikeActivity> {
        }
    }
}
