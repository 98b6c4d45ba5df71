/*
 * Keeps a user's consumer preferences (buy, sell, rent or browse intents) in step with a remote
 * service. A pending payload is read from a cached JSON copy or built from the user store's intent
 * flags, but only while no save has succeeded. Saving stores the first intent locally, then posts
 * the request up to three times. Each failure caches the payload as JSON and clears the sent flag
 * so it can be rebuilt later. Success sets the flag and drops the cache. The service's copy can
 * also be read back.
 */
package com.obdato.functional.cps.data.repository.internal

import com.google.gson.Gson
import com.belvelix.androidlib.config.AppConfig as ClientInfo
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.network.RDCNetworking
import com.belvelix.network.rest.consumer_profile_service.domain.SaveConsumerPreferencesRequest
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.cps.data.exception.ConsumerPrefDataException
import com.obdato.functional.cps.data.repository.MobileConsumerPrefRepository
import com.obdato.functional.cps.domain.model.ConsumerPreferencesDomain
import com.obdato.functional.cps.domain.model.toConsumerPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Inject

/**
 * The user store's consumerPrefSent flag and consumerPref JSON are the shared pending-send state:
 * onSaveFailure writes them, the success path resets them, and getConsumerPreferences reads them.
 */
internal class MobileConsumerPrefRepositoryImpl @Inject constructor(
    private val rdcNetworking: RDCNetworking,
    private val trackerManager: RDCTrackerManager,
    private val appConfig: AppConfig,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val settingsDataStoreInterface: SettingsDataStoreInterface,
    private val gson: Gson,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : MobileConsumerPrefRepository {

    /**
     * Returns null once a save has succeeded. Until then, a JSON copy cached by a failed save
     * takes precedence over the flags.
     */
    override fun getConsumerPreferences(): ConsumerPreferencesDomain? =
            if (!userStore.consumerPrefSent) {
                if (!userStore.consumerPref.isNullOrBlank()) {
                    Gson().fromJson(
                        userStore.consumerPref,
                        ConsumerPreferencesDomain::class.java
                    )
                } else {
                    // Intents follow a fixed order. With isBuying and isRenting true the list is
                    // ["buy", "rent"]. With no flag set the result is null, not an empty model.
                    val intents = mutableListOf<String>()
                    if (userStore.isBuying) {
                        intents.add("buy")
                    }
                    if (userStore.isSelling) {
                        intents.add("sell")
                    }
                    if (userStore.isRenting) {
                        intents.add("rent")
                    }
                    if (userStore.isBrowsing) {
                        intents.add("browse")
                    }
                    if (intents.isNotEmpty()) {
                        ConsumerPreferencesDomain(intents = intents)
                    } else {
                        null
                    }
                }
            }else{
                null
            }

    override suspend fun saveConsumerPreferences(
        consumerPreferences: ConsumerPreferencesDomain
    ): Result<Unit> = withContext(ioDispatcher) {
        // Only the first intent is stored, so ["sell", "rent"] stores "sell". An empty list writes
        // nothing and leaves any earlier value in place.
        if (consumerPreferences.intents.isNotEmpty()) {
            settingsDataStoreInterface.writeStringPreference(
                USER_SELECT_OPTION_FTUE_KEY, consumerPreferences.intents.first()
            )
        }
        val maxAttempts = 3
        var initialDelay = 500L
        // An HTTP error waits initialDelay before the next try: 500 ms after the first and 1000 ms
        // after the second, with no wait after the third. A thrown exception always waits 500 ms.
        // After three failed passes the loop ends, and onSaveFailure runs once more with a generic
        // exception.
        repeat(maxAttempts) { attempt ->
            try {
                // The request is rebuilt on each attempt, so every try carries its own timestamp.
                // A null memberId is sent as an empty string.
                val consumerPreferenceRequest = SaveConsumerPreferencesRequest(
                    appVersion = appConfig.versionName,
                    memberId = userStore.memberId ?: "",
                    mobileConsumerConsumerPreferences = consumerPreferences.toConsumerPreferences(),
                    platform = "Android",
                    source = consumerPreferences.source,
                    timestamp = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(Date()),
                    visitorId = settings.trackingVisitorId
                )
                val response = rdcNetworking.saveConsumerPreferences(consumerPreferenceRequest)
                // A non-successful HTTP status is logged and cached, and the loop goes on to the
                // next attempt.
                if (!response.isSuccessful) {
                    val exception = ConsumerPrefDataException(
                        errorMessage = "Consumer Preference data sending failed with message: " + response.code()
                    )
                    onSaveFailure(
                        exception = exception, consumerPreferences
                    )
                    if (attempt < maxAttempts - 1) {
                        delay(initialDelay)
                    }
                } else {
                    // A successful status that carries meta.error ends the save at once as a
                    // failure, without retrying.
                    val error = response.body()?.meta?.error
                    if (!error.isNullOrEmpty()) {
                        val exception = ConsumerPrefDataException(error)
                        return@withContext onSaveFailure(
                            exception = exception, consumerPreferences
                        )
                    }
                    // Setting the flag and clearing the cache makes getConsumerPreferences return
                    // null from then on.
                    onSaveSuccess()
                    userStore.consumerPrefSent = true
                    userStore.consumerPref = null
                    settings.lastCpsSaveTimestamp = System.currentTimeMillis()
                    return@withContext Result.success(Unit)
                }

            } catch (e: Exception) {
                onSaveFailure(
                    exception = e, consumerPreferences
                )
                // Rethrows if the coroutine was cancelled, so a cancelled save stops instead of
                // delaying and retrying.
                coroutineContext.ensureActive()
                if (attempt < maxAttempts - 1) {
                    delay(500L)
                }
            }
            // Runs after every pass that neither returned nor threw, doubling the wait used by the
            // HTTP-error branch.
            initialDelay *= 2
        }
        // If we've exhausted retry attempts, call onSaveFailure with a relevant exception
        onSaveFailure(
            exception = Exception("Failed to save consumer preferences after maximum retry attempts."),
            consumerPreferences
        )
    }

    /**
     * Reads the preferences back from the service under this app's client id; the answer is parsed
     * into the domain model, and no answer gives null.
     */
    override suspend fun fetchConsumerPreferences(): ConsumerPreferencesDomain? = withContext(ioDispatcher) {
        // The response is converted to the domain model by serialising it to JSON and parsing it
        // back.
        rdcNetworking.getConsumerPreferences(ClientInfo.getClientIdWithoutVersionName())
            ?.let { gson.fromJson(gson.toJson(it), ConsumerPreferencesDomain::class.java) }
    }

    /**
     * Takes only the flow's first value. It is the intent stored by saveConsumerPreferences, or ""
     * if none was stored.
     */
    suspend fun getConsumerSelectedOption(): String {
        return settingsDataStoreInterface.readStringPreferenceFlow(USER_SELECT_OPTION_FTUE_KEY,"").first()
    }

    /**
     * Logs the success event to the NEW_RELIC destination only.
     */
    private fun onSaveSuccess() {
        trackerManager.logEvent(
            event = TrackingEvent.Custom(
                action = Action.CONSUMER_PREF_DATA_SENT_SUCCESS, group = DevAnalyticGroup.CONSUMER_PREFERENCES
            ),
            destination = TrackingDestination.NEW_RELIC
        )
    }

    /**
     * Marks the preferences as unsent and caches them as JSON, so the next getConsumerPreferences
     * returns this payload. It always returns a failure wrapping the given exception.
     */
    private fun onSaveFailure(
        exception: Exception, consumerPreferencesDomain: ConsumerPreferencesDomain
    ): Result<Unit> {
        userStore.consumerPrefSent = false
        userStore.consumerPref = gson.toJson(consumerPreferencesDomain)
        trackerManager.logEvent(
            event = TrackingEvent.HandledException(
                action = Action.CONSUMER_PREF_DATA_SENT_FAILURE,
                throwable = exception,
                group = DevAnalyticGroup.CONSUMER_PREFERENCES,
                severity = SeverityLevel.MAJOR
            ),
            destination = TrackingDestination.NEW_RELIC
        )
        return Result.failure(exception)
    }

    companion object {
        /**
         * The same key is written in saveConsumerPreferences and read in
         * getConsumerSelectedOption.
         */
        private const val USER_SELECT_OPTION_FTUE_KEY = "user_selected_option_ftue_key"
    }
}
