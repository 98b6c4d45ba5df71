package com.obdato.component.listing_detail_webview.domain.di.listing

import android.content.Context
import com.belvelix.realtor_core.config.EnvironmentManager
import com.obdato.android.realtor_core.R

object LdpWebViewHostModule {
    fun getHost(context: Context): String {
        // Returns a bare host name with no scheme or path, like the production value.
        return EnvironmentManager.resolveEnvironmentValue(
            context = context,
            defaultEnvironment = "www.listing-host.example",
            id = R.array.ldp_webview_hosts
        )
    }

}
