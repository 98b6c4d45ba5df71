package com.belvelix.realtor.main.di

import com.belvelix.androidlib.repository.IPropertyNotesRepository
import com.belvelix.ldplib.card.floorplans.FloorPlansRepository
import com.belvelix.ldplib.card.floorplans.IFloorPlansRepository
import com.belvelix.ldplib.search.ILdpSearchRepository
import com.belvelix.ldplib.search.LdpSearchRepository
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor.search.repository.ISearchRepository
import com.belvelix.realtor.search.repository.SearchRepository
import com.belvelix.repositories.account.IIdentityGraphRepository
import com.belvelix.repositories.account.IPasswordResetRepository
import com.belvelix.repositories.account.IUserAccountRepository
import com.belvelix.repositories.account.IdentityGraphRepositoryImpl
import com.belvelix.repositories.account.PasswordResetRepository
import com.belvelix.repositories.account.UserAccountRepository
import com.belvelix.repositories.cobuyer.CoBuyerRepository
import com.belvelix.repositories.cobuyer.ICoBuyerRepository
import dagger.Binds
import dagger.Module

/**
 * Each abstract method pairs the implementation type taken as its parameter with the interface
 * type it returns. There are no bodies, so nothing here constructs a repository. Callers depend on
 * the interface, and the implementation can be swapped by changing one binding.
 */
@Module
abstract class RepositoryModule {

    /**
     * Bind LdpSearchRepository implementation to ILdpSearchRepository interface.
     * Inject ILdpSearchRepository to access this repository.
     */
    @Binds
    abstract fun bindLdpSearchRepository(
        impl: LdpSearchRepository,
    ): ILdpSearchRepository

    /**
     * Bind FloorPlansRepository to IFloorPlansRepository interface.
     * Follows the same pattern as LdpSearchRepository.
     * Inject IFloorPlansRepository to access this repository.
     */
    @Binds
    abstract fun bindFloorPlanRepository(
        impl: FloorPlansRepository,
    ): IFloorPlansRepository

    /**
     * Bind PasswordResetRepository implementation to IPasswordResetRepository interface.
     * Inject IPasswordResetRepository to access this repository.
     */
    @Binds
    abstract fun bindPasswordResetRepository(
        impl: PasswordResetRepository,
    ): IPasswordResetRepository

    /**
     * Bind IdentityGraphRepositoryImpl to IIdentityGraphRepository interface.
     * Follows the same pattern as LdpSearchRepository.
     * Inject IIdentityGraphRepository to access this repository.
     */
    @Binds
    abstract fun bindIdentityGraphRepository(
        impl: IdentityGraphRepositoryImpl,
    ): IIdentityGraphRepository

    /**
     * Bind CoBuyerRepository implementation to ICoBuyerRepository interface.
     * Follows the same pattern as LdpSearchRepository.
     * Inject ICoBuyerRepository to access this repository.
     */
    @Binds
    abstract fun bindCoBuyerRepository(
        impl: CoBuyerRepository,
    ): ICoBuyerRepository

    /**
     * Bind UserAccountRepository to IUserAccountRepository, following the same pattern as
     * LdpSearchRepository. Inject IUserAccountRepository to access this repository.
     */
    @Binds
    abstract fun bindUserAccountRepository(
        impl: UserAccountRepository,
    ): IUserAccountRepository

    /**
     * Bind PropertyNotesRepository implementation to IPropertyNotesRepository interface.
     * Follows the same pattern as CoBuyerRepository.
     * Inject IPropertyNotesRepository to access this repository.
     */
    @Binds
    abstract fun bindPropertyNotesRepository(
        impl: PropertyNotesRepository,
    ): IPropertyNotesRepository

    /**
     * Bind SearchRepository implementation to ISearchRepository interface.
     * Follows the same pattern as LdpSearchRepository.
     * Inject ISearchRepository to access this repository.
     */
    @Binds
    abstract fun bindSearchRepository(
        impl: SearchRepository,
    ): ISearchRepository
}
