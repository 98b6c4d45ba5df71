/*
 * Adds the search tab to the set of home bottom-navigation features through Hilt multibinding. Its
 * label is read from the application's resources and also serves as the icon's content
 * description.
 */
package com.obdato.feature.search

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.obdato.feature.search.presentation.ui.screen.SearchScreen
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
class SearchFeatureModule {

    @Provides
    @IntoSet
    fun provideSearchHomeBottomNavFeature(
        @ApplicationContext context: Context
    ): HomeBottomNavFeature {
        val label = context.getString(R.string.F1)
        return HomeBottomNavFeature(
            type = HomeBottomNavFeatureType.SEARCH,
            content = { SearchScreen() },
            defaultBottomNavLabel = label,
            defaultBottomNavIcon = { isSelected ->
                Icon(
                    painter = painterResource(id = if (isSelected) R.drawable.j else R.drawable.i),
                    contentDescription = label
                )
            }
        )
    }
}
