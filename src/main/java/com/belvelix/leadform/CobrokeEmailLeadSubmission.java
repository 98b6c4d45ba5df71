/*
 * Handles the lifecycle of a co-broke email lead submission for a LeadFormCard held through a weak
 * reference. onRequest disables the send button and onFailure re-enables it with an error alert.
 * onSuccess either opens the might-also-like screen or shows a confirmation, sends the contact and
 * inline-form analytics events, and re-enables the button last. The confirmation is a veterans
 * dialog with tappable HTML links when the VUR experience applies and a message exists; otherwise
 * it is a toast whose text depends on veteran status.
 */
package com.belvelix.leadform;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.cardViewModels.LeadFormCardViewModel;
import com.belvelix.ldplib.cardViewModels.MightAlsoLikeListingViewModel;
import com.belvelix.leadform.activity.ClassicMightAlsoLikeActivity;
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils;
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtilsKt;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.javalib.model.domain.mightalsolike.MightAlsoLikeQuery;
import com.belvelix.realtor_core.javalib.model.domain.mightalsolike.MightAlsoLikeQueryMls;
import com.belvelix.realtor_core.javalib.model.responses.LeadSubmissionResponse;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.OpcityRental;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.obdato.designsystems.UpliftAlertDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.List;

public class CobrokeEmailLeadSubmission implements ILeadSubmission {

    final SearchManager mSearchManager;
    final boolean mShowOpcityLocalPhone;
    private final WeakReference<LeadFormCard> mLeadFormCardWeakReference;


    public CobrokeEmailLeadSubmission(LeadFormCard leadFormCard,
                                      SearchManager searchManager,
                                      boolean showOpcityLocalPhone) {
        mLeadFormCardWeakReference = new WeakReference<>(leadFormCard);
        mSearchManager = searchManager;
        mShowOpcityLocalPhone = showOpcityLocalPhone;
    }

    @Override
    public void onViewDetachedFromWindow() {

    }

    @Override
    public void onSuccess(LeadSubmissionViewModel responseModel) {

    }

    @Override
    public void onSuccessWithYMAL(List<MightAlsoLikeListingViewModel> responseModel, LeadSubmissionViewModel serverResponse) {

    }

    /**
     * The throwable is ignored; a might-also-like launch error falls back to the normal
     * confirmation for this card.
     */
    private void displayMessageOnError(LeadFormCard leadFormCard, Throwable throwable) {
        displayLeadSubmissionMessage(leadFormCard);
    }

