/*
 * Dagger factory that makes an InquiryConsentResultMapperImpl from a single Context. get() reads
 * the stored provider and passes its value to newInstance, which calls the constructor, so each
 * get() yields a new instance.
 */
package com.belvelix.leadform.forsalejepsen.data.mapper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InquiryConsentResultMapperImpl_Factory implements Factory<InquiryConsentResultMapperImpl> {
  private final Provider<Context> contextProvider;

  public InquiryConsentResultMapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InquiryConsentResultMapperImpl get() {
    // The context is fetched from the provider on each call and is never cached in the factory.
    return newInstance(contextProvider.get());
  }

  public static InquiryConsentResultMapperImpl_Factory create(
      Provider<Context> contextProvider) {
    return new InquiryConsentResultMapperImpl_Factory(contextProvider);
  }

  public static InquiryConsentResultMapperImpl newInstance(Context context) {
    return new InquiryConsentResultMapperImpl(context);
  }
}
