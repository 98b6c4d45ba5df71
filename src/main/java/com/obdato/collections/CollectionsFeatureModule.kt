/*
 * Builds the collections tab for the home screen's bottom navigation. It sets the tab's feature
 * type, the interop screen as its content, a label taken from a string resource, and an icon that
 * switches drawables with selection.
 */
package com.obdato.collections

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.obdato.collections.presentation.ui.interop.CollectionsInteropScreen
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.agent.utils.selectIcon

class CollectionsFeatureModule {
    fun provideCollectionBottomNavFeature(context: Context): HomeBottomNavFeature {
        // Resolved once with the given context and used as both the tab label and the icon's
        // content description.
        val title = context.getString(R.string.heart_menu_option)
        // The icon lambda's argument is the selection flag, which goes to selectIcon along with
        // the unfilled and filled heart drawables.
        return HomeBottomNavFeature(
            type = HomeBottomNavFeatureType.COLLECTIONS,
            content = { CollectionsInteropScreen() },
            defaultBottomNavLabel = title,
            defaultBottomNavIcon = {
                Icon(
                    painter =
                        painterResource(
                            selectIcon(
                                defaultIcon = R.drawable.heart_list_24px_unfilled,
                                isSelected = it,
                                filledIcon = R.drawable.heart_list_24px_filled,
                            ),
                        ),
                    contentDescription = title,
                )
            },
        )
    }
}
