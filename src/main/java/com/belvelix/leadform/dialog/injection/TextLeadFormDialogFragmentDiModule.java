/*
 * Supplies the presenter for the plain text lead form dialog. The presenter is built from four
 * services that this module does not provide, plus the lead submission view model that the dialog
 * fragment itself holds.
 */
package com.belvelix.leadform.dialog.injection;

import com.belvelix.leadform.dialog.TextLeadFormDialogContract;
import com.belvelix.leadform.dialog.TextLeadFormDialogFragment;
import com.belvelix.leadform.dialog.TextLeadFormDialogPresenter;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Module;
import dagger.Provides;

@Module
public class TextLeadFormDialogFragmentDiModule {

    @Provides
    TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View> providePresenter(
            LeadManager leadManager,
            ISmarterLeadUserHistory smarterLeadUserHistory,
            LeadSubmissionViewModel leadSubmissionViewModel,
            IUserStore userStore,
            ISettings settings) {
        // The method has no scope annotation, so each request yields a new presenter, with
        // arguments passed in the constructor's order.
        return new TextLeadFormDialogPresenter<>(
                leadManager,
                smarterLeadUserHistory,
                leadSubmissionViewModel,
                userStore,
                settings
        );
    }

    @Provides
    LeadSubmissionViewModel provideListingDetail(TextLeadFormDialogFragment textLeadFormDialogFragment) {
        // Reads the view model from the fragment at injection time, so the fragment must already
        // hold it then; a null result fails the factory's non-null check.
        return textLeadFormDialogFragment.getLeadSubmissionViewModel();
    }

}
