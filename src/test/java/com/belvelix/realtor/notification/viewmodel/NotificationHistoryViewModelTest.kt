package com.belvelix.realtor.notification.viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.database.room.database.AppDatabase
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.delegation.NotificationsManager
import com.belvelix.realtor.notification.domain.internal.GetInAppNotificationsUseCaseImpl
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal.LegacyNotificationsDatabaseRepoImpl
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.settings.UserStore
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 53: the notification history fetches the member's notifications, then lists the stored ones with their home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationHistoryViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun theStoredNotificationsAreListedAfterTheFetch() {
        val rooms = NotificationRoomDataSourceImpl(db.notificationDao, db.notificationSettingsDao, db.propertyDao)
        rooms.saveNotifications("member-1", listOf(PropertyNotifications.PropertyNotification().apply {
            notification = PropertyNotifications.Notification().apply { id = "n1"; change_type = "price_reduced"; created_at = Date() }
            property = RealtyEntity().apply { property_id = "p1"; address = "1 Main St" }
        }), null)
        val userStore = UserStore(context, Gson()).apply { setMemberId("member-1") }
        val tracker = RDCTrackerManager(context)
        val repo = LegacyNotificationsDatabaseRepoImpl(unused(), AppConfig(context), unused(), tracker, rooms, Dispatchers.Unconfined)
        var fetched = false
        val manager = object : NotificationsManager {
            override suspend fun getNotifications(updateCheckDate: Boolean, displayNotifications: Boolean) { fetched = true }
        }
        val viewModel = NotificationHistoryViewModel(manager, userStore, repo, unused(), unused(),
            GetInAppNotificationsUseCaseImpl(repo, userStore), tracker, unused(), unused())

        viewModel.getNotifications()
        var tries = 0
        while (viewModel.uiState.value != NotificationHistoryViewModel.UiState.LOADING_COMPLETE && tries++ < 300) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(NotificationHistoryViewModel.UiState.LOADING_COMPLETE, viewModel.uiState.value)
        assertEquals(true, fetched)
        assertEquals(listOf("n1" to "1 Main St"), viewModel.data.value!!.map { it.concatIds to it.address })
    }
}
