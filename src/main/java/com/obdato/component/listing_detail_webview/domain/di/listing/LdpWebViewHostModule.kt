/*
 * Provides the listing detail WebView host string app-wide, resolved by environment from a string
 * array resource.
 */
package com.obdato.component.listing_detail_webview.domain.di.listing

import android.content.Context
import com.belvelix.realtor_core.config.EnvironmentManager
import com.obdato.android.realtor_core.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LdpWebViewHostModule {
    /**
     * Unscoped, so the host is resolved again on each injection.
     */
    @Provides
    @LdpWebViewHost
    fun getHost(@ApplicationContext context: Context): String {
        // The literal host is passed as the default environment, and EnvironmentManager chooses
        // the value using the ldp_webview_hosts array.
        return EnvironmentManager.resolveEnvironmentValue(
            context = context,
            defaultEnvironment = "www.listing-host.example",
            id = R.array.ldp_webview_hosts
        )
    }

}
