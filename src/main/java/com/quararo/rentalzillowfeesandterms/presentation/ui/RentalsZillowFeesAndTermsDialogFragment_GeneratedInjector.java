/*
 * Declares the one method the generated fragment component implements to inject this
 * fees-and-terms dialog fragment's members.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui;

public interface RentalsZillowFeesAndTermsDialogFragment_GeneratedInjector {
    void injectRentalsZillowFeesAndTermsDialogFragment(RentalsZillowFeesAndTermsDialogFragment rentalsZillowFeesAndTermsDialogFragment);
}
