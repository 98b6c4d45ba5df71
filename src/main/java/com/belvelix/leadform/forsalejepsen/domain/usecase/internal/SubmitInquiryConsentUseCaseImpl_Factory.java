/*
 * A Dagger factory that builds SubmitInquiryConsentUseCaseImpl from a repository and two mappers.
 * The three providers are stored at construction and each is resolved on every get call, in the
 * order repository, YMAL mapper, consent mapper, before newInstance calls the use case's
 * constructor. create returns a new factory around the supplied providers each time.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase.internal;

import com.belvelix.leadform.forsalejepsen.data.repository.SubmitInquiryConsentInquiryRepository;
import com.belvelix.leadform.forsalejepsen.domain.mapper.ConsentInputDomainToDataMapper;
import com.belvelix.leadform.forsalejepsen.domain.mapper.YMALInputDomainToDataMapperImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitInquiryConsentUseCaseImpl_Factory implements Factory<SubmitInquiryConsentUseCaseImpl> {
  private final Provider<SubmitInquiryConsentInquiryRepository> repositoryProvider;

  /**
   * This provider is typed to the concrete YMALInputDomainToDataMapperImpl, while the consent
   * mapper below is requested through its interface type.
   */
  private final Provider<YMALInputDomainToDataMapperImpl> ymalMapperProvider;

  private final Provider<ConsentInputDomainToDataMapper> consentInputMapperProvider;

  public SubmitInquiryConsentUseCaseImpl_Factory(
      Provider<SubmitInquiryConsentInquiryRepository> repositoryProvider,
      Provider<YMALInputDomainToDataMapperImpl> ymalMapperProvider,
      Provider<ConsentInputDomainToDataMapper> consentInputMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ymalMapperProvider = ymalMapperProvider;
    this.consentInputMapperProvider = consentInputMapperProvider;
  }

  @Override
  public SubmitInquiryConsentUseCaseImpl get() {
    // Each call resolves all three providers and returns a new use case. Whether the repository or
    // the mappers are shared between use cases depends on their own bindings.
    return newInstance(repositoryProvider.get(), ymalMapperProvider.get(), consentInputMapperProvider.get());
  }

  public static SubmitInquiryConsentUseCaseImpl_Factory create(
      Provider<SubmitInquiryConsentInquiryRepository> repositoryProvider,
      Provider<YMALInputDomainToDataMapperImpl> ymalMapperProvider,
      Provider<ConsentInputDomainToDataMapper> consentInputMapperProvider) {
    return new SubmitInquiryConsentUseCaseImpl_Factory(repositoryProvider, ymalMapperProvider, consentInputMapperProvider);
  }

  /**
   * The parameters are passed to the constructor in the same repository, YMAL mapper, consent
   * mapper order that get uses.
   */
  public static SubmitInquiryConsentUseCaseImpl newInstance(
      SubmitInquiryConsentInquiryRepository repository, YMALInputDomainToDataMapperImpl ymalMapper,
      ConsentInputDomainToDataMapper consentInputMapper) {
    return new SubmitInquiryConsentUseCaseImpl(repository, ymalMapper, consentInputMapper);
  }
}
