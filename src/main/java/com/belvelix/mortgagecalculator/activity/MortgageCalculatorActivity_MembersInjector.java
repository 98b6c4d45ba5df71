/*
 * Dagger member injection for the mortgage calculator activity. Its static methods assign the
 * settings object, and a Lazy listing repository resolved on first get(), directly to the
 * activity's fields.
 */
package com.belvelix.mortgagecalculator.activity;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.Lazy;
import dagger.MembersInjector;

public final class MortgageCalculatorActivity_MembersInjector implements MembersInjector<MortgageCalculatorActivity> {
  public static void injectSettings(MortgageCalculatorActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectListingDetailRepository(MortgageCalculatorActivity instance,
      Lazy<ListingDetailRepository> listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }
}
