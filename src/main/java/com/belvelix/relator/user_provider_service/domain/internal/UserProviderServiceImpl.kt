/*
 * Holds the current user in a state flow that is first filled from the user store and settings,
 * and merges each update into it. A null update resets the user to freshly read stored values, and
 * any other update is merged field by field.
 */
package com.belvelix.relator.user_provider_service.domain.internal

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.relator.user_provider_service.domain.UserProviderService
import com.belvelix.relator.user_provider_service.domain.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class UserProviderServiceImpl(
  private val userStore: IUserStore,
  private val settings: ISettings,
) : UserProviderService {

  private fun createDefaultUser(): User {
    return User(
      memberId = userStore.getMemberId(),
      clientVisitorId = settings.trackingVisitorId,
      loginStatus = userStore.getUserStatus()
    ).also {
      RealtorLog.d(logTag, "Grabbing default user: $it")
    }
  }

  /**
   * This is filled during construction, so the store and settings are read here before any update
   * arrives.
   */
  private val mutableState = MutableStateFlow<User>(createDefaultUser())
  private val state: StateFlow<User> = mutableState

  // Fields missing from the update fall back to the current state, then to the stored values
  private fun mergeUser(user: User?, currentUserState: User ) = user.let { User ->
    when(User) {
      // A null update throws away the whole current state and reads every field from storage
      // again.
      null -> createDefaultUser()
      else -> {
        currentUserState.copy(
          memberId = User.memberId ?: currentUserState.memberId ?: userStore.getMemberId(),
          clientVisitorId = User.clientVisitorId ?: currentUserState.clientVisitorId ?: settings.trackingVisitorId,
          loginStatus = User.loginStatus ?: currentUserState.loginStatus ?: userStore.getUserStatus()
        )
      }
    }
  }.also {
    RealtorLog.d(logTag, "Updated user: $it")
  }

  override fun updateUser(user: User?) {
    // update may run the merge more than once if another caller changes the state at the same
    // moment, so the merge and its log line can repeat.
    mutableState.update {
      mergeUser(user, it)
    }
  }

  companion object {
    private val logTag = UserProviderService::class.java.simpleName
  }
}
