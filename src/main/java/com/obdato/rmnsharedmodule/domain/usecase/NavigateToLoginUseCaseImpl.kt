/*
 * Resolves the Intent for the "registration" route and returns it as a one-item Flow of Result.
 * Any exception during resolution, or an empty target, is delivered as a failed Result.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import android.content.Intent
import android.net.Uri
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor.functional.navigation.findIntentTarget
import com.belvelix.realtor.functional.navigation.models.registrationparams.RegistrationNavigationParameters
import com.obdato.functional.agent.domain.usecase.NavigateToLoginUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

class NavigateToLoginUseCaseImpl @Inject constructor(
    private val appRouter: Router
) : NavigateToLoginUseCase {

    /**
     * showLoginScreen is passed unchanged into the registration params, which lets the caller
     * choose between the login and registration entry.
     */
    override fun invoke(showLoginScreen: Boolean): Flow<Result<Intent>> {
        val result = runCatching {
            val targets = appRouter.findIntentTarget(
                NavigationRequest(
                    route = Uri.parse("registration"),
                    params = RegistrationNavigationParameters(
                        showLoginScreen = showLoginScreen
                    )
                )
            )

            // A missing target or Intent becomes an IllegalStateException, which runCatching
            // stores as Result.failure instead of throwing.
            targets?.intent ?: throw IllegalStateException("No intent found for login")
        }
        return flowOf(result).catch { exception ->
            emit(Result.failure(exception))
        }
    }
}
