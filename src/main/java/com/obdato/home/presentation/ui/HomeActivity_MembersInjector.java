/*
 * Assigns each HomeActivity dependency directly to its field, with one static method per field.
 * Because of that, the fields must be accessible from this package, meaning not private. Each
 * method only stores the reference it is given, with no null check, so calling it again simply
 * overwrites the field. The six setters touch different fields, so their order doesn't matter.
 */
package com.obdato.home.presentation.ui;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher;
import com.belvelix.realtor.functional.navigation.model.SharedHubDestinationHolder;
import com.belvelix.realtor.functional.navigation.model.SharedRmnMyListingsDestinationHolder;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Stores the event repository exactly as passed, null included.
   */
  public static void injectEventRepository(HomeActivity instance, IEventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  public static void injectGetLdpWebViewUseCase(HomeActivity instance,
      GetLdpWebViewUseCase ldpWebViewUseCase) {
    // Writes the ldpWebViewUseCase field even though the method is named after
    // GetLdpWebViewUseCase.
    instance.ldpWebViewUseCase = ldpWebViewUseCase;
  }

  public static void injectMortgageCalculatorLauncher(HomeActivity instance,
      MortgageCalculatorLauncher mortgageCalculatorLauncher) {
    instance.mortgageCalculatorLauncher = mortgageCalculatorLauncher;
  }

  public static void injectSettings(HomeActivity instance, ISettings settings) {
    // The settings and the two destination holders below are set the same way. The
    // SharedHubDestinationHolder type is also injected into HubFragment through its own setter.
    instance.settings = settings;
  }

  public static void injectSharedHubDestinationHolder(HomeActivity instance,
      SharedHubDestinationHolder sharedHubDestinationHolder) {
    instance.sharedHubDestinationHolder = sharedHubDestinationHolder;
  }

  public static void injectSharedRmnMyListingsDestinationHolder(HomeActivity instance,
      SharedRmnMyListingsDestinationHolder sharedRmnMyListingsDestinationHolder) {
    instance.sharedRmnMyListingsDestinationHolder = sharedRmnMyListingsDestinationHolder;
  }
}
