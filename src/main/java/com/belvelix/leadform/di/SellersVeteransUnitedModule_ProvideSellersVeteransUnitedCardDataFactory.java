/*
 * Supplies VeteransUnitedCardData for injection. get pulls a Context from its provider and passes
 * it to SellersVeteransUnitedModule's provide method, with a non-null check on the result. The
 * annotations record a singleton scope and an application-context qualifier for this binding.
 */
package com.belvelix.leadform.di;

import android.content.Context;

import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedCardData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SellersVeteransUnitedModule_ProvideSellersVeteransUnitedCardDataFactory implements Factory<VeteransUnitedCardData> {
  private final Provider<Context> contextProvider;

  private SellersVeteransUnitedModule_ProvideSellersVeteransUnitedCardDataFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VeteransUnitedCardData get() {
    // This method caches nothing; each call reads the context provider and invokes the module
    // again.
    return provideSellersVeteransUnitedCardData(contextProvider.get());
  }

  public static SellersVeteransUnitedModule_ProvideSellersVeteransUnitedCardDataFactory create(
      Provider<Context> contextProvider) {
    return new SellersVeteransUnitedModule_ProvideSellersVeteransUnitedCardDataFactory(contextProvider);
  }

  public static VeteransUnitedCardData provideSellersVeteransUnitedCardData(Context context) {
    // checkNotNullFromProvides throws if the module's provide method returns null, so a null value
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(SellersVeteransUnitedModule.INSTANCE.provideSellersVeteransUnitedCardData(context));
  }
}
