/*
 * Fills the single searchIntents field of a SellMyHomeInterstitialFragmentV2 from one Provider,
 * asking it for a value on each injectMembers call.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

import com.belvelix.androidlib.delegation.IFtueSearchIntent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SellMyHomeInterstitialFragmentV2_MembersInjector implements MembersInjector<SellMyHomeInterstitialFragmentV2> {
  private final Provider<IFtueSearchIntent> searchIntentsProvider;

  public SellMyHomeInterstitialFragmentV2_MembersInjector(
      Provider<IFtueSearchIntent> searchIntentsProvider) {
    this.searchIntentsProvider = searchIntentsProvider;
  }

  /**
   * Returns a new injector over the Provider, exactly as the constructor does.
   */
  public static MembersInjector<SellMyHomeInterstitialFragmentV2> create(
      Provider<IFtueSearchIntent> searchIntentsProvider) {
    return new SellMyHomeInterstitialFragmentV2_MembersInjector(searchIntentsProvider);
  }

  @Override
  public void injectMembers(SellMyHomeInterstitialFragmentV2 instance) {
    injectSearchIntents(instance, searchIntentsProvider.get());
  }

  /**
   * Writes SellMyHomeInterstitialFragmentV2.searchIntents directly, so that field cannot be
   * private. The annotation string names the field and must follow any rename.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.fragment.SellMyHomeInterstitialFragmentV2.searchIntents")
  public static void injectSearchIntents(SellMyHomeInterstitialFragmentV2 instance,
      IFtueSearchIntent searchIntents) {
    instance.searchIntents = searchIntents;
  }
}
