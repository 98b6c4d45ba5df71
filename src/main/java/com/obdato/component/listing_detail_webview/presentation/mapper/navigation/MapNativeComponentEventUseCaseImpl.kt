/*
 * Finds the domain navigation event for a native component event by trying each injected
 * NavigationEventMapper in turn, and logs a warning when none produces one.
 */
package com.obdato.component.listing_detail_webview.presentation.mapper.navigation

import com.belvelix.realtor.logger.RealtorLog
import com.obdato.component.listing_detail_webview.domain.model.navigation.DomainNavigationEvent
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.mapper.NavigationEventMapper
import com.obdato.component.listing_detail_webview.presentation.model.events.NativeComponentEvent
import javax.inject.Inject

internal class MapNativeComponentEventUseCaseImpl @Inject constructor(
    private val mappers: Set<@JvmSuppressWildcards NavigationEventMapper>
) : MapNativeComponentEventUseCase {

    override fun map(event: NativeComponentEvent): DomainNavigationEvent? {
        // The first mapper that both supports the event and returns non-null wins, in the
        // iteration order of the injected Set. A supporting mapper that rejects the event's fields
        // returns null, which lets the search continue.
        val domain = mappers
            .firstNotNullOfOrNull { mapper ->
                mapper.takeIf { it.supports(event) }?.map(event)
            }

        // A null here covers both cases: no mapper supports the event, or every supporting mapper
        // rejected its fields.
        if (domain == null) {
            RealtorLog.w("MapNativeComponentEvent", "No mapper found for event: ${event::class.simpleName}")
        }

        return domain
    }

    private companion object
}
