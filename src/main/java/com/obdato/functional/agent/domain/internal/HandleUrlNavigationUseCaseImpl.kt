/*
 * Decides whether a URL should be opened outside the app and, if so, launches an external activity
 * for it. invoke picks one of three open paths by looking at the raw string and at its parsed host
 * and path. Each path builds an ACTION_VIEW intent and hands it to startActivityWithFallback,
 * which retries once on ActivityNotFoundException and turns any remaining exception into false. A
 * true result means a start call returned normally, while false covers blank, unmatched and failed
 * URLs alike.
 */
package com.obdato.functional.agent.domain.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.obdato.functional.agent.domain.usecase.HandleUrlNavigationUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class HandleUrlNavigationUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : HandleUrlNavigationUseCase {
    override operator fun invoke(url: String?): Boolean {
        if (url.isNullOrBlank()) return false

        val uri = url.toUri()
        return when {
            url.startsWith("data:text/calendar") -> openCalendarDataUrl(url)
            isGoogleMapsUrl(uri) -> openGoogleMapsUrl(url)
            isGoogleCalendarRenderUrl(uri) -> openCalendarUrl(url)
            isYahooCalendarUrl(uri) -> openCalendarUrl(url)
            else -> false
        }
    }

    /**
     * Opens a data:text/calendar URL using an intent with an explicit type.
     */
    private fun openCalendarDataUrl(url: String): Boolean {
        val intent =
            Intent(Intent.ACTION_VIEW).apply {
                // The explicit MIME type reaches apps that filter on text/calendar, and the read
                // flag grants the target read access to the URI.
                setDataAndType(url.toUri(), "text/calendar")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // NEW_TASK is set on every intent here because they are started from the
                // application context, not from an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        // Fallback: try as a regular URI without the type parameter
        val fallbackIntent =
            Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        // If no app takes the typed intent, the untyped one is tried next.
        return startActivityWithFallback(intent, fallbackIntent)
    }

    private fun openCalendarUrl(url: String): Boolean {
        val intent =
            Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        return startActivityWithFallback(intent, null)
    }

    private fun openGoogleMapsUrl(url: String): Boolean {
        val intent =
            Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                // Pinning the package aims at the maps app, and the retry without a package lets
                // any viewer take the URL.
                setPackage(GOOGLE_MAPS_PACKAGE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        // The try/catch in startActivityWithFallback handles cases where package is not installed.
        return startActivityWithFallback(intent, null)
    }

    /**
     * Only the host and the path prefix are compared, so the scheme and the query do not affect
     * the match.
     */
    private fun isGoogleCalendarRenderUrl(uri: Uri): Boolean = uri.host == GOOGLE_CALENDAR_HOST && uri.path?.startsWith(GOOGLE_CALENDAR_RENDER_PATH) == true

    private fun isGoogleMapsUrl(uri: Uri): Boolean = uri.host == GOOGLE_MAPS_HOST && uri.path?.startsWith(GOOGLE_MAPS_PATH) == true

    /**
     * Any path on this host counts as a calendar URL.
     */
    private fun isYahooCalendarUrl(uri: Uri): Boolean = uri.host == YAHOO_CALENDAR_HOST

    private fun startActivityWithFallback(
        intent: Intent,
        fallbackIntent: Intent?,
    ): Boolean {
        return try {
            try {
                context.startActivity(intent)
                true
            } catch (_: ActivityNotFoundException) {
                if (fallbackIntent != null) {
                    context.startActivity(fallbackIntent)
                } else {
                    // With no fallback, the same intent is retried with its package cleared, which
                    // widens the maps intent to any matching handler.
                    intent.setPackage(null)
                    context.startActivity(intent)
                }
                true
            }
        } catch (_: Exception) {
            // A failure in the retry, including a second ActivityNotFoundException, ends as false
            // instead of propagating.
            false
        }
    }

    private companion object {
        const val GOOGLE_MAPS_PATH = "/maps"
        const val GOOGLE_MAPS_HOST = "www.google.com"
        const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"
        const val GOOGLE_CALENDAR_HOST = "calendar.google.com"
        const val GOOGLE_CALENDAR_RENDER_PATH = "/calendar/render"
        const val YAHOO_CALENDAR_HOST = "calendar.yahoo.com"
    }
}
