/*
 * Hilt module, installed in ViewModelComponent, that tells Dagger which concrete class to supply
 * for each domain-layer interface of this lead form: use cases, mappers and the consent manager.
 * Each @Binds method only aliases an implementation to its interface, so every implementation must
 * be constructible by Dagger itself, typically through an @Inject constructor along with all of
 * its dependencies. These bindings can be resolved only within the ViewModel component and its
 * children. Declaring a second binding for any of these interfaces in the same component would
 * fail the build as a duplicate binding.
 */
package com.belvelix.leadform.forsalejepsen.domain.di

import com.belvelix.leadform.forsalejepsen.data.mapper.InquiryConsentResultMapper
import com.belvelix.leadform.forsalejepsen.data.mapper.InquiryConsentResultMapperImpl
import com.belvelix.leadform.forsalejepsen.domain.GetConsentingPartiesUseCase
import com.belvelix.leadform.forsalejepsen.domain.GetConsentingPartiesUseCaseImpl
import com.belvelix.leadform.forsalejepsen.domain.mapper.ConsentInputDomainToDataMapper
import com.belvelix.leadform.forsalejepsen.domain.mapper.ConsentInputDomainToDataMapperImpl
import com.belvelix.leadform.forsalejepsen.domain.mapper.JepsenScheduleATourEmailLeadInputMapperImpl
import com.belvelix.leadform.forsalejepsen.domain.mapper.LeadInputDomainToDataMapper
import com.belvelix.leadform.forsalejepsen.domain.mapper.YMALInputDomainToDataMapper
import com.belvelix.leadform.forsalejepsen.domain.mapper.YMALInputDomainToDataMapperImpl
import com.belvelix.leadform.forsalejepsen.domain.usecase.SaveContactedListingUseCase
import com.belvelix.leadform.forsalejepsen.domain.usecase.SaveUserDataUseCase
import com.belvelix.leadform.forsalejepsen.domain.usecase.SendLeadTrackingEventUseCase
import com.belvelix.leadform.forsalejepsen.domain.usecase.SubmitInquiryConsentUseCase
import com.belvelix.leadform.forsalejepsen.domain.usecase.SubmitLeadConsentManager
import com.belvelix.leadform.forsalejepsen.domain.usecase.SubmitLeadConsentManagerImpl
import com.belvelix.leadform.forsalejepsen.domain.usecase.internal.SaveContactedListingUseCaseImpl
import com.belvelix.leadform.forsalejepsen.domain.usecase.internal.SaveUserDataUseCaseImpl
import com.belvelix.leadform.forsalejepsen.domain.usecase.internal.SendLeadTrackingEventEventUseCaseImpl
import com.belvelix.leadform.forsalejepsen.domain.usecase.internal.SubmitInquiryConsentUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface ForSaleJepsenDomainModule {
    /**
     * Supplies SubmitInquiryConsentUseCaseImpl wherever SubmitInquiryConsentUseCase is injected.
     */
    @Binds
    fun bindSubmitLeadConsentUseCase(submitInquiryConsentUseCaseImpl: SubmitInquiryConsentUseCaseImpl): SubmitInquiryConsentUseCase

    /**
     * Supplies SaveUserDataUseCaseImpl for SaveUserDataUseCase.
     */
    @Binds
    fun bindSaveUserDataUseCase(saveUserDataUseCaseImpl: SaveUserDataUseCaseImpl): SaveUserDataUseCase

    /**
     * GetConsentingPartiesUseCaseImpl also needs the IoDispatcher-qualified CoroutineDispatcher,
     * and the graph must provide one for this binding to resolve.
     */
    @Binds
    fun bindGetConsentingPartiesUseCase(getConsentingPartiesUseCaseImpl: GetConsentingPartiesUseCaseImpl): GetConsentingPartiesUseCase

    /**
     * Supplies SaveContactedListingUseCaseImpl for SaveContactedListingUseCase.
     */
    @Binds
    fun bindSaveContactedListingUseCase(saveContactedListingUseCase: SaveContactedListingUseCaseImpl): SaveContactedListingUseCase

    /**
     * Supplies SendLeadTrackingEventEventUseCaseImpl for SendLeadTrackingEventUseCase.
     */
    @Binds
    fun bindSendLeadEventUseCase(sendLeadTrackingEventEventUseCase: SendLeadTrackingEventEventUseCaseImpl): SendLeadTrackingEventUseCase

    /**
     * Any injection of LeadInputDomainToDataMapper in this component gets the schedule-a-tour
     * mapper; JepsenCobrokeEmailLeadInputMapperImpl implements the same interface but is not bound
     * here.
     */
    @Binds
    fun bindJepsenScheduleATourEmailLeadInputMapper(mapper: JepsenScheduleATourEmailLeadInputMapperImpl): LeadInputDomainToDataMapper

    /**
     * Supplies YMALInputDomainToDataMapperImpl for YMALInputDomainToDataMapper.
     */
    @Binds
    fun bindYMALInputMapper(mapper: YMALInputDomainToDataMapperImpl): YMALInputDomainToDataMapper

    /**
     * The consent result mapper lives in the data package but is bound from this domain module.
     */
    @Binds
    fun bindInquiryConsentMapper(mapper: InquiryConsentResultMapperImpl): InquiryConsentResultMapper

    /**
     * Supplies SubmitLeadConsentManagerImpl for SubmitLeadConsentManager.
     */
    @Binds
    fun bindSubmitLeadManager(manager: SubmitLeadConsentManagerImpl): SubmitLeadConsentManager

    @Binds
    fun bindConsentInputDomainToDataMapper(consentInputDomainToDataMapperImpl: ConsentInputDomainToDataMapperImpl): ConsentInputDomainToDataMapper
}
