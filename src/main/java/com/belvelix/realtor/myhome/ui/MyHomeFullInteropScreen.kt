/*
 * Hosts MyHomeFragment inside Compose at full width. It passes the three parameters as fragment
 * arguments and keeps the fragment's state across recompositions with rememberFragmentState.
 */
package com.belvelix.realtor.myhome.ui

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.belvelix.realtor.myhome.MyHomeFragment

@Composable
fun MyHomeFullInteropScreen(
    addressSlug: String? = null,
    compareAgents: Boolean = false,
    homeUrlWithSlugId: String? = null
) {
    AndroidFragment<MyHomeFragment>(
        modifier = Modifier.fillMaxWidth(),
        arguments = Bundle().apply {
            // A null slug or URL is still stored under its key, with a null value.
            putString("addressSlug", addressSlug)
            putBoolean("compareAgents", compareAgents)
            putString("homeUrlWithSlugId", homeUrlWithSlugId)
        },
        fragmentState = rememberFragmentState()
    )
}
