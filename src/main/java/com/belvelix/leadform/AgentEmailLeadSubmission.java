/*
 * Handles the lifecycle of an agent email lead submission for a LeadFormCard held only through a
 * weak reference. onRequest disables the card's send button. onFailure re-enables it and shows an
 * error. onSuccess with a LeadSubmissionResponse re-enables it and then either shows a
 * confirmation (a moving-quote dialog or a toast) or opens the might-also-like screen, and finally
 * sends two analytics events. Once the card has been collected, every callback returns early
 * without touching the UI or sending events.
 */
package com.belvelix.leadform;

import android.view.View;

import androidx.annotation.NonNull;

import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.cardViewModels.LeadFormCardViewModel;
import com.belvelix.ldplib.cardViewModels.MightAlsoLikeListingViewModel;
import com.belvelix.leadform.activity.ClassicMightAlsoLikeActivity;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;
import com.belvelix.leadform.view.LeadSentToast;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.javalib.model.domain.mightalsolike.MightAlsoLikeQuery;
import com.belvelix.realtor_core.javalib.model.domain.mightalsolike.MightAlsoLikeQueryMls;
import com.belvelix.realtor_core.javalib.model.responses.LeadSubmissionResponse;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.OpcityRental;
import com.belvelix.realtor_core.settings.RemoteConfig;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgentEmailLeadSubmission implements ILeadSubmission {

    /**
     * A weak reference keeps an in-flight submission from holding the card and its context; each
     * callback must null-check get().
     */
    private final WeakReference<LeadFormCard> mLeadFormCardWeakReference;
    SearchManager mSearchManager;
    /**
     * When true, both success analytics events carry the OPCITY_RENTAL extra.
     */
    boolean mShowOpcityLocalPhone;

    public AgentEmailLeadSubmission(SearchManager searchManager, LeadFormCard leadFormCard, boolean showOpcityLocalPhone) {
        mLeadFormCardWeakReference = new WeakReference<>(leadFormCard);
        mSearchManager = searchManager;
        mShowOpcityLocalPhone = showOpcityLocalPhone;
    }

    @Override
    public void onViewDetachedFromWindow() {

    }

    /**
     * Only the LeadSubmissionResponse overload below reacts to success; this overload and
     * onSuccessWithYMAL do nothing here.
     */
    @Override
    public void onSuccess(LeadSubmissionViewModel responseModel) {

    }

    @Override
    public void onSuccessWithYMAL(List<MightAlsoLikeListingViewModel> responseModel, LeadSubmissionViewModel yllResponseModel) {

    }

    /**
     * The throwable is ignored, so a might-also-like launch error ends in the same sent-email
     * toast as the normal path.
     */
    private void displayMessageOnError(LeadFormCard leadFormCard, Throwable throwable) {
        displayLeadSubmissionMessage(leadFormCard);
    }

    @Override
    public void displayLeadSubmissionMessage(@NonNull View view) {
        // Works with any view, because only its context is needed for the toast.
        new LeadSentToast(view.getContext(), R.string.email_was_sent).show();
    }

    @Override
    public void onFailure(String title, String message) {
        LeadFormCard leadFormCard = null;
        if (mLeadFormCardWeakReference != null) {
            leadFormCard = mLeadFormCardWeakReference.get();
        }
        // If the card is gone, the send button is left as onRequest set it.
        if (leadFormCard == null) {
            return;
        }

        leadFormCard.setSendButtonEnabled(true);
        leadFormCard.displayErrorAlert(title, message);
    }

    @Override
    public void onRequest() {
        LeadFormCard leadFormCard = mLeadFormCardWeakReference.get();
        if (leadFormCard == null) {
            return;
        }

        // Disabled while the request runs to stop repeat sends; onFailure and onSuccess turn it
        // back on.
        leadFormCard.setSendButtonEnabled(false);
    }

    @Override
    public void onSuccess(LeadSubmissionResponse responseModel) {
        LeadFormCard leadFormCard = null;
        if (mLeadFormCardWeakReference != null) {
            leadFormCard = mLeadFormCardWeakReference.get();
        }
        if (leadFormCard == null) {
            return;
        }

        // Re-enabled before any branching, so it is usable whichever confirmation path follows.
        leadFormCard.setSendButtonEnabled(true);
        LeadFormCardViewModel leadFormViewModel = leadFormCard.getModel();
        MightAlsoLikeQuery mightAlsoLikeQuery = responseModel.getMightAlsoLikeQuery();
        // All three must hold: the remote flag is on, the listing is a new plan or spec home
        // outside BDX, and it is not a builder-purchased product.
        boolean newPlanOrSpec =
                RemoteConfig.isNewHomeGoDirectEnabled(leadFormCard.getContext())
                        && leadFormViewModel.isNewPlanOrSpecHomeNonBDX()
                        && leadFormViewModel.isNotBuilderPurchasedProduct();

        // Any one of these skips might-also-like: no query, no callback on the card, a CoStar
        // listing, or newPlanOrSpec; in that case the moving-quote dialog takes precedence over
        // the toast.
        if (mightAlsoLikeQuery == null || leadFormCard.getLeadFormCallback() == null || leadFormViewModel.isCoStarListing() || newPlanOrSpec) {
            if (leadFormCard.getModel().shouldShowMovingQuote()) {
                leadFormCard.displayMovingQuoteDialog();
            } else {
                displayLeadSubmissionMessage(leadFormCard);
            }
        } else {
            // New plan/spec homes query BDX listings; new plans with a subdivision query by subdivision
            boolean isNewPlan = false;
            // The spec-home check runs first, so a listing matching both tests gets the BDX MLS
            // and never the subdivision id; a subdivision id of "0" leaves the query unchanged and
            // isNewPlan false.
            if (leadFormViewModel.isNewPlanSpecHome()) {
                MightAlsoLikeQueryMls bdxMls = new MightAlsoLikeQueryMls();
                bdxMls.setName("BDX");
                bdxMls.setType("new_home");
                mightAlsoLikeQuery.setMls(bdxMls);
                isNewPlan = true;
            } else if (leadFormViewModel.isNewPlan() && leadFormViewModel.getSubdivisionId() != null && !leadFormViewModel.getSubdivisionId().equals("0")) {
                mightAlsoLikeQuery.setSubdivisionId(leadFormViewModel.getSubdivisionId());
                isNewPlan = true;
            }
            // leadFormCard is reassigned above and so cannot be captured by the lambda, so this
            // effectively final copy is captured instead.
            LeadFormCard card = leadFormCard;
            ClassicMightAlsoLikeActivity.startActivityForResult(leadFormCard,
                    mightAlsoLikeQuery,
                    ClassicMightAlsoLikeActivity.LeadSource.OTHER,
                    ActivityRequestEnum.MIGHT_ALSO_LIKE_ACTIVITY.getCode(),
                    isNewPlan,
                    mSearchManager,
                    throwable -> displayMessageOnError(card, throwable));
        }

        // Both events are sent on every success with a live card, whichever branch ran above.
        AnalyticEventBuilder analyticEventBuilder = new AnalyticEventBuilder()
                .setAction(Action.EMAIL_LEAD);
        if (mShowOpcityLocalPhone) {
            analyticEventBuilder.put(Action.Extras.OPCITY_RENTAL, OpcityRental.OPCITY_RENTAL_LEAD);
        }
        analyticEventBuilder.send();

        AnalyticEventBuilder otherEventBuilder = new AnalyticEventBuilder()
                .setAction(Action.LDP_INLINE_LEAD_FORM_SEND_REQ);
        if (mShowOpcityLocalPhone) {
            otherEventBuilder.put(Action.Extras.OPCITY_RENTAL, OpcityRental.OPCITY_RENTAL_LEAD);
        }
        otherEventBuilder.send();
    }
}
