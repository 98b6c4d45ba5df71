package com.belvelix.realtor.notification.viewmodel

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.notification.domain.internal.GetInAppNotificationsUseCaseImpl
import com.belvelix.realtor.notification.manager.NotificationsManagerImpl
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal.LegacyNotificationsDatabaseRepoImpl
import com.belvelix.realtor.type.SavedPropertyCreateInput
import com.belvelix.realtor.type.SavedPropertyStatus
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.signUp
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/** Job 53: the notification history fetches the member's alerts from the server, stores them and lists them with their home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationHistoryViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun theServersAlertsOfASavedHomeAreListed() {
        useStubServer(context)
        val network = stubNetworking(context, signUp(context, "alerts@test.example"))
        runBlocking { network.performFavoriteListingMutation(SavedPropertyCreateInput("4100110866", "94100110866", SavedPropertyStatus.for_sale)) }
        val rooms = NotificationRoomDataSourceImpl(db.notificationDao, db.notificationSettingsDao, db.propertyDao)
        val userStore = UserStore(context, Gson()).apply { setMemberId("member-1"); setUserStatus(UserStatus.ACTIVE_USER) }
        val tracker = RDCTrackerManager(context)
        val repo = LegacyNotificationsDatabaseRepoImpl(network, AppConfig(context), unused(), tracker, rooms, Dispatchers.Unconfined)
        val manager = NotificationsManagerImpl(userStore, repo, rooms, Dispatchers.Unconfined)
        val viewModel = NotificationHistoryViewModel(manager, userStore, repo, unused(), unused(),
            GetInAppNotificationsUseCaseImpl(repo, userStore), tracker, unused(), unused())

        viewModel.getNotifications()
        idleUntil { viewModel.uiState.value == NotificationHistoryViewModel.UiState.LOADING_COMPLETE }

        assertEquals(NotificationHistoryViewModel.UiState.LOADING_COMPLETE, viewModel.uiState.value)
        assertEquals(listOf("price_decrease" to "320 Birch Rd in Sellwood, Portland, OR, 97202"), viewModel.data.value!!.map { it.changeType to it.address })
    }
}
