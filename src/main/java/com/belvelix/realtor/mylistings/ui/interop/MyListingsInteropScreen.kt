/*
 * Hosts MyListingsFragment inside Compose, filling the space it is given. AndroidFragment adds the
 * fragment when this enters composition and removes it when it leaves.
 */
package com.belvelix.realtor.mylistings.ui.interop

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import com.belvelix.realtor.mylistings.MyListingsFragment

/**
 * Compose wrapper for MyListingsFragment using AndroidFragment.
 */
@Composable
fun MyListingsInteropScreen() {
    AndroidFragment<MyListingsFragment>(modifier = Modifier.fillMaxSize())
}
