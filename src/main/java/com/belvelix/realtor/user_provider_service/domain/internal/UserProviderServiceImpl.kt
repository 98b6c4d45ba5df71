/*
 * Holds the current User in a MutableStateFlow, seeded from the user store and settings, and
 * exposes it read-only. updateUser merges a partial User into the current state. A null argument
 * resets the state to a fresh default read from the stores. Otherwise each field takes the
 * incoming value, falling back to the current value and then to the stored value.
 */
package com.belvelix.realtor.user_provider_service.domain.internal

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor.user_provider_service.domain.model.User
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@Singleton
internal class UserProviderServiceImpl @Inject constructor(
    private val userStore: IUserStore,
    private val settings: ISettings
) : UserProviderService {

    companion object {
        private val TAG = UserProviderService::class.simpleName
    }

    /**
     * defaultUser runs during construction, so the first state reflects the store and settings as
     * they are when the singleton is created.
     */
    private val _currentUser: MutableStateFlow<User> = MutableStateFlow(defaultUser())
    override val currentUser: StateFlow<User> = _currentUser

    private fun defaultUser(): User {
        val user = User(userStore.memberId, settings.trackingVisitorId, userStore.userStatus)
        RealtorLog.d(TAG, "Grabbing default user: $user")
        return user
    }

    private fun updateUserFields(user: User?, currentUserState: User): User {
        val newUser = if (user == null) {
            defaultUser()
        } else {
            // For example, with a current memberId of "A", an incoming null keeps "A" and an
            // incoming "B" gives "B". updateEvent is copied from the incoming user even when it is
            // null.
            currentUserState.copy(
                memberId = user.memberId ?: currentUserState.memberId ?: userStore.memberId,
                clientVisitorId = user.clientVisitorId ?: currentUserState.clientVisitorId ?: settings.trackingVisitorId,
                loginStatus = user.loginStatus ?: currentUserState.loginStatus ?: userStore.userStatus,
                updateEvent = user.updateEvent
            )
        }
        RealtorLog.d(TAG, "Updated user: $newUser")
        return newUser
    }

    override fun updateUser(user: User?) {
        // MutableStateFlow.update retries its lambda if another thread changes the value first.
        // updateUserFields may therefore run, and log, more than once for a single call.
        _currentUser.update { value ->
            updateUserFields(user, value)
        }
    }
}
