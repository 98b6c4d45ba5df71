/*
 * Dagger factory for TransformGooglePlaceUseCaseImpl. Each get() pulls a GooglePlaceMapper from
 * its provider and passes it to newInstance, which calls the constructor, so every call returns a
 * new use case object. The factory itself is obtained only through create.
 */
package com.belvelix.searcheditor.domain.internal;

import com.belvelix.searcheditor.mapper.GooglePlaceMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TransformGooglePlaceUseCaseImpl_Factory implements Factory<TransformGooglePlaceUseCaseImpl> {
    private final Provider<GooglePlaceMapper> googlePlaceMapperProvider;

    private TransformGooglePlaceUseCaseImpl_Factory(
            Provider<GooglePlaceMapper> googlePlaceMapperProvider) {
        this.googlePlaceMapperProvider = googlePlaceMapperProvider;
    }

    @Override
    public TransformGooglePlaceUseCaseImpl get() {
        // The mapper is fetched on each call rather than captured when the factory is created.
        return newInstance(googlePlaceMapperProvider.get());
    }

    public static TransformGooglePlaceUseCaseImpl_Factory create(
            Provider<GooglePlaceMapper> googlePlaceMapperProvider) {
        return new TransformGooglePlaceUseCaseImpl_Factory(googlePlaceMapperProvider);
    }

    public static TransformGooglePlaceUseCaseImpl newInstance(GooglePlaceMapper googlePlaceMapper) {
        return new TransformGooglePlaceUseCaseImpl(googlePlaceMapper);
    }
}
