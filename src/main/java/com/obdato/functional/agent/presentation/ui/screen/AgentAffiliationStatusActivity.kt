/*
 * Hosts the affiliation status screen and closes the activity in one of two ways. The screen's
 * navigateTo callback hands a status string back to the caller as an OK result. Any event from the
 * view model instead restarts the app from its launch activity.
 */
package com.obdato.functional.agent.presentation.ui.screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obdato.functional.agent.presentation.vm.AgentAffiliationStatusViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AgentAffiliationStatusActivity : Hilt_AgentAffiliationStatusActivity() {

    private val viewModel: AgentAffiliationStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        observeDisconnectCompleted()

        setContent {
            AgentAffiliationStatusScreen(
                navigateTo = { setResultAndFinish(it) }
            )
        }
    }

    private fun observeDisconnectCompleted() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and it starts again
            // each time the activity returns to that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The event's value is ignored, so every emission leads to a relaunch.
                viewModel.events.collect {
                    relaunchHomeAndFinish()
                }
            }
        }
    }

    /** Restarts the app from its launch activity in a fresh task. */
    private fun relaunchHomeAndFinish() {
        // Skips the work when the activity is already closing, so repeated events cannot start the
        // app twice.
        if (!isFinishing && !isDestroyed) {
            val launchIntent = packageManager.getLaunchIntentForPackage(this.packageName)
            if (launchIntent != null) {
                // Together these flags clear the existing task, leaving the launch activity alone
                // in the new one. Without a launch intent, the activity only finishes.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                this.startActivity(launchIntent)
            }
            finish()
        }
    }

    private fun setResultAndFinish(status: String) {
        val resultIntent = Intent()
        // The caller reads the status under this key from the result intent.
        resultIntent.putExtra("AGENT_AFFILIATION_RESULT", status)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
