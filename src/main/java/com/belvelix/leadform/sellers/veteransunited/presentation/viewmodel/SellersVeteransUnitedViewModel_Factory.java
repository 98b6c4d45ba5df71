/*
 * Creates SellersVeteransUnitedViewModel objects from a VeteransUnitedCardData supplied by a
 * provider. create stores the provider, and get resolves the card data and passes it to
 * newInstance, which calls the view model constructor. No scope is recorded, so each get call
 * builds a fresh view model.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel;

import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedCardData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellersVeteransUnitedViewModel_Factory implements Factory<SellersVeteransUnitedViewModel> {
  private final Provider<VeteransUnitedCardData> veteransUnitedCardDataProvider;

  private SellersVeteransUnitedViewModel_Factory(
      Provider<VeteransUnitedCardData> veteransUnitedCardDataProvider) {
    this.veteransUnitedCardDataProvider = veteransUnitedCardDataProvider;
  }

  @Override
  public SellersVeteransUnitedViewModel get() {
    // Card data is requested from the provider on each call and is not cached in this factory.
    return newInstance(veteransUnitedCardDataProvider.get());
  }

  public static SellersVeteransUnitedViewModel_Factory create(
      Provider<VeteransUnitedCardData> veteransUnitedCardDataProvider) {
    return new SellersVeteransUnitedViewModel_Factory(veteransUnitedCardDataProvider);
  }

  public static SellersVeteransUnitedViewModel newInstance(
      VeteransUnitedCardData veteransUnitedCardData) {
    return new SellersVeteransUnitedViewModel(veteransUnitedCardData);
  }
}
