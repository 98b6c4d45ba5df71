/*
 * Supplies the Singleton-scoped GenericAdViewHelpers, built from a Context, the
 * GenericExtrasBundleHelper and a coroutine dispatcher.
 */
package com.obdato.functional.ads.core.di;

import android.content.Context;

import com.obdato.functional.ads.domain.helpers.GenericAdViewHelpers;
import com.obdato.functional.ads.domain.helpers.GenericExtrasBundleHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Two qualifiers are recorded, ApplicationContext for the Context and MainDispatcher for the
 * dispatcher, so the helpers receive the dispatcher bound under MainDispatcher rather than an
 * unqualified one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.belvelix.realtor_core.di.MainDispatcher"
})
@DaggerGenerated
public abstract class GenericAdsModule_ProvideGenericAdViewHelpersFactory implements Factory<GenericAdViewHelpers> {
  public static GenericAdViewHelpers provideGenericAdViewHelpers(Context ctx,
      GenericExtrasBundleHelper extrasBundleHelper, CoroutineDispatcher mainDispatcher) {
    // The extras helper carries no qualifier, so the unqualified GenericExtrasBundleHelper binding
    // satisfies it. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(GenericAdsModule.INSTANCE.createGenericAdViewHelpers(ctx, extrasBundleHelper, mainDispatcher));
  }
}
