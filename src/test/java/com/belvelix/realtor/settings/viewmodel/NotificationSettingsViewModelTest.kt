/*
 * These tests build the view model over an in-memory Room database and a server stub that records
 * every call it gets as one line of text in sent. The stub reports success for push updates and
 * failure for marketing updates. viewModel() wires the stubs, builds the model and loads the
 * stored settings. Building a second model over the same data source shows what the first one
 * kept. Each test gets its own database, and the @After method closes it.
 */
package com.belvelix.realtor.settings.viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.database.room.table.NotificationSettingsRoomModel
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.settings.domain.usecase.GetAreYouSurePromptFeatureFlagUseCase
import com.belvelix.realtor.settings.domain.usecase.GetMarketingEmailSettingsFeatureFlagUseCase
import com.belvelix.realtor.settings.domain.usecase.GetNotificationsDisabledMessageFeatureFlagUseCase
import com.belvelix.realtor.settings.domain.usecase.IsNotificationsDisabledMessageDismissedUseCaseImpl
import com.belvelix.realtor.settings.domain.usecase.SaveNotificationsDisabledMessageDismissTimeUseCase
import com.belvelix.realtor.settings.domain.usecase.SaveNotificationsDisabledMessageDismissTimeUseCaseImpl
import com.belvelix.realtor.settings.domain.usecase.ShouldShowNotificationsDisabledMessageUseCase
import com.belvelix.realtor.settings.domain.usecase.ShouldShowNotificationsDisabledMessageUseCaseImpl
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl
import com.obdato.feature.ftue.presentation.util.NotificationPrimerTrackingUtil
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleClock
import testsupport.unused

/**
 * A changed push frequency goes to the server and, once it answers, is kept for the member; a refused marketing change is not kept.
 * Closing the notifications-off banner hides it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit creates a new test class instance for each test, so every test starts from an empty
     * database. allowMainThreadQueries lets the data source query on the test's thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Shared by every view model one test builds, so a second model reads what the first one
     * stored.
     */
    private val rooms = NotificationRoomDataSourceImpl(db.notificationDao, db.notificationSettingsDao, db.propertyDao)
    /**
     * Holds one line per server call, in call order, for example "push daily true os=true" or
     * "marketing false".
     */
    private val sent = mutableListOf<String>()

    /**
     * Only the two methods below have bodies here; every other member delegates to the object
     * unused() returns.
     */
    private val server = object : LegacyNotificationsNetworkRepo by unused() {
        override fun updateUserDevicePreferencesOnServer(areOSNotificationsEnabled: Boolean, settings: NotificationSettingsRoomModel, successCallback: Runnable?, failureCallback: Runnable?) {
            sent += "push ${settings.pushNotificationFrequency} ${settings.isPushNotificationEnabled} os=$areOSNotificationsEnabled"
            // The success callback runs inside the call itself, so the view model's success path
            // has already run when the update returns.
            successCallback?.run()
        }
        override suspend fun updateMarketingPreferencesOnServer(isMarketingEmailsEnabled: Boolean): Result<Unit> {
            sent += "marketing $isMarketingEmailsEnabled"
            // Reports the marketing update as failed, so the view model must not keep the change.
            return Result.failure(IllegalStateException("refused"))
        }
    }

    /**
     * By default the notifications-off banner is never wanted and a dismissal saves nothing; the
     * banner test passes real implementations instead.
     */
    private fun viewModel(
        shouldShow: ShouldShowNotificationsDisabledMessageUseCase =
            object : ShouldShowNotificationsDisabledMessageUseCase { override fun invoke(areOSNotificationsEnabled: Boolean) = flowOf(false) },
        saveDismissTime: SaveNotificationsDisabledMessageDismissTimeUseCase =
            object : SaveNotificationsDisabledMessageDismissTimeUseCase { override suspend fun invoke() = Unit },
    ): NotificationSettingsViewModel {
        val tracker = RDCTrackerManager(context)
        // refreshDataFromDatabase is applied before the model is returned, so its getters already
        // reflect the stored rows.
        return NotificationSettingsViewModel(
            unused<IUserStore>(mapOf("getMemberId" to "member-1")), server, rooms,
            object : GetMarketingEmailSettingsFeatureFlagUseCase { override fun invoke() = true },
            shouldShow, saveDismissTime,
            object : GetAreYouSurePromptFeatureFlagUseCase { override fun invoke() = false },
            NotificationPrimerTrackingUtil(tracker, unused()), tracker, unused(),
        ).apply { refreshDataFromDatabase() }
    }

    @After
    fun close() = db.close()

    @Test
    fun aChangedPushFrequencyIsSentAndKeptButARefusedMarketingChangeIsNot() {
        val first = viewModel()
        // With nothing stored yet, the model reports realtime push and marketing emails on.
        assertEquals(NotificationFrequency.realtime, first.getNotificationFrequency())
        assertTrue(first.getMarketingEmailsEnabled())

        first.updateNotificationPreference(NotificationFrequency.daily, true, areOSNotificationsEnabled = true)
        first.updateMarketingEmailsPreference(false)
        // Lets work the view model posted to the main looper run before sent is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("push daily true os=true", "marketing false"), sent)
        // The refused marketing change is not applied, so the model still reports marketing emails
        // on.
        assertTrue(first.getMarketingEmailsEnabled())
        // A new model reloads from the same rows: daily push was stored after the stub reported
        // success, and marketing stayed on.
        val reopened = viewModel()
        assertEquals(NotificationFrequency.daily, reopened.getNotificationFrequency())
        assertTrue(reopened.getNotificationEnabled())
        assertTrue(reopened.getMarketingEmailsEnabled())

        // An unchanged setting is not sent again.
        reopened.updateNotificationPreference(NotificationFrequency.daily, true, areOSNotificationsEnabled = true)
        // Still two entries, so the repeated daily and enabled choice did not reach the stub.
        assertEquals(2, sent.size)
    }

    @Test
    fun closingTheNotificationsOffBannerHidesIt() {
        // One store is shared by both real use cases, so a dismissal time saved through it is what
        // the show check then reads.
        val store = SettingsDataStoreImpl(context)
        val flagOn = object : GetNotificationsDisabledMessageFeatureFlagUseCase { override fun invoke() = flowOf(true) }
        val model = viewModel(
            ShouldShowNotificationsDisabledMessageUseCaseImpl(flagOn, IsNotificationsDisabledMessageDismissedUseCaseImpl(store)),
            SaveNotificationsDisabledMessageDismissTimeUseCaseImpl(store),
        )
        // idleClock advances the clock until the visibility flow reports true; the text names the
        // condition being waited for.
        idleClock("the banner to show") { model.isNotificationsDisabledMessageVisible.value }

        // Saves the dismissal time through the real use case, after which the show check reports
        // the banner hidden.
        model.dismissNotificationsDisabledMessage()
        idleClock("the closed banner to hide") { !model.isNotificationsDisabledMessageVisible.value }
    }
}
