/*
 * Adds the chat tab to the Hilt multibound set of HomeBottomNavFeature values in the singleton
 * component. The entry pairs the chat interop screen as tab content with a localized label and a
 * selection-aware icon.
 */
package com.obdato.functional.agent.di

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.obdato.designsystems.R
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeature
import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType
import com.obdato.functional.agent.presentation.ui.interop.ChatInteropScreen
import com.obdato.functional.agent.utils.selectIcon
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class ChatFeatureModule() {
    /**
     * Each call contributes one more element to the set through IntoSet. The set is collected
     * wherever Set<HomeBottomNavFeature> is injected.
     */
    @Provides
    @IntoSet
    fun provideChatBottomNavFeature(
        @ApplicationContext context: Context,
    ): HomeBottomNavFeature {
        // The title is resolved once, when the provider runs, using the application context. That
        // single string is then reused both as the tab label and as the icon's content
        // description.
        val id = R.string.chat_title
        val chatTitle: String = context.getString(id)
        // The icon shows the selected or unselected drawable based on isSelected. The tab shows the
        // chat interop screen.
        return HomeBottomNavFeature(
            type = HomeBottomNavFeatureType.CHAT,
            content = {
                ChatInteropScreen()
            },
            defaultBottomNavLabel = chatTitle,
            defaultBottomNavIcon = { isSelected ->
                Icon(
                    painter =
                        painterResource(
                            id =
                                selectIcon(
                                    defaultIcon = R.drawable.ic_chat_unselected,
                                    isSelected = isSelected,
                                    filledIcon = R.drawable.ic_chat_selected,
                                ),
                        ),
                    contentDescription = chatTitle,
                )
            },
        )
    }
}
