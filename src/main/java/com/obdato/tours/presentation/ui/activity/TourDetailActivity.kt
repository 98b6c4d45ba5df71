/*
 * Opens a single tour's detail screen from any Context. The companion packs the tour id, the tour
 * date in two forms and the navigation source into Intent extras. onCreate reads them back, with
 * fallbacks for absent or unknown values. The Date form drives the native TourDetailPane. The
 * yyyy-MM-dd string, the id and the source go to an embedded web view as its initial
 * InitializeTours event, and the injected view model is handed to the pane.
 */
package com.obdato.tours.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.functional.agent.presentation.ui.components.RmnWebViewWrapper
import com.obdato.tours.presentation.ui.screen.TourDetailPane
import com.obdato.tours.presentation.vm.TourDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Standalone Activity for Tour Detail screen
 */
@AndroidEntryPoint
class TourDetailActivity : Hilt_TourDetailActivity() {

    /**
     * Obtained lazily through Hilt and scoped to this Activity, so it outlives configuration
     * changes and is passed into the pane rather than created there.
     */
    private val viewModel: TourDetailViewModel by viewModels()

    companion object {
        private const val EXTRA_TOUR_ID = "extra_tour_id"
        // Read back with -1L as the default, so this key is written only when a date exists.
        private const val EXTRA_TOUR_DATE_MILLIS = "extra_tour_date_millis"
        private const val EXTRA_TOUR_DATE_STRING = "extra_tour_date_string" // yyyy-MM-dd format
        private const val EXTRA_NAVIGATION_SOURCE = "extra_navigation_source"

        fun createIntent(
            context: Context,
            tourId: String,
            tourDate: Date?,
            navigationSource: TourNavigationSource
        ): Intent {
            return Intent(context, TourDetailActivity::class.java).apply {
                putExtra(EXTRA_TOUR_ID, tourId)
                // Epoch millis keep the exact instant for the native pane; for a null date this
                // extra is skipped so the reader's -1L default applies.
                tourDate?.let { putExtra(EXTRA_TOUR_DATE_MILLIS, it.time) }
                // Convert tourDate to yyyy-MM-dd string format
                tourDate?.let {
                    // Uses the device's default time zone and locale, so a Date near midnight can
                    // format to a different calendar day than it would in UTC.
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    putExtra(EXTRA_TOUR_DATE_STRING, formatter.format(it))
                } ?: run {
                    // The cast selects the String overload of putExtra; the key holds a null
                    // value, which getStringExtra returns as null just as if it were absent.
                    putExtra(EXTRA_TOUR_DATE_STRING, null as String?)
                }
                // Sent as the enum constant's name so onCreate can rebuild it with valueOf.
                putExtra(EXTRA_NAVIGATION_SOURCE, navigationSource.name)
                // Needed when start is given a non-Activity context, such as an application
                // context, which cannot launch an activity without a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        fun start(
            context: Context,
            tourId: String,
            tourDate: Date?,
            navigationSource: TourNavigationSource
        ) {
            // Builds the intent with createIntent and launches it straight away from the given
            // context.
            val intent = createIntent(context, tourId, tourDate, navigationSource)
            context.startActivity(intent)
        }
    }

    /**
     * Required because testTagsAsResourceId below is experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // A missing id becomes an empty string and is still passed on to the web view.
        val tourId = intent.getStringExtra(EXTRA_TOUR_ID) ?: ""
        val tourDateMillis = intent.getLongExtra(EXTRA_TOUR_DATE_MILLIS, -1L)
        // -1L is the absent-date marker that matches createIntent, which writes no millis for a
        // null date.
        val tourDate = if (tourDateMillis != -1L) Date(tourDateMillis) else null
        val tourDateString = intent.getStringExtra(EXTRA_TOUR_DATE_STRING) // Get yyyy-MM-dd string
        val navigationSourceString = intent.getStringExtra(EXTRA_NAVIGATION_SOURCE) ?: ""
        // valueOf throws IllegalArgumentException for an unknown or empty name; for example, a
        // missing extra read as "" logs a warning and falls back to TOURS_LIST.
        val navigationSource = try {
            TourNavigationSource.valueOf(navigationSourceString)
        } catch (e: IllegalArgumentException) {
            RealtorLog.w("TourDetailActivity", "Invalid navigation source: $navigationSourceString", e)
            TourNavigationSource.TOURS_LIST
        }

        setContent {
            MaterialTheme {
                // The pane gets the Date form, and the web view gets the yyyy-MM-dd string; both
                // come from the same extras.
                TourDetailPane(
                    date = tourDate,
                    webViewContent = { paddingValues ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues)
                                .semantics { testTagsAsResourceId = true },
                            contentAlignment = Alignment.Center
                        ) {
                            // testTagsAsResourceId on the enclosing Box exposes Compose test tags
                            // as resource ids to UI automation tools. The web view starts with
                            // InitializeTours carrying the id, the date string (null when no date
                            // was given) and the resolved source.
                            RmnWebViewWrapper(
                                initialEvent = RmnWebViewEvent.InitializeTours(
                                    tourId = tourId,
                                    tourDate = tourDateString,
                                    navigationSource = navigationSource
                                )
                            )
                        }
                    },
                    onBackClick = { finish() },
                    viewModel = viewModel,
                )
            }
        }
    }
}
