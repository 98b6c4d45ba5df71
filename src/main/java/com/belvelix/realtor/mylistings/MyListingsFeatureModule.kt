/*
 * Registers the my-listings feature in Hilt's app-wide singleton graph by adding two entries to
 * multibound sets: a comment route matcher and a bottom navigation tab. The tab bundles its screen
 * content, a label read from resources and an icon lambda that picks a drawable from the selected
 * flag.
 */
package com.belvelix.realtor.mylistings

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.belvelix.realtor.R
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.mylistings.navigation.CommentRouteMatcher
import com.belvelix.realtor.mylistings.ui.interop.MyListingsInteropScreen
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
class MyListingsFeatureModule {

    /** The router's matcher of the comment route, which opens a home's notes. */
    @Provides
    @IntoSet
    fun provideCommentRouteMatcher(matcher: CommentRouteMatcher): RouteMatcher = matcher

    /**
     * The label string is read once in this provider and captured by the icon lambda, so the tab
     * label and the icon's content description are always the same text.
     */
    @Provides
    @IntoSet
    fun provideMyListingsBottomNavFeature(@ApplicationContext context: Context): HomeBottomNavFeature {
        val bottomNavLabel = context.getString(R.string.bottom_nav_my_listings)
        return HomeBottomNavFeature(
            type = HomeBottomNavFeatureType.MY_LISTINGS,
            content = { MyListingsInteropScreen() },
            defaultBottomNavLabel = bottomNavLabel,
            defaultBottomNavIcon = { selected ->
                Icon(
                    painter = painterResource(
                        id = if (selected) {
                            // A selected tab shows the filled drawable; an unselected one shows
                            // the plain variant.
                            R.drawable.ic_bottom_nav_my_listings_filled
                        } else {
                            R.drawable.ic_bottom_nav_my_listings
                        }
                    ),
                    contentDescription = bottomNavLabel
                )
            }
        )
    }
}
