/*
 * Exposes the menu URL as a Flow of strings read from the settings data store under a fixed key.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.domain.usecase.GetVuMoreMenuUrlUseCase
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVuMoreMenuUrlUseCaseImpl @Inject constructor(private val settingsDataStore: SettingsDataStoreInterface) :
    GetVuMoreMenuUrlUseCase {

    override fun invoke(): Flow<String> {
        val urlKey = "vu_more_menu_android_url"
        // The key and a hard-coded URL are passed together, and callers receive whatever strings
        // this flow emits.
        return settingsDataStore.readStringPreferenceFlow(
            urlKey,
            "https://pubads.g.doubleclick.net/gampad/clk?id=4897682130&iu=/8058/CLICK/MAND-3780_APP_ANDROID&from=mobile&iid=android_core_sliding_menu_vu_benefits"
        )
    }
}
