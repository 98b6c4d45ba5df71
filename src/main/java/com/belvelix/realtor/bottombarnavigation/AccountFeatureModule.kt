/*
 * Adds the More tab to the home screen's set of bottom-navigation features. The tab's content
 * hosts AccountFragment through the Compose fragment interop. Its label and icon are built from
 * app resources. Because the provider uses @IntoSet, this module adds one entry to a set that
 * other modules can also add tabs to.
 */
package com.belvelix.realtor.bottombarnavigation

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.belvelix.realtor.R
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.agent.utils.selectIcon
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * The home screen's More tab, which shows the account fragment.
 */
@Module
@InstallIn(SingletonComponent::class)
class AccountFeatureModule {

    /**
     * The application context suits the singleton component. The label string is resolved once,
     * when this provider runs, and both lambdas capture that same text.
     */
    @Provides
    @IntoSet
    fun provideMoreBottomNavFeature(@ApplicationContext context: Context): HomeBottomNavFeature {
        // The same text is the tab label and the icon's content description.
        val label = context.getString(R.string.more_title)
        // The content passes empty arguments, ignores updates and keeps a remembered fragment
        // state. The icon passes isSelected to selectIcon along with both the plain and the filled
        // More drawables.
        return HomeBottomNavFeature(
            type = HomeBottomNavFeatureType.MORE_MENU,
            content = {
                AndroidFragment<AccountFragment>(
                    modifier = Modifier.fillMaxSize(),
                    fragmentState = rememberFragmentState(),
                    arguments = Bundle.EMPTY,
                    onUpdate = {},
                )
            },
            defaultBottomNavLabel = label,
            defaultBottomNavIcon = { isSelected ->
                Icon(
                    painter = painterResource(
                        id = selectIcon(R.drawable.ic_bottom_nav_more, isSelected, R.drawable.ic_bottom_nav_more_filled),
                    ),
                    contentDescription = label,
                )
            },
        )
    }
}
