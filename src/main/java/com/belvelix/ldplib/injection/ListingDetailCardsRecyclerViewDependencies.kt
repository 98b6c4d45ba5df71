/*
 * Gathers sixteen collaborators into one immutable data class value, so they can be handed around
 * as a single object. Five are dagger Lazy holders with a star type, so get() yields Any? and a
 * caller has to cast before use. The first eight parameters are nullable and the last eight are
 * required.
 */
package com.belvelix.ldplib.injection

import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.leadform.forsalejepsen.domain.usecase.SubmitLeadConsentManager
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher
import com.belvelix.mortgagecalculator.MortgageCalculatorSettings
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.Lazy

/**
 * eventRepository is private, so it cannot be read from outside, yet it still takes part in the
 * generated equals, hashCode, toString and copy.
 */
data class ListingDetailCardsRecyclerViewDependencies(
    val listingDetailRepository: Lazy<*>?,
    val iconFactory: Lazy<*>?,
    val leadUserHistory: Lazy<*>?,
    val savedListingAdapter: Lazy<*>?,
    val postConnectionRepository: IPostConnectionRepository?,
    private val eventRepository: IEventRepository?,
    val userStore: IUserStore?,
    val settings: ISettings?,
    val mortgageCalculatorSettings: MortgageCalculatorSettings,
    val experimentationRemoteConfig: ILegacyExperimentationRemoteConfig,
    val authenticationSettings: AuthenticationSettings,
    val mortgageCalculatorLauncher: MortgageCalculatorLauncher,
    val dpaUseCase: Lazy<*>,
    val rdcTrackerManager: RDCTrackerManager,
    val submitLeadConsentManager: SubmitLeadConsentManager,
    val tcpaCheckboxMapper: LeadFormTcpaCheckboxMapper,
)
