/*
 * Sends the gated AVM click analytics event with a fixed action, click action and link name, then
 * returns a one-item flow.
 */
package com.belvelix.ldplib.domain.usecase.owners_and_sellers

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TrackGatedAvmClickUseCaseImpl @Inject constructor(
    private val builder: AnalyticEventBuilder,
): TrackGatedAvmClickUseCase {
    override operator fun invoke(): Flow<Unit> {
        // The event is sent while invoke runs, before the flow is built. Collecting the returned
        // flow does not send it again.
        builder
            .setAction(Action.GATED_AVM_CLICK)
            .setClickAction(ClickAction.CLICK.value)
            .setLinkName("home_value:sign_in")
            .send()

        return flowOf(Unit)
    }

    companion object
}
