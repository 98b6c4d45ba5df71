/*
 * Adds the hub as one entry in the home screen's bottom navigation, through a Hilt set
 * multibinding in the singleton component. The provider reads the label string from the
 * application context. It builds a HomeBottomNavFeature whose content renders HubInteropPane and
 * whose icon composable swaps between the selected and unselected hub drawables.
 */
package com.obdato.hub

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.agent.utils.selectIcon
import com.obdato.hub.presentation.ui.interop.HubInteropPane
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class HubFeatureModule {

    @Composable
    private fun bottomNavIcon(label: String, isSelected: Boolean) {
        Icon(
            painter = painterResource(id = selectIcon(
                R.drawable.ic_hub_logo_selected,
                isSelected,
                R.drawable.ic_hub_logo
            )),
            contentDescription = label,
        )
    }

    @Provides
    @IntoSet
    fun provideHubBottomNavFeature(@ApplicationContext context: Context) = context.run {
        // Resolved once at injection time, so the same text serves as the nav label and the icon's
        // content description.
        val label = getString(R.string.realtor_search_bottom_nav_title)
        HomeBottomNavFeature(
            type = HomeBottomNavFeatureType.HUB,
            content = { HubInteropPane() },
            defaultBottomNavLabel = label,
            defaultBottomNavIcon = { isSelected -> bottomNavIcon(label, isSelected) }
        )
    }
}
