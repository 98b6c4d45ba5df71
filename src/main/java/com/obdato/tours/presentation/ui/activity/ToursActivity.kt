/*
 * Hosts the tours list as a standalone Activity that takes no intent extras. It injects a
 * ToursViewModel through Hilt, shows ToursPane inside a full-screen Material surface, and finishes
 * itself when the pane reports back.
 */
package com.obdato.tours.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.obdato.tours.presentation.ui.screen.ToursPane
import com.obdato.tours.presentation.vm.ToursViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Standalone Activity for Tours screen
 */
@AndroidEntryPoint
class ToursActivity : Hilt_ToursActivity() {

    /**
     * Obtained through Hilt and scoped to this Activity, so ToursPane receives the same instance
     * across recompositions.
     */
    private val viewModel: ToursViewModel by viewModels()

    companion object {
        // Carries no extras and, unlike the detail intent, adds no FLAG_ACTIVITY_NEW_TASK, so it
        // is meant to be started from an Activity context.
        fun createIntent(context: Context): Intent {
            return Intent(context, ToursActivity::class.java)
        }

        fun start(context: Context) {
            val intent = createIntent(context)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContent so the content draws behind the system bars.
        enableEdgeToEdge()

        setContent {
            MaterialTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.surface
                ) {
                    // onBack closes this Activity, returning to whichever screen started it.
                    ToursPane(
                        viewModel = viewModel,
                        onBack = { finish() }
                    )
                }
            }
        }
    }
}
