/*
 * Submits a co-broke email lead when the lead form card's button is tapped. It takes the card's
 * co-broke event, saves its contact details to the user store, and sends it through the card's
 * LeadManager on an IO thread. Request, success or failure is reported on the main thread to the
 * card's co-broke callback. Only the latest submission is kept subscribed, and detaching the view
 * cancels it. setUserStore must be called before a click.
 */
package com.belvelix.leadform.listener;

import android.view.View;

import com.belvelix.ldplib.cardViewModels.LeadFormCardViewModel;
import com.belvelix.leadform.CobrokeEmailLeadSubmission;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;
import com.belvelix.realtor_core.javalib.model.domain.LeadEvent;
import com.belvelix.realtor_core.javalib.model.responses.LeadSubmissionResponse;
import com.belvelix.realtor_core.settings.IUserStore;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CobrokeEmailLeadClickListener implements View.OnClickListener {

    private final LeadFormCard mLeadFormCard;
    private IUserStore mUserStore;
    private CobrokeEmailLeadSubmission mCobrokeEmailLeadSubmissionCallback;

    private Subscription mLeadSubmissionSubscription;

    public CobrokeEmailLeadClickListener(LeadFormCard leadFormCard) {
        mLeadFormCard = leadFormCard;
    }

    private void handleSubmissionResponse(LeadManager leadManager, LeadFormCardViewModel model,
                                          LeadEvent leadEvent, LeadSubmissionResponse leadSubmissionResponse) {

        // && binds tighter than ||, so a new plan counts only with plan leads enabled, while a
        // new-plan spec home always counts. For example, isNewPlan true, isPlanLeadEnabled false
        // and isNewPlanSpecHome false gives false, so LeadManager never falls back to the plan id
        // for mprId.
        boolean attachEmail = model.isNewPlan() && model.isPlanLeadEnabled() || model.isNewPlanSpecHome();
        leadManager.trackLeadSubmission(model.getLeadSubmissionViewModel(), leadEvent, null,
            leadSubmissionResponse.getTrackingParams(), attachEmail);

        // An error response passes the server's UI title and description. Otherwise the card
        // records the submission and contacted property index before onSuccess.
        if (leadSubmissionResponse.hasErrors()) {
            mCobrokeEmailLeadSubmissionCallback.onFailure(leadSubmissionResponse.
                    getUIErrorMessageTitle(), leadSubmissionResponse.getUIErrorMessageDescription());

        } else {
            mLeadFormCard.getLeadFormCallback().onLeadSubmit();
            mLeadFormCard.getLeadFormCallback().saveContactedListing(model.getPropertyIndex());
            mCobrokeEmailLeadSubmissionCallback.onSuccess(leadSubmissionResponse);
        }
    }

    /**
     * Failures of the stream itself are not tracked and report a null title and description.
     */
    private void handleSubmissionError(Throwable throwable) {
        mCobrokeEmailLeadSubmissionCallback.onFailure(null, null);
    }

    @Override
    public void onClick(View v) {
        // No form validation runs before this listener submits.
        mLeadFormCard.hideKeyboard(v);
        final LeadFormCardViewModel leadFormCardViewModel = mLeadFormCard.getModel();
        LeadEvent leadEvent = mLeadFormCard.getCoBrokeEvent();

        mUserStore.updateLeadFormInformation(leadEvent.payload);
        final LeadManager leadManager = mLeadFormCard.mLeadManager.get();
        mCobrokeEmailLeadSubmissionCallback = mLeadFormCard.getCobrokeEmailLeadSubmissionCallback();

        // Cancelling the earlier pending submission ensures only the latest result reaches the
        // callback.
        if (mLeadSubmissionSubscription != null) {
            mLeadSubmissionSubscription.unsubscribe();
        }

        final LeadEvent event = leadEvent;
        mLeadSubmissionSubscription = leadManager.submitLead(leadEvent).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> handleSubmissionResponse(leadManager, leadFormCardViewModel,
                event, response), e -> handleSubmissionError(e));

        // Results are posted to the main thread running this click, so onRequest fires before
        // either handler.
        mCobrokeEmailLeadSubmissionCallback.onRequest();
    }

    /**
     * Stops delivery once the view is gone. The callback is notified only if a click has already
     * fetched it.
     */
    public void onDetachedFromWindow() {
        if (mLeadSubmissionSubscription != null) {
            mLeadSubmissionSubscription.unsubscribe();
        }
        if (mCobrokeEmailLeadSubmissionCallback != null) {
            mCobrokeEmailLeadSubmissionCallback.onViewDetachedFromWindow();
        }
    }

    public void setUserStore(IUserStore userStore) {
        mUserStore = userStore;
    }

}
