/*
 * Turns one next-step id and redirect URL into a flow of Result<Boolean>. shouldSkipRedirection
 * decides whether the agent profile is fetched; if it is not, success(true) is emitted directly.
 * When it is fetched, a failed profile result becomes a failure, a missing profile gives
 * success(false), and otherwise the repository's upsertNextStepInteraction flow, keyed by profile
 * id and URL, supplies the result. Exceptions thrown before catch become a failure emission, and
 * that work runs on the IO dispatcher.
 */
package com.obdato.foryou.domain.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.foryou.data.repositories.ForYouRepository
import com.obdato.foryou.domain.model.NextStepProcessingState
import com.obdato.foryou.domain.usecase.HandleNextStepRedirectionUseCase
import com.obdato.foryou.utils.shouldSkipRedirection
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
internal class HandleNextStepRedirectionUseCaseImpl @Inject constructor(
    private val forYouRepository: ForYouRepository,
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : HandleNextStepRedirectionUseCase {

    override fun redirect(nextStepId: String, redirectUrl: String): Flow<Result<Boolean>> =
        flowOf(nextStepId to redirectUrl)
            .map { (id, url) -> NextStepProcessingState(id, url, shouldSkipRedirection(id, url)) }
            .flatMapLatest { state ->
                if (state.shouldHide) {
                    getAgentProfileUseCase.invoke().map { state to it }
                } else {
                    // The success(null) placeholder lets both branches share the pair type, and
                    // the next stage never reads it because shouldHide is false here.
                    flowOf(state to Result.success(null))
                }
            }
            .flatMapLatest { (state, agentResult) ->
                if (!state.shouldHide) return@flatMapLatest flowOf(Result.success(true))
                val exception = agentResult.exceptionOrNull()
                if (exception != null) return@flatMapLatest flowOf(Result.failure(exception))
                val agentProfile = agentResult.getOrNull() ?: return@flatMapLatest flowOf(Result.success(false))
                // If the repository returns null instead of a flow, the result is success(false).
                forYouRepository.upsertNextStepInteraction(agentProfile.id, state.url)
                    ?: flowOf(Result.success(false))
            }
            .catch { emit(Result.failure(it)) }
            .flowOn(ioDispatcher)
}
