package com.obdato.component.preferences_checkin.presentation.vm

import android.app.Application
import android.location.Geocoder
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.location.domain.usecase.ReverseGeocodeUseCase
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.Settings
import com.obdato.component.preferences_checkin.data.repository.DomGeoRepository
import com.obdato.component.preferences_checkin.domain.model.DomGeo
import com.obdato.component.preferences_checkin.domain.model.FeedPreferenceExperiment
import com.obdato.component.preferences_checkin.domain.usecase.PreferenceCheckInCreateSavedSearchUseCase
import com.obdato.component.preferences_checkin.domain.usecase.TrackExposurePreferenceCheckInExperimentUseCase
import com.obdato.component.preferences_checkin.domain.usecase.internal.GetDomGeoUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.GetPreferenceCheckInExperimentUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.GetPreferenceCheckInUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.MapAndSaveToCPSUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.ShouldShowPreferencesCheckInUseCaseImpl
import com.obdato.component.preferences_checkin.mapper.CPSMapper
import com.obdato.component.preferences_checkin.mapper.PreferenceCheckInUiMapper
import com.obdato.component.preferences_checkin.presentation.model.HomeTypeOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceGoalOption
import com.obdato.component.preferences_checkin.presentation.model.PreferenceHomeType
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction
import com.obdato.functional.cps.data.repository.MobileConsumerPrefRepository
import com.obdato.functional.cps.domain.model.ConsumerPreferencesDomain
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferenceUseCaseImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** Picking Land saves the answers to the preference service at once and skips the beds and baths question. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesCheckInViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val settings = Settings(context)
    private val saved = mutableListOf<ConsumerPreferencesDomain>()

    /** The consumer preference service. */
    private val preferenceService = object : MobileConsumerPrefRepository {
        override fun getConsumerPreferences(): ConsumerPreferencesDomain? = saved.lastOrNull()
        override suspend fun saveConsumerPreferences(consumerPreferences: ConsumerPreferencesDomain): Result<Unit> {
            saved += consumerPreferences
            return Result.success(Unit)
        }
        override suspend fun fetchConsumerPreferences(): ConsumerPreferencesDomain? = saved.lastOrNull()
    }

    /** The dominant-geo service, which has no answer for this visitor. */
    private val domGeoService = object : DomGeoRepository {
        override suspend fun getDomGeoData(visitorId: String?, limit: Int?): Result<DomGeo> =
            Result.failure(IllegalStateException("no dominant geo"))
    }

    /** The experiment service, with the check-in experiment on. */
    private val experiments = unused<ExperimentationManager>(
        mapOf(
            "getExperimentData" to ExperimentData(featureKey = "gax2503_feed_preferences_check_in", variation = "on"),
            "getDecodedVariables" to FeedPreferenceExperiment(isPreferenceCheckInEnabled = true),
        )
    )

    @Test
    fun choosingLandSavesTheAnswersAndSkipsBedsAndBaths() {
        val userStore = unused<IUserStore>(mapOf("isActiveUser" to false))
        val viewModel = PreferencesCheckInViewModel(
            unused<Router>(),
            settings,
            ReverseGeocodeUseCase(Geocoder(context), RDCTrackerManager(context), Dispatchers.Unconfined),
            GetPreferenceCheckInUseCaseImpl(
                PreferenceCheckInUiMapper(),
                userStore,
                ShouldShowPreferencesCheckInUseCaseImpl(settings),
                GetDomGeoUseCaseImpl(domGeoService, settings),
                GetPreferenceCheckInExperimentUseCaseImpl(experiments),
            ),
            MapAndSaveToCPSUseCaseImpl(CPSMapper(), SaveConsumerPreferenceUseCaseImpl(preferenceService)),
            unused<PreferenceCheckInCreateSavedSearchUseCase>(),
            unused<TrackExposurePreferenceCheckInExperimentUseCase>(),
            userStore,
        )
        viewModel.loadPreferencesCheckInSection()
        shadowOf(Looper.getMainLooper()).idle()

        // Goal, location and price are passed over without saving; the fourth question is the home type.
        repeat(3) { viewModel.handleAction(PreferenceCheckInViewAction.OnToNextQuestion()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, viewModel.uiState.value.currentQuestionIndex)
        assertEquals(emptyList<ConsumerPreferencesDomain>(), saved)

        viewModel.handleAction(PreferenceCheckInViewAction.OnHomeTypeUpdate(HomeTypeOptionUiModel(false, PreferenceHomeType.LAND)))
        viewModel.handleAction(PreferenceCheckInViewAction.OnToNextQuestion(shouldSavePreferences = false))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5, viewModel.uiState.value.currentQuestionIndex)
        assertEquals(1, saved.size)
        assertEquals(listOf("land"), saved[0].propertyTypes)
        assertEquals(listOf(PreferenceGoalOption.BUYING.key), saved[0].intents)
        assertEquals(CPSMapper.CHECKIN_SCREEN_TAG, saved[0].source)
    }
}
