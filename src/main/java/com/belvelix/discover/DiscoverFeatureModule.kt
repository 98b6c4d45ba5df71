/*
 * Adds the Discover tab to the multibound set of home bottom-navigation features, pairing the feed
 * type with its screen, a localized title and an icon that changes when selected.
 */
package com.belvelix.discover

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.belvelix.discover.interop.DiscoverInteropScreen
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class DiscoverFeatureModule {
    @Provides
    @IntoSet
    fun provideDiscoverBottomNavFeature(@ApplicationContext context: Context): HomeBottomNavFeature {
        // The title is read once, when the feature is provided, and is also used as the icon's
        // content description.
        val name = context.getString(R.string.discover_tab_title)
        // Arguments are positional: feature type, screen composable, title, then an icon
        // composable that receives the selected state.
        return HomeBottomNavFeature(
            HomeBottomNavFeatureType.DISCOVER_FEED,
            {
                DiscoverInteropScreen()
            },
            name,
            { selected ->
                Icon(
                    painter = painterResource(id = if (selected) R.drawable.ic_discover_selected else R.drawable.ic_discover_unselected),
                    contentDescription = name,
                )
            },
        )
    }
}
