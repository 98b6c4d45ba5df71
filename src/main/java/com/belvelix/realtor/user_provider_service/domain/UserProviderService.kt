/*
 * Exposes the current user as an observable StateFlow, plus one method for changing it.
 */
package com.belvelix.realtor.user_provider_service.domain

import com.belvelix.realtor.user_provider_service.domain.model.User
import kotlinx.coroutines.flow.StateFlow

interface UserProviderService {

    val currentUser: StateFlow<User>

    fun updateUser(user: User? = null)

}
