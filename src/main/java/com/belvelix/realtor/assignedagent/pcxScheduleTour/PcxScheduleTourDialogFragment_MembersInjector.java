/*
 * Copies two repository dependencies into a PcxScheduleTourDialogFragment's fields. create stores
 * one provider per dependency. injectMembers asks each provider for an instance at injection time
 * and assigns it through the static helpers, listing detail first and post connection second. The
 * static helpers can also be called directly to set a single field.
 */
package com.belvelix.realtor.assignedagent.pcxScheduleTour;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.ldplib.ListingDetailRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PcxScheduleTourDialogFragment_MembersInjector implements MembersInjector<PcxScheduleTourDialogFragment> {
  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<IPostConnectionRepository> postConnectionRepositoryProvider;

  private PcxScheduleTourDialogFragment_MembersInjector(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider) {
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.postConnectionRepositoryProvider = postConnectionRepositoryProvider;
  }

  public static MembersInjector<PcxScheduleTourDialogFragment> create(
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<IPostConnectionRepository> postConnectionRepositoryProvider) {
    return new PcxScheduleTourDialogFragment_MembersInjector(listingDetailRepositoryProvider, postConnectionRepositoryProvider);
  }

  @Override
  public void injectMembers(PcxScheduleTourDialogFragment instance) {
    // Providers are queried on every call, so each injection receives whatever instance the
    // provider's binding yields at that moment.
    injectListingDetailRepository(instance, listingDetailRepositoryProvider.get());
    injectPostConnectionRepository(instance, postConnectionRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this helper writes.
   */
  @InjectedFieldSignature("com.belvelix.realtor.assignedagent.pcxScheduleTour.PcxScheduleTourDialogFragment.listingDetailRepository")
  public static void injectListingDetailRepository(PcxScheduleTourDialogFragment instance,
      ListingDetailRepository listingDetailRepository) {
    // Direct field assignment, so the target field must not be private and must be reachable from
    // this package.
    instance.listingDetailRepository = listingDetailRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.assignedagent.pcxScheduleTour.PcxScheduleTourDialogFragment.postConnectionRepository")
  public static void injectPostConnectionRepository(PcxScheduleTourDialogFragment instance,
      IPostConnectionRepository postConnectionRepository) {
    // Same pattern as the listing detail helper, for the post connection repository field.
    instance.postConnectionRepository = postConnectionRepository;
  }
}
