/*
 * Implements GetForYouFeedUseCase, the top of the For You feed use cases. It is injected with the
 * settings store, the user store, the agent-profile, RMNExperience and recent-search use cases,
 * and ForYouFeedMapper. It also takes GetFeedUseCase and CreateForYouSectionsUseCase, whose
 * implementations in turn hold the repository and the UI mapper.
 */
package com.obdato.foryou.domain.internal

import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.foryou.domain.mapper.ForYouFeedMapper
import com.obdato.foryou.domain.usecase.CreateForYouSectionsUseCase
import com.obdato.foryou.domain.usecase.GetFeedUseCase
import com.obdato.foryou.domain.usecase.GetForYouFeedUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.search_business.recent_searches.domain.GetRecentSearchesUseCase
import javax.inject.Inject

internal class GetForYouFeedUseCaseImpl @Inject constructor(
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val recentSearchUseCase: GetRecentSearchesUseCase,
    private val getFeedUseCase: GetFeedUseCase,
    private val createForYouSectionsUseCase: CreateForYouSectionsUseCase,
    private val forYouFeedMapper: ForYouFeedMapper
) : GetForYouFeedUseCase {
}
