/*
 * Dagger member injection for the uplift mortgage calculator activity. Each static method writes
 * one dependency straight into the activity's field: the settings object, or a Lazy listing
 * repository that Dagger resolves only on its first get().
 */
package com.belvelix.mortgagecalculator.activity;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.Lazy;
import dagger.MembersInjector;

public final class MortgageCalculatorActivityUplift_MembersInjector implements MembersInjector<MortgageCalculatorActivityUplift> {
  public static void injectSettings(MortgageCalculatorActivityUplift instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectListingDetailRepository(MortgageCalculatorActivityUplift instance,
      Lazy<ListingDetailRepository> listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }
}
