/*
 * Static helpers that write two analytics use cases, one for email clicks and one for subpage
 * modal impressions, straight into the fees-and-terms dialog fragment's fields. Each helper sets
 * one field and returns nothing.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui;

import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsEmailClickAnalyticsUseCase;
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsSubpageModalImpressionAnalyticUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class RentalsZillowFeesAndTermsDialogFragment_MembersInjector implements MembersInjector<RentalsZillowFeesAndTermsDialogFragment> {
    /**
     * Plain field assignment with no null check; calling it again overwrites the earlier use case.
     */
    public static void injectEmailClickAnalyticsUseCase(RentalsZillowFeesAndTermsDialogFragment instance, SendRentalFeesTermsEmailClickAnalyticsUseCase emailClickAnalyticsUseCase) {
        instance.emailClickAnalyticsUseCase = emailClickAnalyticsUseCase;
    }

    /**
     * Same pattern as the email-click helper, for the modal-impression use case field.
     */
    public static void injectSubpageModalImpressionAnalyticUseCase(RentalsZillowFeesAndTermsDialogFragment instance, SendRentalFeesTermsSubpageModalImpressionAnalyticUseCase subpageModalImpressionAnalyticUseCase) {
        instance.subpageModalImpressionAnalyticUseCase = subpageModalImpressionAnalyticUseCase;
    }
}
