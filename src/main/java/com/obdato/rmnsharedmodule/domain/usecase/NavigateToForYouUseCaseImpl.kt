/*
 * Wraps one router navigation to the "foryou" URI in a one-shot Flow, emitting the router's
 * Boolean outcome as a success, or any thrown error as a failure.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import android.net.Uri
import com.obdato.functional.agent.domain.usecase.NavigateToForYouUseCase
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class NavigateToForYouUseCaseImpl(private val appRouter: Router): NavigateToForYouUseCase {
    override fun invoke(): Flow<Result<Boolean>> {
        // The flow is cold, so navigation happens only when a collector subscribes, and once more
        // on each new collection.
        return flowOf<Uri>(Uri.parse("foryou")).map { uri: Uri ->
            val result = appRouter.navigate(NavigationRequest(uri))
            Result.success(result)
        }.catch { throwable ->
            emit(Result.failure(throwable))
        }
    }
}
