/*
 * Builds the preferences check-in view model from the real use cases and mappers, with in-memory
 * services. The preference service records every save in `saved`, the dominant-geo service fails
 * unless a test passes another, and the experiment manager reports the check-in experiment on.
 * Each test loads the section, idles the main looper so loading finishes, sends actions, then
 * idles again before asserting. Question indexes start at zero: goal 0, location 1, price 2, home
 * type 3, beds and baths 4, login 5 and save search 6.
 */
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
import com.obdato.component.preferences_checkin.domain.model.DominantZip
import com.obdato.component.preferences_checkin.domain.model.FeedPreferenceExperiment
import com.obdato.component.preferences_checkin.domain.model.PriceReduced
import com.obdato.component.preferences_checkin.domain.usecase.PreferenceCheckInCreateSavedSearchUseCase
import com.obdato.component.preferences_checkin.domain.usecase.TrackExposurePreferenceCheckInExperimentUseCase
import com.obdato.component.preferences_checkin.domain.usecase.internal.GetDomGeoUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.GetPreferenceCheckInExperimentUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.GetPreferenceCheckInUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.MapAndSaveToCPSUseCaseImpl
import com.obdato.component.preferences_checkin.domain.usecase.internal.ShouldShowPreferencesCheckInUseCaseImpl
import com.obdato.component.preferences_checkin.mapper.CPSMapper
import com.obdato.component.preferences_checkin.mapper.PreferenceCheckInUiMapper
import com.obdato.component.preferences_checkin.presentation.model.BathroomOption
import com.obdato.component.preferences_checkin.presentation.model.BathroomOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.BedroomOption
import com.obdato.component.preferences_checkin.presentation.model.BedroomOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.HomeTypeOptionUiModel
import com.obdato.component.preferences_checkin.presentation.model.PreferenceGoalOption
import com.obdato.component.preferences_checkin.presentation.model.PreferenceHomeType
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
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

