/*
 * Wraps the playground content in a full-width white Material 3 Surface, creating a new
 * MyHomePlaygroundContent for the same activity each time the Surface content is composed.
 */
package com.belvelix.myhome

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * White surface that hosts the content of [MyHomePlaygroundActivity].
 */
internal class MyHomePlaygroundSurface(
    private val activity: MyHomePlaygroundActivity
) {
    @Composable
    fun renderContent() {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = white
        ) {
            MyHomePlaygroundContent(activity).renderContent()
        }
    }
}
