/*
 * Detects the hub home deep link, which needs exactly the two segments 'rmn/hub' plus a 'home'
 * fragment. 'rmn/hub' with any other fragment, or with none, does not match.
 */
package com.belvelix.realtor.functional.navigation.deeplinks

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HubDeeplinks @Inject constructor() {
    /*
    Experience hub deeplink is like this: "rmn/hub#home"
     */
    fun isMyHome(uri: Uri): Boolean {
        if (uri.pathSegments.size != 2) {
            return false
        }

        val myHomePathSegments =
            "${uri.pathSegments[0]}/${uri.pathSegments[1]}"
        val fragment = uri.fragment
        return myHomePathSegments == MY_HOME && fragment == "home"
    }

    companion object {
        const val MY_HOME = "rmn/hub"
    }
}
