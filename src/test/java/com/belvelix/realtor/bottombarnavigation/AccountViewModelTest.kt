/*
 * Checks AccountViewModel's delete and log-out flows using dynamic-proxy fakes. The fakes record
 * their calls, in order, into one shared list, and each test then compares that list with what it
 * expects. DeleteAccountUseCase is real and is wired to a fake co-buyer repository and a fake
 * account repository, so the order "withdraw invite, delete account, sign out" can be seen in the
 * log. Coroutines run on Dispatchers.Unconfined. Rx work is moved onto the trampoline scheduler
 * where a test needs it, and the main looper is idled so posted work runs before the assertions.
 */
package com.belvelix.realtor.bottombarnavigation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.account.AccountTrackingUtil
import com.belvelix.realtor.account.usecase.DeleteAccountUseCase
import com.belvelix.realtor.assignedagent.callback.AssignedAgentSettingsCallback
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnection
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.account.IUserAccountRepository
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import com.belvelix.repositories.pcx.PostConnectionRepository
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.belvelix.realtor_core.javalib.model.domain.cobuyer.UserConnectionStatus as Status

/** Deleting the account withdraws the co-buyer invite first, then signs out; a guest can't; log out follows the auth rewrite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The shared call log. Proxies built with logged = true add to it, and so do the hand-written
     * repositories.
     */
    private val calls = mutableListOf<String>()

    /**
     * Each call returns answers[method.name], or null if the name isn't in the map. When logging,
     * the text after a "-" in the name is dropped, because Kotlin mangles some function names with
     * a hyphenated suffix. A Continuation as the first argument is also left out. For example,
     * logOut(UserInitiated) is logged as "logOut UserInitiated".
     */
    private inline fun <reified T> fake(answers: Map<String, Any?> = emptyMap(), logged: Boolean = false): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (logged) calls += listOfNotNull(method.name.substringBefore("-"), args?.first()?.takeIf { it !is Continuation<*> }).joinToString(" ")
            answers[method.name]
        } as T

    private fun viewModel(guest: Boolean, authRewrite: Boolean = false): AccountViewModel {
        val userStore = fake<IUserStore>(mapOf("isGuestUser" to guest, "isAgentAssigned" to false))
        // fetchConnections throws, so the test fails if the flow calls it. updateConnectionStatus
        // returns one pending co_buyer connection, which is what leads the deletion to withdraw
        // the invite.
        val coBuyers = object : ICoBuyerRepository {
            override suspend fun fetchConnections() = throw NotImplementedError()
            override suspend fun updateConnectionStatus(invitationToken: String?, responseLink: String?) =
                Result.success(listOf(UserConnection(null, null, null, Status.pending, null, null, null, null, null, null, "co_buyer", null, null)))
            override suspend fun respondToInvitation(connectionStatus: UserConnectionStatus, invitationToken: String?) =
                Result.success(Unit).also { calls += "respond $connectionStatus $invitationToken" }
        }
        // Delegates to a proxy fake, so only deleteAccount is real, and it adds "deleteAccount" to
        // the log.
        val accounts = object : IUserAccountRepository by fake() {
            override suspend fun deleteAccount() = Result.success(Unit).also { calls += "deleteAccount" }
        }
        // The invitation token "tok" appears in the expected log entry "respond withdrawn tok".
        val settings = fake<ISettings>(mapOf("getCoBuyerInvitationToken" to "tok"))
        val tracker = RDCTrackerManager(context)
        // Only the first argument and the first of the four fakes at the end record calls. The
        // expected "signOut true" and "logOut UserInitiated" entries can only come from these.
        return AccountViewModel(
            fake(logged = true), coBuyers, settings, fake(), fake(),
            DeleteAccountUseCase(userStore, accounts, coBuyers, settings, AccountTrackingUtil(tracker), Dispatchers.Unconfined),
            context, Dispatchers.Unconfined, tracker, PostConnectionRepository(AssignedAgentSettingsCallback(context, userStore), userStore, settings, fake(), tracker),
            AccountAuthListener(),
            object : GetAuthRewriteEnabledUseCase { override fun invoke() = authRewrite },
            fake(logged = true), fake(), fake(), fake(),
        )
    }

    /**
     * Clears the trampoline IO handler after each test so it doesn't carry over into others.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aSignedInUserWithdrawsTheInviteBeforeTheAccountGoesAndIsSignedOut() {
        // Runs Rx work meant for the IO scheduler on the calling thread, so it is finished by the
        // time the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        var deleted: Boolean? = null
        viewModel(guest = false).deleteAccount { deleted = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, deleted)
        // The order is part of the rule: the invite is withdrawn before the account is deleted,
        // and the sign-out comes last.
        assertEquals(listOf("respond withdrawn tok", "deleteAccount", "signOut true"), calls)
    }

    @Test
    fun aGuestCannotDeleteAndStaysSignedIn() {
        var deleted: Boolean? = null
        // No idle is needed. The guest's refusal reaches the callback straight away, and nothing
        // is logged at all.
        viewModel(guest = true).deleteAccount { deleted = it }

        assertEquals(false, deleted)
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun logOutGoesThroughTheNewAuthWhenTheRewriteIsOn() {
        viewModel(guest = false, authRewrite = true).logOut { calls += "shown" }
        shadowOf(Looper.getMainLooper()).idle()
        // With the rewrite on, the log-out goes through the logged fake with reason UserInitiated,
        // and only afterwards does the callback run.
        assertEquals(listOf("logOut UserInitiated", "shown"), calls)
    }
}
