/*
 * Points three interface keys at AgentStoreRepositoryImpl. That class is @Singleton, so each key
 * returns the same instance, and writes through one are seen by readers of the others.
 */
package com.obdato.functional.agent.di

import com.belvelix.realtor_core.settings.IRmnInviteStore
import com.obdato.functional.agent.data.AgentStore
import com.obdato.functional.agent.data.internal.AgentStoreRepositoryImpl
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The agent store under the names its readers take it by, backed by one singleton.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AgentStoreModule {

    @Binds
    abstract fun bindAgentStoreRepository(impl: AgentStoreRepositoryImpl): AgentStoreRepository

    @Binds
    abstract fun bindAgentStore(impl: AgentStoreRepositoryImpl): AgentStore

    /**
     * Compiles only while the Impl is a subtype of IRmnInviteStore.
     */
    @Binds
    abstract fun bindRmnInviteStore(impl: AgentStoreRepositoryImpl): IRmnInviteStore
}
