/*
 * Hilt module that adds a HomeBottomNavFeature of type COLLECTIONS, showing
 * RmnMyListingsInteropScreen, to the app-wide set of bottom-nav features. The label is read from
 * this module's string resources once, when the singleton component builds the set. That same
 * string is used for both the tab label and the icon's content description.
 */
package com.obdato.rmn_mylistings

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.obdato.designsystems.R
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.agent.utils.selectIcon
import com.obdato.rmn_mylistings.presentation.ui.interop.RmnMyListingsInteropScreen
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class RmnMyListingsFeatureModule {

    @Provides
    @IntoSet
    fun provideRmnMyListingsBottomNavFeature(
        @ApplicationContext context: Context
    ) = with(context.getString(com.obdato.rmn_mylistings.R.string.listings_label)) {
        // Inside with, this is the label string. The icon lambda passes isSelected to selectIcon
        // along with the selected and plain listings drawables from the design system resources.
        HomeBottomNavFeature(
            type = HomeBottomNavFeatureType.COLLECTIONS,
            content = { RmnMyListingsInteropScreen() },
            defaultBottomNavLabel = this,
            defaultBottomNavIcon = {
                isSelected ->
                Icon(
                    painter = painterResource(selectIcon(
                        R.drawable.ic_type_listings_selected,
                        isSelected,
                        R.drawable.ic_type_listings
                    )),
                    contentDescription = this
                )
            }
        )
    }
}