/**
 * Picking Land saves the answers to the preference service at once and skips the beds and baths question;
 * the questions after it then follow one by one; the chosen beds and baths are saved as minimums, and the
 * dominant zip prefills the location's city.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesCheckInViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One Settings instance is shared by the should-show and dominant-geo use cases and by the
     * view model.
     */
    private val settings = Settings(context)
    /**
     * Saves in the order made; the last one is what get and fetch return, so both return null
     * before the first save.
     */
    private val saved = mutableListOf<ConsumerPreferencesDomain>()

    /** The consumer preference service. */
    private val preferenceService = object : MobileConsumerPrefRepository {
        override fun getConsumerPreferences(): ConsumerPreferencesDomain? = saved.lastOrNull()
        override suspend fun saveConsumerPreferences(consumerPreferences: ConsumerPreferencesDomain): Result<Unit> {
            saved += consumerPreferences
            // Every save succeeds.
            return Result.success(Unit)
        }
        override suspend fun fetchConsumerPreferences(): ConsumerPreferencesDomain? = saved.lastOrNull()
    }

    /** The dominant-geo service, which has no answer for this visitor. */
    private val domGeoService = object : DomGeoRepository {
        // The default answer is always a failure; the zip test supplies a repository of its own.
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

    /**
     * The same store goes both to the check-in use case and to the view model.
     */
    private val userStore = unused<IUserStore>(mapOf("isActiveUser" to false))

    /** The check-in as the screen builds it, over [domGeo]. */
    private fun newViewModel(domGeo: DomGeoRepository = domGeoService) = PreferencesCheckInViewModel(
        unused<Router>(),
        settings,
        ReverseGeocodeUseCase(Geocoder(context), RDCTrackerManager(context), Dispatchers.Unconfined),
        GetPreferenceCheckInUseCaseImpl(
            PreferenceCheckInUiMapper(),
            userStore,
            ShouldShowPreferencesCheckInUseCaseImpl(settings),
            GetDomGeoUseCaseImpl(domGeo, settings),
            GetPreferenceCheckInExperimentUseCaseImpl(experiments),
        ),
        MapAndSaveToCPSUseCaseImpl(CPSMapper(), SaveConsumerPreferenceUseCaseImpl(preferenceService)),
        unused<PreferenceCheckInCreateSavedSearchUseCase>(),
        unused<TrackExposurePreferenceCheckInExperimentUseCase>(),
        userStore,
    )

    @Test
    fun choosingLandSavesTheAnswersAndSkipsBedsAndBaths() {
        val viewModel = newViewModel()
        viewModel.loadPreferencesCheckInSection()
        // Lets the section load finish, so the questions exist before actions are sent.
        shadowOf(Looper.getMainLooper()).idle()

        // Goal, location and price are passed over without saving; the fourth question is the home type.
        repeat(3) { viewModel.handleAction(PreferenceCheckInViewAction.OnToNextQuestion()) }
        shadowOf(Looper.getMainLooper()).idle()
        // Index 3 is the fourth question, home type.
        assertEquals(3, viewModel.uiState.value.currentQuestionIndex)
        // Moving on with the default action saves nothing.
        assertEquals(emptyList<ConsumerPreferencesDomain>(), saved)

        viewModel.handleAction(PreferenceCheckInViewAction.OnHomeTypeUpdate(HomeTypeOptionUiModel(false, PreferenceHomeType.LAND)))
        // Although saving is turned off here, leaving the home type question with Land selected
        // makes one save.
        viewModel.handleAction(PreferenceCheckInViewAction.OnToNextQuestion(shouldSavePreferences = false))
        shadowOf(Looper.getMainLooper()).idle()

        // The index goes from 3 straight to 5: the beds and baths question at 4 is skipped for
        // Land.
        assertEquals(5, viewModel.uiState.value.currentQuestionIndex)
        assertEquals(1, saved.size)
        assertEquals(listOf("land"), saved[0].propertyTypes)
        // The goal question was passed without a choice, yet the saved intent is the buying key.
        assertEquals(listOf(PreferenceGoalOption.BUYING.key), saved[0].intents)
        // The save is tagged with the check-in screen's source.
        assertEquals(CPSMapper.CHECKIN_SCREEN_TAG, saved[0].source)
    }

    @Test
    fun theChosenBedsAndBathsAreSavedAsMinimums() {
        val viewModel = newViewModel()
        viewModel.loadPreferencesCheckInSection()
        shadowOf(Looper.getMainLooper()).idle()

        // Goal, location, price and home type (Any) are passed over; the fifth question is beds and baths.
        repeat(4) { viewModel.handleAction(PreferenceCheckInViewAction.OnToNextQuestion()) }
        // Two-plus beds and two-plus baths, chosen on the beds and baths question at index 4.
        viewModel.handleAction(PreferenceCheckInViewAction.OnBedroomsSelection(BedroomOptionUiModel(false, BedroomOption.TWO_PLUS)))
        viewModel.handleAction(PreferenceCheckInViewAction.OnBathroomsSelection(BathroomOptionUiModel(false, BathroomOption.TWO_PLUS)))
        // Saving is requested on leaving beds and baths, with home type left at Any.
        viewModel.handleAction(PreferenceCheckInViewAction.OnToNextQuestion(shouldSavePreferences = true))
        shadowOf(Looper.getMainLooper()).idle()

        // single() also shows that the four earlier moves with the default action saved nothing.
        assertEquals(2, saved.single().minBeds)
        // Baths are stored as a Float and beds as an Int.
        assertEquals(2f, saved.single().minBaths)
        // A two-plus choice fills only the minimum; the maximum stays null.
        assertEquals(null, saved.single().maxBeds)
    }

    @Test
    fun theDominantZipFillsTheLocationCity() {
        // Answers with a dominant zip built from Austin, TX and Travis; the first field of the
        // price-reduced part is null.
        val viewModel = newViewModel(object : DomGeoRepository {
            override suspend fun getDomGeoData(visitorId: String?, limit: Int?): Result<DomGeo> =
                Result.success(DomGeo(PriceReduced(null, DominantZip("Austin", "TX", "Travis"))))
        })
        viewModel.loadPreferencesCheckInSection()
        shadowOf(Looper.getMainLooper()).idle()

        // There is exactly one location question; single() throws otherwise.
        val location = viewModel.uiState.value.preferenceQuestions.filterIsInstance<PreferenceQuestion.LocationSection>().single().data
        assertEquals("Austin", location.city)
        assertEquals("TX", location.stateCode)
        // The zip itself stays empty: only city and state code are filled.
        assertEquals("", location.zip)
    }

    @Test
    fun afterLandTheLastQuestionsFollowOneByOne() {
        val viewModel = newViewModel()
        viewModel.loadPreferencesCheckInSection()
        shadowOf(Looper.getMainLooper()).idle()

        // Goal, location and price are passed over to reach home type at 3.
        repeat(3) { viewModel.handleAction(PreferenceCheckInViewAction.OnToNextQuestion()) }
        viewModel.handleAction(PreferenceCheckInViewAction.OnHomeTypeUpdate(HomeTypeOptionUiModel(false, PreferenceHomeType.LAND)))
        // From home type past beds and baths to the login step, then on to save search, the last of seven.
        repeat(2) { viewModel.handleAction(PreferenceCheckInViewAction.OnToNextQuestion()) }
        shadowOf(Looper.getMainLooper()).idle()

        // The two moves from 3 went to 5 and then to 6, the last of seven questions.
        assertEquals(6, viewModel.uiState.value.currentQuestionIndex)
    }
}
