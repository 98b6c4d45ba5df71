/*
 * Hands Hilt the key string that registers FeedbackViewModel in its view model key set.
 */
package com.belvelix.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
        "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provideFeedbackViewModelKey();
    }

    public static String provideFeedbackViewModelKey() {
        // Wraps KeyModule.provide() in checkNotNullFromProvides, so a null key fails at once and
        // never reaches the caller.
        return Preconditions.checkNotNullFromProvides(FeedbackViewModel_HiltModules.KeyModule.provide());
    }
}
