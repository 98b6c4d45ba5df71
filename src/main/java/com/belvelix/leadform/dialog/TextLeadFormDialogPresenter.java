/*
 * Submits a text lead for one listing and reports the result to an attached dialog view.
 * submitTextLead sends an analytics event, builds a LeadEvent from the listing view model, user
 * store, settings and the caller's phone and message, and hands it to LeadManager. The request
 * runs on the io scheduler and its result comes back on the main thread. Success first records
 * tracking, then tells the view; failure logs and passes the error message to the view. Call
 * onAttach before submitting, and onDetach to cancel the pending request and release the view.
 */
package com.belvelix.leadform.dialog;

import android.content.Context;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.leadform.util.LeadEventHelper;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.domain.LeadEvent;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.responses.LeadSubmissionResponse;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.network.moveanalytictracking.LinkName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TextLeadFormDialogPresenter<V extends TextLeadFormDialogContract.View> implements TextLeadFormDialogContract.Presenter<V> {

    private static final String TAG = "TextLeadFormDialogPresenter";
    private final LeadManager mLeadManager;
    /**
     * Set once in the constructor, so every lead this presenter submits and tracks is for this one
     * listing.
     */
    private final LeadSubmissionViewModel mListingDetail;
    private final ISmarterLeadUserHistory mSmarterLeadUserHistory;
    private final IUserStore mUserStore;
    private final ISettings mSettings;
    /**
     * Null before onAttach and after onDetach. The result callbacks use it without a check, which
     * holds only because onDetach unsubscribes first.
     */
    private V view;
    /**
     * Holds only the latest submission. Each call to submitTextLead replaces this reference, and
     * onDetach unsubscribes whatever it holds then.
     */
    private Subscription mSubmitSubscription;

    public TextLeadFormDialogPresenter(final LeadManager leadManager,
                                       final ISmarterLeadUserHistory smarterLeadUserHistory,
                                       final LeadSubmissionViewModel listingDetail,
                                       final IUserStore userStore,
                                       final ISettings settings) {
        mLeadManager = leadManager;
        mSmarterLeadUserHistory = smarterLeadUserHistory;
        mListingDetail = listingDetail;
        mUserStore = userStore;
        mSettings = settings;
    }

    private void onSubmitSuccess(final LeadEvent leadEvent, final LeadSubmissionResponse leadSubmissionResponse) {
        // Overwrites origin_id just before tracking, so the tracked event always carries the
        // text-me link name, whatever the LeadEvent constructor put there.
        leadEvent.payload.origin_id = LinkName.LDP_TEXT_LEAD_FORM_TEXT_ME.getLinkName();
        // The new-plan flag is true when either isNewPlan or isNewPlanSpecHome is true.
        // submitTextLead uses the same test to pick the page name.
        mLeadManager.trackLeadSubmission(mListingDetail, leadEvent, null, leadSubmissionResponse.getTrackingParams(), mListingDetail.isNewPlan() || mListingDetail.isNewPlanSpecHome());
        view.onTextLeadSubmitSuccess();
    }

    private void onSubmitFailure(final Throwable throwable) {
        RealtorLog.e(TAG, throwable.getMessage());
        view.onTextLeadSubmitFailure(throwable.getMessage());
    }

    @Override
    public LeadEvent.LeadPayloadClientData getLeadPayloadClientData(final Context context) {
        // Delegates to LeadEventHelper, using the injected user store and settings, so client data
        // is read fresh on each submission.
        return LeadEventHelper.getLeadPayLoadClientData(context, mUserStore, mSettings);
    }

    @Override
    public AnalyticEventBuilder getSubmitTextLeadAnalyticEventBuilder() {
        // A new builder is made on each call. Site section comes from the listing's property
        // status, and action and link type are fixed for the text-me button.
        return new AnalyticEventBuilder()
                .setAction(Action.TEXT_LEAD_FORM_TEXT_ME)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(mListingDetail.getPropertyStatus()))
                .setLinkType("text-lead-form:text-me");
    }

    @Override
    public void onAttach(final V view) {
        this.view = view;
    }

    /**
     * Cancels any lead request still in flight and releases the view. Call when the dialog is dismissed.
     */
    public void onDetach() {
        if (mSubmitSubscription != null) {
            mSubmitSubscription.unsubscribe();
            mSubmitSubscription = null;
        }
        this.view = null;
    }

    @Override
    public void submitTextLead(final Context context, final String fromPhone, final PageName pageName, final String userMessage, final LexParams lexParams, final AeParams aeParams) {
        // The analytics event is sent before the request starts, so it is recorded even when the
        // submission later fails.
        getSubmitTextLeadAnalyticEventBuilder().send();
        final LeadEvent.LeadPayloadClientData payloadClientData = getLeadPayloadClientData(context);
        final LeadEvent leadEvent = new LeadEvent(
                mListingDetail,
                null,
                LeadEvent.LeadCategory.TEXT_LEAD,
                payloadClientData,
                LeadEventHelper.getListingTypeFromListingDetail(mListingDetail),
                LeadEventHelper.getListingPageName(mListingDetail.isNewPlan() || mListingDetail.isNewPlanSpecHome(), pageName),
                mUserStore.getMemberId(),
                mSmarterLeadUserHistory,
                userMessage,
                lexParams,
                aeParams);
        // Both fields are changed after construction, so they replace whatever the LeadEvent
        // constructor set: the caller's phone, and a null page section.
        leadEvent.payload.lead_data.from_phone = fromPhone;
        leadEvent.payload.lead_data.page_section = null;
        // subscribeOn keeps the network work off the main thread, and observeOn sends both
        // callbacks to the main thread so they can touch the view. The lambda keeps the same
        // leadEvent, so success tracking uses exactly the event that was submitted.
        mSubmitSubscription = mLeadManager.submitLead(leadEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(leadSubmissionResponse -> onSubmitSuccess(leadEvent, leadSubmissionResponse), throwable -> onSubmitFailure(throwable));
    }

}
