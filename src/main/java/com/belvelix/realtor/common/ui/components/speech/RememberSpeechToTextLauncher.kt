/*
 * Wraps the system speech recognizer for Compose. The returned function builds a free-form
 * recognition intent with the given prompt and the device's default language, then launches it
 * through an activity-result launcher. When the recognizer finishes with RESULT_OK, only the first
 * recognized phrase is passed to onResult. Canceled runs and empty results are ignored. Launch
 * failures are logged and shown as a short Toast instead of being thrown.
 */
package com.belvelix.realtor.common.ui.components.speech

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Locale

private const val ERROR_MESSAGE = "Speech recognition is not available"

@Composable
fun RememberSpeechToTextLauncher(
    onResult: (String) -> Unit
): (String) -> Unit {
    val context = LocalContext.current
    
    // Launcher that hands the first recognized phrase to onResult
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // EXTRA_RESULTS may be missing or empty, so the null-safe chain skips onResult in both
            // cases.
            val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            results?.firstOrNull()?.let { spokenText ->
                onResult(spokenText)
            }
        }
    }
    
    // Return a remembered function that launches the speech recognizer
    return remember(launcher) {
        { promptMessage: String ->
            try {
                val intent = createSpeechIntent(promptMessage)
                launcher.launch(intent)
            } catch (e: Exception) {
                // Handles launch errors, such as ActivityNotFoundException when no app handles
                // ACTION_RECOGNIZE_SPEECH, and shows ERROR_MESSAGE to the user.
                LogInstrumentation.e("SpeechToTextLauncher", "Error launching speech recognition", e)
                Toast.makeText(
                    context,
                    ERROR_MESSAGE,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}

private fun createSpeechIntent(promptMessage: String): Intent {
    return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // toLanguageTag gives a BCP 47 tag such as "en-US", the form EXTRA_LANGUAGE expects.
        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        putExtra(RecognizerIntent.EXTRA_PROMPT, promptMessage)
    }
}
