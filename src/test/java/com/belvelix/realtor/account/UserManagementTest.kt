/*
 * Builds UserManagement with a real UserStore, Settings and AppConfig on the test application, a
 * tracker subclass that records user ids, and placeholders for everything else. The test signs in,
 * checks the store, the tracked ids and the sticky EventBus sign-in message, then signs out and
 * checks that the store is cleared and a sign-out message is posted. A second test sends a
 * sign-out event to MainApplicationAuthListener and records what it passes to the hidden listings'
 * repository.
 */
package com.belvelix.realtor.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.data.repository.UserManagementRepository
import com.belvelix.realtor.domain.ResetAgentInfoUseCase
import com.belvelix.realtor.main.auth.MainApplicationAuthListener
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.messages.UserSignInMessage
import com.belvelix.realtor_core.javalib.messages.UserSignOutMessage
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.realtor_core.settings.UserStore
import com.belvelix.repositories.account.IUserAccountRepository
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.google.gson.Gson
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferencesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/**
 * Signing in stores the member and both tokens and posts the sticky sign-in message;
 * signing out clears them again and posts the sign-out message. The stores are the real
 * SharedPreferences ones; the token bridge, server and push parts are outside the class.
 * A sign-out event also makes MainApplicationAuthListener clear the hidden listings' repository's member id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserManagementTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The store writes to the test application's SharedPreferences, and the assertions read it
     * back from there.
     */
    private val userStore = UserStore(context, Gson())
    /**
     * Ids reach this list only through the tracker override below.
     */
    private val trackedUserIds = mutableListOf<String>()

    /** Firebase is not set up in the test process; the tracker records the user id it is given instead. */
    private val trackerManager = object : RDCTrackerManager(context) {
        // The override does not call super, so nothing beyond this list receives the id.
        override fun setUserId(userId: String) { trackedUserIds += userId }
    }

    /**
     * The expected member id "member-1" appears only in the argument given for the
     * AuthTokenDecoder. Dispatchers.Unconfined starts any coroutine launched with it on the
     * calling thread.
     */
    private val userManagement = UserManagement(
        context, unused<UserManagementRepository>(), unused<IRealtorBraze>(), userStore, Settings(context),
        unused<LegacyNotificationsDatabaseRepo>(), unused<LegacyNotificationsNetworkRepo>(),
        unused<IUserAccountRepository>(), trackerManager, unused<IPostConnectionRepository>(),
        unused<TempAuthRewriteTokenManagerBridge>(), unused<AuthTokenDecoder>(mapOf("getMemberId" to "member-1")),
        unused<FirebaseTokenRepository>(), Dispatchers.Unconfined, unused<ExperimentationManager>(),
        unused<SaveConsumerPreferencesUseCase>(), unused<ResetAgentInfoUseCase>(), unused<GetAgentProfileUseCase>(),
        unused<RMNExperienceUseCase>(), AppConfig(context), unused<UserProviderService>(),
        unused<NotificationsUpdateEmitter>(), unused<RequestLoginAgainUseCase>(),
    )

    @Test
    fun signingInStoresTheUserAndSigningOutClearsIt() {
        // EventBus.getDefault() is one process-wide bus whose sticky events outlive a test, so
        // clearing it first makes the messages read below come from this test.
        EventBus.getDefault().removeAllStickyEvents()

        // The arguments are the access token, the refresh token, the user status, the update
        // event, the tracking action and the email.
        userManagement.signIn("access", "refresh", UserStatus.ACTIVE_USER, UpdateEvent.Login, Action.SIGN_IN, "a@b.com")
        assertEquals("member-1", userStore.memberId)
        assertEquals("access", userStore.accessToken)
        assertEquals("refresh", userStore.refreshToken)
        assertTrue(userStore.isActiveUser)
        // getStickyEvent returns the last sign-in message posted, and it carries the member id.
        assertEquals("member-1", EventBus.getDefault().getStickyEvent(UserSignInMessage::class.java).memberId)
        // The tracker received the id exactly once.
        assertEquals(listOf("member-1"), trackedUserIds)

        userManagement.signOut()
        // Signing out leaves the member id as an empty string, not null; for the access token
        // either null or empty passes.
        assertEquals("", userStore.memberId)
        assertTrue(userStore.accessToken.isNullOrEmpty())
        assertEquals(UserStatus.NO_USER, userStore.userStatus)
        // The sticky sign-out message must be present after sign-out.
        assertTrue(EventBus.getDefault().getStickyEvent(UserSignOutMessage::class.java) != null)
    }

    @Test
    fun signingOutClearsTheHiddenListingsMember() {
        val memberIds = mutableListOf<String?>()
        // Delegation with by forwards every call to the placeholder except setRdcMemberId, which
        // is recorded.
        val hideListingRepository = object : IHideListingRepository by unused<IHideListingRepository>() {
            override fun setRdcMemberId(rdcMemberId: String?) { memberIds += rdcMemberId }
        }
        // An Unconfined scope starts any coroutine the listener launches on this thread at once.
        val listener = MainApplicationAuthListener(context, hideListingRepository, CoroutineScope(Dispatchers.Unconfined))

        // The event carries the member id and a user-initiated reason.
        listener.onAuthenticationEvent(AuthenticationEvent.SignOut("member-1", LogoutReason.UserInitiated))

        // Exactly one call is made, and it passes null rather than the event's "member-1".
        assertEquals(listOf<String?>(null), memberIds)
    }
}
