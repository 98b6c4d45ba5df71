/*
 * Component-side hook that injects members into a BuyRentScrollableGalleryActivityUplift instance.
 */
package com.belvelix.realtor.listingdetailnextgen;

public interface BuyRentScrollableGalleryActivityUplift_GeneratedInjector {
  void injectBuyRentScrollableGalleryActivityUplift(
      BuyRentScrollableGalleryActivityUplift buyRentScrollableGalleryActivityUplift);
}
