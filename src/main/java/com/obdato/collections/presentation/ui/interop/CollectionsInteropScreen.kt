/*
 * Embeds CollectionsFragment in Compose through AndroidFragment so it fills the available size,
 * passing an empty arguments Bundle and keeping fragment state via rememberFragmentState; the
 * trailing update lambda does nothing.
 */
package com.obdato.collections.presentation.ui.interop

import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState

import com.obdato.collections.presentation.ui.CollectionsFragment

@Composable
fun CollectionsInteropScreen() {
    AndroidFragment(
        modifier = Modifier.fillMaxSize(),
        clazz = CollectionsFragment::class.java,
        fragmentState = rememberFragmentState(),
        arguments = Bundle.EMPTY){}
}
