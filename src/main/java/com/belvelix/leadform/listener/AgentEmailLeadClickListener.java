/*
 * Handles taps on a lead form card's submit button for email-style leads. It builds a lead event
 * from the card, saves the entered details to the user store, sends the lead through the card's
 * LeadManager on an IO thread, and reports request, success or failure to the card's agent email
 * callback on the main thread. Only the latest submission stays subscribed, and detaching from the
 * window cancels it. setUserStore must be called before the first click.
 */
package com.belvelix.leadform.listener;

import android.view.View;

import com.belvelix.ldplib.cardViewModels.LeadFormCardViewModel;
import com.belvelix.leadform.AgentEmailLeadSubmission;
import com.belvelix.leadform.R;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;
import com.belvelix.realtor_core.javalib.model.domain.LeadAdvertiserViewModel;
import com.belvelix.realtor_core.javalib.model.domain.LeadEvent;
import com.belvelix.realtor_core.javalib.model.responses.LeadSubmissionResponse;
import com.belvelix.realtor_core.settings.IUserStore;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentEmailLeadClickListener implements View.OnClickListener {

    private final LeadFormCard mLeadFormCard;
    /**
     * Read once from resources at construction. Together with the model's CoStar flag, it decides
     * both the validation guard and the lead category.
     */
    private final boolean mIsCostarBrandingEnabled;

    private IUserStore mUserStore;
    private AgentEmailLeadSubmission mAgentEmailLeadSubmissionCallback;

    /**
     * Holds only the most recent submission. It is replaced on each click and unsubscribed before
     * replacement or on detach.
     */
    private Subscription mLeadSubmissionSubscription;

    public AgentEmailLeadClickListener(LeadFormCard leadFormCard) {
        mLeadFormCard = leadFormCard;
        mIsCostarBrandingEnabled = leadFormCard.getResources().getBoolean(R.bool.costar_enabled);
    }

    /**
     * Runs on the main thread for each server response, and tracking comes first for both
     * outcomes. The last argument is true for new plans and new-plan spec homes, which lets
     * LeadManager fall back to the plan id for mprId. On success, the card records the submission
     * and the contacted property index before onSuccess.
     */
    private void handleSubmissionResponse(LeadManager leadManager, LeadFormCardViewModel model,
                                          LeadEvent leadEvent, LeadSubmissionResponse leadSubmissionResponse) {

        leadManager.trackLeadSubmission(model.getLeadSubmissionViewModel(), leadEvent,
            null, leadSubmissionResponse.getTrackingParams(),
            model.isNewPlan() || model.isNewPlanSpecHome());

        if (leadSubmissionResponse.hasErrors()) {
            mAgentEmailLeadSubmissionCallback.onFailure(leadSubmissionResponse.getUIErrorMessageTitle(),
                leadSubmissionResponse.getUIErrorMessageDescription());

        } else {
            mLeadFormCard.getLeadFormCallback().onLeadSubmit();
            mLeadFormCard.getLeadFormCallback().saveContactedListing(model.getPropertyIndex());

            mAgentEmailLeadSubmissionCallback.onSuccess(leadSubmissionResponse);
        }
    }

    /**
     * Stream or network errors are not tracked, and the throwable is not passed on. The callback
     * gets onFailure with a null title and description.
     */
    private void handleSubmissionError(Throwable throwable) {
        mAgentEmailLeadSubmissionCallback.onFailure(null, null);
    }

    @Override
    public void onClick(View v) {
        LeadFormCardViewModel leadFormCardViewModel = mLeadFormCard.getModel();
        LeadAdvertiserViewModel leadAdvertiserViewModel = leadFormCardViewModel.getLeadAdvertiserViewModel();
        LeadEvent leadEvent;

        //Do not submit a CoStar lead while the form has invalid entries
        if (mIsCostarBrandingEnabled && leadFormCardViewModel.isCoStarListing()
            && !mLeadFormCard.hasValidEntries()) {
            return;
        }
        // The keyboard is hidden only after the guard passes, so an invalid CoStar form keeps its
        // keyboard.
        mLeadFormCard.hideKeyboard(v);

        // This uses the same condition as the guard. A CoStar listing with branding on gives
        // COSTAR_LEAD, and anything else gives EMAIL. LeadManager tracks both as LEAD_EMAIL.
        if (mIsCostarBrandingEnabled && leadFormCardViewModel.isCoStarListing()) {
            leadEvent = mLeadFormCard.getLeadEvent(leadAdvertiserViewModel,
                LeadEvent.LeadCategory.COSTAR_LEAD);
        } else {
            leadEvent = mLeadFormCard.getLeadEvent(leadAdvertiserViewModel,
                LeadEvent.LeadCategory.EMAIL);
        }

        mUserStore.updateLeadFormInformation(leadEvent.payload);
        final LeadManager leadManager = mLeadFormCard.mLeadManager.get();
        mAgentEmailLeadSubmissionCallback = mLeadFormCard.getAgentEmailLeadSubmissionCallback();

        // Dropping the earlier subscription means a double tap delivers only the newer
        // submission's result.
        if (mLeadSubmissionSubscription != null) {
            mLeadSubmissionSubscription.unsubscribe();
        }

        // A final copy lets the lambda capture the event, because leadEvent is assigned in two
        // branches.
        final LeadEvent event = leadEvent;
        mLeadSubmissionSubscription = leadManager.submitLead(leadEvent)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleSubmissionResponse(leadManager, leadFormCardViewModel,
                event, response), e -> handleSubmissionError(e));

        // The results are posted to the main thread, which is running this click, so onRequest
        // fires before either handler.
        mAgentEmailLeadSubmissionCallback.onRequest();
    }

    /**
     * Stops a pending result from arriving after the view is gone. The callback is told only if a
     * click has already fetched it.
     */
    public void onDetachedFromWindow() {
        if (mLeadSubmissionSubscription != null) {
            mLeadSubmissionSubscription.unsubscribe();
        }
        if (mAgentEmailLeadSubmissionCallback != null) {
            mAgentEmailLeadSubmissionCallback.onViewDetachedFromWindow();
        }
    }

    public void setUserStore(IUserStore userStore) {
        mUserStore = userStore;
    }
}
