/*
 * Creates a guest account only when the stored user is neither guest nor active and has no member
 * id, emitting one Result per collection.
 */
package com.belvelix.realtor.splash.domain.usecase

import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CreateGuestAccountUseCaseImpl @Inject constructor(
    private val userStore: IUserStore,
    private val userManagement: IUserManagement
) : CreateGuestAccountUseCase {

    override fun invoke(): Flow<Result<Boolean>> = flow {
        // Both checks must pass; a null or blank memberId alone does not trigger creation.
        if (!userStore.isGuestOrActiveUser && userStore.memberId.isNullOrBlank()) {
            // If this call or the checks throw, the catch below emits Result.failure instead, so
            // the flow completes with a value rather than an exception.
            userManagement.createGuestAccount(false, UpdateEvent.FirstTimeGuestUser)
            emit(Result.success(true))
        } else {
            emit(Result.success(false))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }
}
