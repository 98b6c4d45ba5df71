/*
 * Translates each action from the RealAnswers JS bridge into a UI event, or into null when the
 * action is dropped. The exhaustive when sends actions that need checks to private mappers: URL
 * actions go through a scheme allowlist, and offset, message and seed actions go through value
 * checks. Each drop is logged, and only a blocked scheme is reported as an exception to analytics.
 * The class holds no state.
 */
package com.obdato.component.realanswers.domain.usecase

import android.net.Uri
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.component.realanswers.domain.model.RealAnswersEvent
import com.obdato.component.realanswers.domain.model.SeedSource
import com.obdato.component.realanswers.domain.model.bridge.RealAssistJsAction
import javax.inject.Inject

/**
 * Use case that maps [RealAssistJsAction] to [RealAnswersEvent].
 *
 * Returns `null` for actions that don't map to an event, or that are suppressed
 * by a guard (blocked scheme, invalid offset).
 * Includes scheme validation (security) and input validation (data integrity).
 */
internal class MapJsActionToEventUseCaseImpl @Inject constructor() : MapJsActionToEventUseCase {

    /**
     * Close, OpenChat, FocusOnInput, InitTimeout and Refresh carry no data and map one-to-one;
     * ParseError and Unknown always yield null.
     */
    override fun invoke(action: RealAssistJsAction): RealAnswersEvent? = when (action) {
        is RealAssistJsAction.Navigate -> mapNavigate(action)

        is RealAssistJsAction.OpenUrl -> mapOpenUrl(action)

        is RealAssistJsAction.Close -> RealAnswersEvent.Close

        is RealAssistJsAction.OpenChat -> RealAnswersEvent.OpenChat

        is RealAssistJsAction.FocusOnInput -> RealAnswersEvent.FocusOnInput

        is RealAssistJsAction.FabOffsetUpdate -> mapFabOffsetUpdate(action)

        is RealAssistJsAction.ForwardMessageToChat -> mapForwardMessageToChat(action)

        is RealAssistJsAction.SeedClick -> mapSeedClick(action)

        is RealAssistJsAction.InitTimeout -> RealAnswersEvent.InitTimeout

        is RealAssistJsAction.Refresh -> RealAnswersEvent.Refresh

        // Actions that don't map to an event.
        is RealAssistJsAction.ParseError -> null
        is RealAssistJsAction.Unknown -> null
    }

    // region Scheme validation

    private fun mapNavigate(action: RealAssistJsAction.Navigate): RealAnswersEvent? {
        if (!checkSchemeAllowed(action.url, "Navigate")) return null
        return RealAnswersEvent.Navigate(url = action.url)
    }

    private fun mapOpenUrl(action: RealAssistJsAction.OpenUrl): RealAnswersEvent? {
        // OpenUrl yields the same Navigate event as Navigate, and only the label passed to the
        // check differs.
        if (!checkSchemeAllowed(action.url, "OpenUrl")) return null
        return RealAnswersEvent.Navigate(url = action.url)
    }

    /** Returns `true` if the URL's scheme is in [ALLOWED_SCHEMES], `false` otherwise. */
    private fun checkSchemeAllowed(url: String, actionLabel: String): Boolean {
        val scheme = Uri.parse(url).scheme?.lowercase()
        if (scheme == null) {
            RealtorLog.w(TAG, "$actionLabel dropped: URL has no scheme: $url")
            return false
        }
        // A scheme that is present but not listed, such as "file", is logged as a
        // SecurityException under the blocked-scheme analytics action rather than as a plain
        // warning.
        if (scheme !in ALLOWED_SCHEMES) {
            RealtorLog.logException(
                SecurityException("$actionLabel dropped: blocked scheme '$scheme': $url"),
                Action.REALANSWERS_BRIDGE_BLOCKED_SCHEME,
                DevAnalyticGroup.REALANSWERS
            )
            return false
        }
        return true
    }

    // endregion

    // region Validation

    private fun mapFabOffsetUpdate(action: RealAssistJsAction.FabOffsetUpdate): RealAnswersEvent? {
        // Rejects negative values, NaN and infinity; NaN needs the isFinite test because NaN < 0f
        // is false. So 0f and 48.5f map, while -1f is dropped.
        if (action.offset < 0f || !action.offset.isFinite()) {
            RealtorLog.w(TAG, "FabOffsetUpdate dropped: invalid offset=${action.offset}")
            return null
        }
        return RealAnswersEvent.FabOffsetUpdate(offset = action.offset)
    }

    private fun mapForwardMessageToChat(action: RealAssistJsAction.ForwardMessageToChat): RealAnswersEvent? {
        // A message made only of whitespace, such as "  ", counts as blank and is dropped.
        if (action.message.isBlank()) {
            RealtorLog.w(TAG, "ForwardMessageToChat dropped: message is blank")
            return null
        }
        return RealAnswersEvent.ForwardMessageToChat(action.message)
    }

    private fun mapSeedClick(action: RealAssistJsAction.SeedClick): RealAnswersEvent? {
        // Position zero is accepted and only negative indices are dropped; this check runs first,
        // so the blank-text log always cites a non-negative position.
        if (action.position < 0) {
            RealtorLog.w(TAG, "SeedClick dropped: negative position=${action.position}")
            return null
        }
        if (action.seedText.isBlank()) {
            RealtorLog.w(TAG, "SeedClick dropped: blank seedText at position=${action.position}")
            return null
        }
        // Seeds from the bridge are always tagged with the CHAT source.
        return RealAnswersEvent.SeedClick(
            position = action.position,
            seedText = action.seedText,
            source = SeedSource.CHAT
        )
    }

    // endregion

    private companion object {
        private const val TAG = "MapJsActionToEventUseCase"
    }
}
