package com.belvelix.realtor.kasada.internal

/**
 * Drives the lifecycle of a single KasadaPreloader WebView session.
 */
class KasadaPreloadSession {

    companion object {
        const val KASADA_INIT_URL = "https://www.homes.example/miscellaneous/kasada-init"
        const val KASADA_TIMEOUT_MS = 15_000L
        const val KASADA_DESTROY_DELAY_MS = 5_000L
        const val HTTP_STATUS_KASADA_BLOCKED = 429
    }

    private var destroyed = false
    private var kasadaBlockDetected = false

    sealed interface Command {
        data object MarkPreloaded : Command
        data object DestroyWebView : Command
        data object CancelTimeout : Command
        data class ScheduleDelayedDestroy(val delayMs: Long) : Command
    }

    /**
     * Executes a full teardown: cancels the timeout, optionally marks the session as
     * successfully preloaded, and emits [Command.DestroyWebView].
     *
     * Only the first call produces commands; later calls return an empty list.
     */
    private fun destroySafely(success: Boolean): List<Command> {
        // This guard makes every entry point idempotent: a timeout after onPageFinished, or a
        // scheduled destroy after a navigation teardown, emits no commands.
        if (destroyed) return emptyList()
        destroyed = true
        return buildList {
            // The timeout is cancelled first so it cannot report failure after teardown begins.
            add(Command.CancelTimeout)
            if (success) add(Command.MarkPreloaded)
            add(Command.DestroyWebView)
        }
    }

    /**
     * Returns [destroySafely] (success=false) on a main-frame error; errors of other
     * frames are ignored.
     */
    fun onError(isMainFrame: Boolean): List<Command> {
        if (!isMainFrame) {
            return emptyList()
        }
        return destroySafely(success = false)
    }

    /**
     * On an HTTP 429 for the main frame, flags the Kasada block, cancels the hard timeout,
     * and schedules a delayed teardown instead of destroying immediately.
     */
    fun onHttpError(isMainFrame: Boolean, statusCode: Int?): List<Command> {
        // A null status code never equals 429, so it is ignored like any other non-block status.
        if (!isMainFrame || statusCode != HTTP_STATUS_KASADA_BLOCKED) {
            return emptyList()
        }
        // This flag makes onPageFinished return nothing, so teardown waits for the scheduled
        // destroy rather than happening at page load.
        kasadaBlockDetected = true
        return listOf(
            Command.CancelTimeout,
            Command.ScheduleDelayedDestroy(delayMs = KASADA_DESTROY_DELAY_MS),
        )
    }

    /**
     * When Kasada blocks the request (HTTP 429), [kasadaBlockDetected] is already true
     * and the subsequent [onScheduledDestroy] will clean up, so we return an empty list to prevent destroying.
     *
     * Otherwise the page loaded successfully without a Kasada challenge, so we
     * immediately mark as preloaded and destroy.
     */
    fun onPageFinished(): List<Command> {
        if (kasadaBlockDetected) {
            return emptyList() // Will be followed by onScheduledDestroy
        }
        return destroySafely(success = true)
    }

    /**
     * Blocks all external navigation — only the original Kasada URL should load inside
     * the headless WebView. Any other non-null URL consumes the navigation intent and
     * triggers an immediate full teardown.
     *
     * Once a Kasada block has been detected, any navigation is consumed and triggers
     * the teardown as well.
     */
    fun onShouldOverrideUrlLoading(url: String?): Pair<Boolean, List<Command>> {
        // A null URL does not count as external, so it is allowed unless a block was already
        // detected.
        val isExternalNavigation = url != null && url != KASADA_INIT_URL
        // After a 429 block, every navigation, even to the init URL or with a null URL, is
        // consumed and tears down as a success.
        val shouldTeardown = kasadaBlockDetected || isExternalNavigation
        return if (shouldTeardown) {
            true to destroySafely(success = true)
        } else {
            false to emptyList()
        }
    }

    /**
     * Fires if neither [onPageFinished] nor a Kasada HTTP 429 block completes within
     * [KASADA_TIMEOUT_MS]. Tears down and marks the session as failed.
     */
    fun onTimeout(): List<Command> = destroySafely(success = false)

    /**
     * Fires after Kasada has been blocked and [KASADA_DESTROY_DELAY_MS] has elapsed.
     * Tears down and marks the session as successful.
     */
    fun onScheduledDestroy(): List<Command> = destroySafely(success = true)
}
