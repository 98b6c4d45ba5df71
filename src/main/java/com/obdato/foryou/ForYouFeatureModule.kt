/*
 * Registers the For You feature with the app through Hilt multibindings in the singleton
 * component. Each @IntoSet provider adds one element to a Dagger-built set. A ForYouRouteMatcher
 * built over ForYouDeeplinks joins the RouteMatcher set. A HomeBottomNavFeature of type FOR_YOU,
 * carrying forYouScreenContent, a localized label and a selection-aware icon, joins the
 * HomeBottomNavFeature set.
 */
package com.obdato.foryou

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.ForYouDeeplinks
import com.obdato.foryou.navigation.ForYouRouteMatcher
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.agent.utils.selectIcon
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class ForYouFeatureModule() {

    /** The router's matcher of the For You links. */
    @Provides
    @IntoSet
    fun provideForYouRouteMatcher(): RouteMatcher = ForYouRouteMatcher(ForYouDeeplinks())

    /**
     * The icon lambda passes the outlined and filled drawables with the selected flag to
     * selectIcon, and reuses the label as the content description.
     */
    @Provides
    @IntoSet
    fun provideForYouBottomNavFeature(@ApplicationContext context: Context): HomeBottomNavFeature {
        // The label is resolved once per call of this provider, and the icon lambda captures that
        // same string.
        val label = context.getString(R.string.for_you)
        return HomeBottomNavFeature(
            HomeBottomNavFeatureType.FOR_YOU,
            forYouScreenContent,
            label,
            { selected ->
                Icon(
                    painter = painterResource(
                        id = selectIcon(
                            defaultIcon = R.drawable.ic_for_you_outlined,
                            isSelected = selected,
                            filledIcon = R.drawable.ic_for_you_filled
                        )
                    ),
                    contentDescription = label
                )
            }
        )
    }
}
