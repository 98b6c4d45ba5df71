/*
 * Fills in the disclaimer name and full disclaimer text on each similar-home model. It fetches
 * for-rent home search details for all the model property ids in one call on the IO dispatcher.
 * The results pass through two check methods that only log custom tracking events and hand their
 * input back: one fires when there are no results, the other lists requested ids absent from the
 * results. Each remaining result goes through the rental contact-info mapper and
 * xGetDisclaimerName to build a map from property id to name. Invoke then copies each model with
 * its fetched name, or its own name when none was fetched, plus a shared string resource. A failed
 * fetch is treated like an empty response, because getOrNull turns it into null.
 */
package com.belvelix.leadform.onetap.domain.internal

import android.content.Context
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.leadform.R
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.data.internal.HomeSearchDetailRepository
import com.belvelix.network.graphql.mapping.RentalDisclaimerContactInfoContainerModelMapper
import com.belvelix.realtor.queries.frontdoor.GetHomeSearchDetailQuery
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalAdvertiserType
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainer
import com.belvelix.realtor_core.javalib.model.domain.rental.RentalContactInfoContainerType
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state, so one instance can serve all callers.
 */
@Singleton
class GetSimilarHomeDisclaimerAttributionUseCaseImpl @Inject constructor(
    val repo: HomeSearchDetailRepository,
    @ApplicationContext private val context: Context,
    private val trackerManager: RDCTrackerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : GetSimilarHomeAttributionUseCase {
    private fun sendNewRelicEvent(event: TrackingEvent) {
        trackerManager.logEvent(event, TrackingDestination.NEW_RELIC)
    }

    /**
     * Sends one event whose attributes map each missing id to itself. For example, requesting a, b
     * and c with results only for a and c sends {b=b}.
     */
    private fun xCheckIfPropertyIdsMatchAndSendNewRelicEvent(
        results: List<GetHomeSearchDetailQuery.Result>,
        propertyIds: List<String>,
    ): List<GetHomeSearchDetailQuery.Result> {
        val resultPropertyIds = results.map { it.propertyCellDetail.property_id }
        val missingPropertyIds = propertyIds.filter { !resultPropertyIds.contains(it) }

        if (missingPropertyIds.isNotEmpty()) {
            sendNewRelicEvent(
                TrackingEvent.Custom(
                    action = Action.RENTAL_JEPSEN_ONE_TAP_SEARCH_MISSING_PROPERTY_ID,
                    attributes =
                        missingPropertyIds.associateWithTo(mutableMapOf()) { it },
                    group = DevAnalyticGroup.RENTALS,
                ),
            )
        }
        return results
    }

    /**
     * Fires when the response is null or empty, so a failed fetch is reported too. The attributes
     * carry every requested id.
     */
    private fun xCheckResultAndSendNewRelicEvent(
        results: List<GetHomeSearchDetailQuery.Result?>?,
        propertyIds: List<String>,
    ): List<GetHomeSearchDetailQuery.Result?>? {
        if (results.isNullOrEmpty()) {
            sendNewRelicEvent(
                TrackingEvent.Custom(
                    action = Action.RENTAL_JEPSEN_ONE_TAP_NO_SEARCH_RESULTS,
                    attributes =
                        propertyIds.associateWithTo(mutableMapOf()) { it },
                    group = DevAnalyticGroup.RENTALS,
                ),
            )
        }
        return results
    }

    override suspend fun invoke(models: List<OneTapSimilarHomeModel>): List<OneTapSimilarHomeModel> {
        val propertyIds = models.map { it.propertyId }
        // With no ids there is nothing to fetch, so the models come back untouched, without
        // disclaimerFullText set.
        if (propertyIds.isEmpty()) return models

        val nameMap =
            withContext(ioDispatcher) {
                // The plain let, not ?.let, lets the empty-result check run even when results is
                // null, after which the later ?. steps leave nameMap null. Null entries and
                // results with an empty property_id are dropped before the id-match check, so
                // those ids are reported as missing.
                repo
                    .fetchHomeSearchDetails(
                        propertyIds = propertyIds,
                        status = listOf(HomeStatus.for_rent),
                    ).getOrNull()
                    ?.home_search
                    ?.results
                    .let { xCheckResultAndSendNewRelicEvent(it, propertyIds) }
                    ?.filterNotNull()
                    ?.filter { (it.propertyCellDetail.property_id.length ?: 0) > 0 }
                    ?.let { results -> xCheckIfPropertyIdsMatchAndSendNewRelicEvent(results, propertyIds) }
                    ?.associate {
                        // If a property_id repeats, associate keeps the last pair.
                        val pcd = it.propertyCellDetail
                        val container =
                            RentalDisclaimerContactInfoContainerModelMapper
                                .create(pcd)
                        pcd.property_id to xGetDisclaimerName(container)
                    }
            }

        // The model's own name is kept only when the id is absent from nameMap or nameMap is null.
        // A fetched empty string from xGetDisclaimerName still replaces it.
        return models.map { home ->
            val disclaimerName: String =
                nameMap?.get(home.propertyId)
                    ?: home.disclaimerName
            val disclaimerText: String = context.getString(R.string.one_tap_full_disclaimer_text)
            home.copy(
                disclaimerName = disclaimerName,
                disclaimerFullText = disclaimerText,
            )
        }
    }

    /**
     * MLS containers take the presenter advertiser and every other type takes the manager. Without
     * that advertiser the name is "".
     */
    private fun xGetDisclaimerName(container: RentalContactInfoContainer): String {
        val type =
            when (container.type) {
                RentalContactInfoContainerType.MLS -> RentalAdvertiserType.PRESENTER
                else -> RentalAdvertiserType.MANAGER
            }
        return container.advertisers[type]?.disclaimerName ?: ""
    }
}
