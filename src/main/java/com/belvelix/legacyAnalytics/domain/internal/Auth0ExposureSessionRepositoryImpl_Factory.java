package com.belvelix.legacyAnalytics.domain.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Auth0ExposureSessionRepositoryImpl_Factory implements Factory<Auth0ExposureSessionRepositoryImpl> {
  @Override
  public Auth0ExposureSessionRepositoryImpl get() {
    return newInstance();
  }

  public static Auth0ExposureSessionRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Auth0ExposureSessionRepositoryImpl newInstance() {
    return new Auth0ExposureSessionRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final Auth0ExposureSessionRepositoryImpl_Factory INSTANCE = new Auth0ExposureSessionRepositoryImpl_Factory();
  }
}