    /**
     * Both branches render the message as HTML and set LinkMovementMethod in a show listener, so
     * the message view is looked up once the dialog is showing and links in it become tappable;
     * the null check skips this if that view is absent.
     */
    private void showVeteransUnitedPostSubmissionDialog(Context context, String dialogMessage) {
        if (RemoteConfig.isN1DesignUpliftEnabled(context)) {
            // Used when the design-uplift remote flag is on; the dialog comes from the
            // design-system builder.
            UpliftAlertDialogBuilder alertDialogBuilder = new UpliftAlertDialogBuilder(context);
            alertDialogBuilder.N_2(R.string.veterans_post_submission_title);
            alertDialogBuilder
                    .i(Html.fromHtml(dialogMessage))
                    .n(R.string.ok, null);

            AlertDialog openCityDialog = alertDialogBuilder.a();
            openCityDialog.setOnShowListener(dialogInterface -> {
                TextView messageView = openCityDialog
                        .findViewById(android.R.id.message);
                if(messageView != null) {
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });

            openCityDialog.show();
        } else {
            // Used when the flag is off: a platform dialog themed with VeteranUnitedDialog, whose
            // OK button has a null listener and so only dismisses it.
            android.app.AlertDialog vURPostSubmissionDialog = new android.app.AlertDialog.Builder(context, R.style.VeteranUnitedDialog)
                    .setTitle(R.string.veterans_post_submission_title)
                    .setMessage(Html.fromHtml(dialogMessage))
                    .setPositiveButton(R.string.ok, null)
                    .create();

            vURPostSubmissionDialog.setOnShowListener(dialogInterface -> {
                TextView messageView = vURPostSubmissionDialog
                        .findViewById(android.R.id.message);
                if(messageView != null) {
                    messageView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });

            vURPostSubmissionDialog.show();
        }
    }


    @Override
    public void displayLeadSubmissionMessage(@NonNull View view) {
        // Only a LeadFormCard carries the veteran and model data needed below; any other view
        // shows nothing.
        if (!(view instanceof LeadFormCard)) {
            return;
        }
        LeadFormCard leadFormCard = (LeadFormCard) view;

        Context context = view.getContext();
        boolean isVeteran = leadFormCard.isVeteran();

        //for VUR users, show the post-submission dialog when a message is available
        if(LeadInputsUtilsKt.showVURExperience(leadFormCard)){
            String dialogMessage = LeadInputsUtils.Companion.getVeteranPostSubmissionMessage(context, leadFormCard);
            // When no message is available, control falls through to the toast.
            if(dialogMessage != null) {
                showVeteransUnitedPostSubmissionDialog(context, dialogMessage);
                return;
            }
        }

        // The veteran thank-you text needs both a veteran user and a model that does not hide it;
        // for example, a veteran with the thank-you hidden sees the co-broker email text.
        Toast.makeText(context,
                (!leadFormCard.getModel().isVeteranThankYouHidden() && isVeteran ? leadFormCard.getResources().
                        getString(R.string.veterans_thank_you_message)
                        :leadFormCard.getResources().
                        getString(R.string.you_will_receive_a_cobroker_email)),
                android.widget.Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onFailure(String title, String message) {
        // The field is final and set in the constructor, so only the referent needs a null check.
        LeadFormCard leadFormCard = mLeadFormCardWeakReference.get();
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

        leadFormCard.setSendButtonEnabled(false);
    }

    @Override
    public void onSuccess(LeadSubmissionResponse responseModel) {
        LeadFormCard leadFormCard = mLeadFormCardWeakReference.get();
        if (leadFormCard == null) {
            return;
        }
        LeadFormCardViewModel leadFormViewModel = leadFormCard.getModel();
        MightAlsoLikeQuery mightAlsoLikeQuery = responseModel.getMightAlsoLikeQuery();
        boolean newPlanOrSpec =
                RemoteConfig.isNewHomeGoDirectEnabled(leadFormCard.getContext())
                        && leadFormViewModel.isNewPlanOrSpecHomeNonBDX()
                        && leadFormViewModel.isNotBuilderPurchasedProduct();

        // All four must hold; the VUR experience turns might-also-like off so those users get the
        // post-submission dialog through displayLeadSubmissionMessage.
        boolean showMightAlsoLike = mightAlsoLikeQuery != null
                && leadFormCard.getLeadFormCallback() != null
                && !newPlanOrSpec
                && !LeadInputsUtilsKt.showVURExperience(leadFormCard);
        if(showMightAlsoLike) {
            boolean isNewPlan = false;
            // The spec-home check wins over the subdivision check; a subdivision id that is null
            // or "0" leaves the query unchanged and isNewPlan false.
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
            // leadFormCard is never reassigned in this method, so the lambda can capture it
            // directly.
            ClassicMightAlsoLikeActivity.startActivityForResult(leadFormCard,
                    mightAlsoLikeQuery,
                    ClassicMightAlsoLikeActivity.LeadSource.COBROKE,
                    ActivityRequestEnum.MIGHT_ALSO_LIKE_ACTIVITY.getCode(),
                    isNewPlan, mSearchManager,
                    throwable -> displayMessageOnError(leadFormCard, throwable));
        } else {
            displayLeadSubmissionMessage(leadFormCard);
        }

        // Sent on every success with a live card, whichever branch ran above.
        AnalyticEventBuilder contactPropertyEventBuilder = new AnalyticEventBuilder()
                .setAction(Action.CONTACT_PROPERTY);
        contactPropertyEventBuilder.send();

        // Building listings send the BDP event without the Opcity extra; all others send the LDP
        // event, with the extra only when the flag is set.
        if (leadFormViewModel.isBuilding()) {
            AnalyticEventBuilder otherEventBuilder = new AnalyticEventBuilder()
                    .setAction(Action.BDP_INLINE_LEAD_FORM_SEND_REQ);
            otherEventBuilder.send();
        } else {
            AnalyticEventBuilder otherEventBuilder = new AnalyticEventBuilder()
                    .setAction(Action.LDP_INLINE_LEAD_FORM_SEND_REQ);

            if (mShowOpcityLocalPhone) {
                otherEventBuilder.put(Action.Extras.OPCITY_RENTAL, OpcityRental.OPCITY_RENTAL_LEAD);
            }

            otherEventBuilder.send();
        }

        // Re-enabled only after the confirmation or might-also-like launch has been started.
        leadFormCard.setSendButtonEnabled(true);
    }
}
