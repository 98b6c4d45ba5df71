/*
 * Supplies the presenter for the uplift variant of the text lead form dialog. It builds the same
 * TextLeadFormDialogPresenter type as the plain dialog's module; the only difference is which
 * fragment type the view model is read from.
 */
package com.belvelix.leadform.dialog.injection;

import com.belvelix.leadform.dialog.TextLeadFormDialogContract;
import com.belvelix.leadform.dialog.TextLeadFormDialogFragmentUplift;
import com.belvelix.leadform.dialog.TextLeadFormDialogPresenter;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Module;
import dagger.Provides;

@Module
public class TextLeadFormDialogFragmentUpliftDiModule {

    @Provides
    TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View> providePresenter(
            LeadManager leadManager,
            ISmarterLeadUserHistory smarterLeadUserHistory,
            LeadSubmissionViewModel leadSubmissionViewModel,
            IUserStore userStore,
            ISettings settings) {
        // Unscoped, so a fresh presenter is made for each request, tied to the view model taken
        // from the uplift fragment.
        return new TextLeadFormDialogPresenter<>(
                leadManager,
                smarterLeadUserHistory,
                leadSubmissionViewModel,
                userStore,
                settings
        );
    }

    @Provides
    LeadSubmissionViewModel provideListingDetailUplift(TextLeadFormDialogFragmentUplift textLeadFormDialogFragmentUplift) {
        // Called during injection, so getLeadSubmissionViewModel must already return a non-null
        // model at that point, or the factory's check throws.
        return textLeadFormDialogFragmentUplift.getLeadSubmissionViewModel();
    }

}
