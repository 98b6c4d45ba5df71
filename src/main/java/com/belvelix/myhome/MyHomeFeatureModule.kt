/*
 * Adds the My Home tab to the home screen's bottom navigation through Hilt. It puts one
 * HomeBottomNavFeature into an injected set, pairing the MY_HOME type with MyHomeInteropScreen as
 * content and a label and icon taken from app resources.
 */
package com.belvelix.myhome

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belvelix.myhome.ui.interop.MyHomeInteropScreen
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
class MyHomeFeatureModule {

  @Composable
  private fun composeNavIcon(contentDescription: String, selected: Boolean) {
    Icon(
      painter = painterResource(
        id = when {
          // Selected and unselected states use separate drawables; the caller passes the state
          // each time it composes the icon.
          selected -> R.drawable.ic_my_home_selected
          else -> R.drawable.ic_my_home_unselected
        },
      ),
      contentDescription = contentDescription,
    )
  }

  @Provides
  @IntoSet
  public fun provideMyHomeBottomNavFeature(@ApplicationContext context: Context): HomeBottomNavFeature {
    // Read once with the application context and shared by the label and the icon's content
    // description.
    val contentDescription = context.getString(R.string.my_home_title)
    return HomeBottomNavFeature(
      type = HomeBottomNavFeatureType.MY_HOME,
      content = { MyHomeInteropScreen() },
      defaultBottomNavLabel = contentDescription,
      defaultBottomNavIcon = { isSelected ->
        composeNavIcon(contentDescription = contentDescription, selected = isSelected)
      },
    )
  }
}
