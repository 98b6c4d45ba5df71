package com.belvelix.leadform.unified.di

import com.belvelix.leadform.unified.domain.validator.LeadEmailValidator
import com.belvelix.leadform.unified.domain.validator.LeadEmailValidatorImpl
import com.belvelix.leadform.unified.domain.validator.LeadFullNameValidator
import com.belvelix.leadform.unified.domain.validator.LeadFullNameValidatorImpl
import com.belvelix.leadform.unified.domain.validator.LeadMessageValidator
import com.belvelix.leadform.unified.domain.validator.LeadMessageValidatorImpl
import com.belvelix.leadform.unified.domain.validator.LeadPhoneValidator
import com.belvelix.leadform.unified.domain.validator.LeadPhoneValidatorImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Dependency injection module for lead form validators.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LeadFormValidatorModule {

    /**
     * Binds the LeadEmailValidator implementation.
     */
    @Binds
    abstract fun bindLeadEmailValidator(
        impl: LeadEmailValidatorImpl
    ): LeadEmailValidator

    /**
     * Binds the LeadFullNameValidator implementation.
     */
    @Binds
    abstract fun bindLeadFullNameValidator(
        impl: LeadFullNameValidatorImpl
    ): LeadFullNameValidator

    /**
     * Binds the LeadMessageValidator implementation.
     */
    @Binds
    abstract fun bindLeadMessageValidator(
        impl: LeadMessageValidatorImpl
    ): LeadMessageValidator

    /**
     * Binds the LeadPhoneValidator implementation.
     */
    @Binds
    abstract fun bindLeadPhoneValidator(
        impl: LeadPhoneValidatorImpl
    ): LeadPhoneValidator
}
