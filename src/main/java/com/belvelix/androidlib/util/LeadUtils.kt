package com.belvelix.androidlib.util

import android.content.Context
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.RemoteConfig

object LeadUtils {

    /**
     * Returns true if userStore has token while graphql flag is enabled
     */
    fun isHestiaLeadEnabled(store: IUserStore?, context: Context): Boolean {
        return !store?.accessToken.isNullOrEmpty() && RemoteConfig.isLdpGraphqlEnabled(context)
    }
}
