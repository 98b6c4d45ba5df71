/*
 * Declares the method that injects dependencies into a BuyRentScrollableGalleryActivity instance.
 */
package com.belvelix.realtor.listingdetailnextgen;

public interface BuyRentScrollableGalleryActivity_GeneratedInjector {
  void injectBuyRentScrollableGalleryActivity(BuyRentScrollableGalleryActivity buyRentScrollableGalleryActivity);
}
