/*
 * Activity whose whole screen is the remove-agent Compose content; edge-to-edge is enabled before
 * setContent so the content is laid out behind the system bars.
 */
package com.obdato.functional.agent.presentation.ui.screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RemoveAgentActivity : Hilt_RemoveAgentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            ComposableSingletonsRemoveAgentActivity.removeAgentContent()
        }
    }
}
